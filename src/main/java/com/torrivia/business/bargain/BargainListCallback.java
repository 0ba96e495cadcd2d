/*
 * Parses a page of bargains into act.bargainPage. With code 200 it merges the rows into
 * act.bargains, updates the adapter and the empty-data view. Both spinners are stopped on success
 * and on error, and an error steps the page counter back.
 */
package com.torrivia.business.bargain;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * A page of bargains: page 1 replaces the list, later pages are appended.
 */
class BargainListCallback extends StringCallback {
    private final BargainListActivity act;

    BargainListCallback(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Each response replaces the previous bargainPage on the activity.
        act.bargainPage = JSON.parseObject(response.body(), new TypeReference<ListBean<List<BargainBean>>>() {
        });
        // A code other than 200 leaves the list and the empty view unchanged, and no message is
        // shown.
        if (act.bargainPage.code == 200) {
            if (act.page == 1) {
                act.bargains.clear();
            }
            act.bargains.addAll(act.bargainPage.data);
            act.bargainAdapter.notifyDataSetChanged();
            // The empty layout appears only when the list is still empty after the merge.
            act.noDataLayout.setVisibility(act.bargains.isEmpty() ? View.VISIBLE : View.GONE);
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        // Undoes the page step so the same page is fetched on the next load, never going below 1.
        if (act.page > 1) {
            act.page--;
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }
}
