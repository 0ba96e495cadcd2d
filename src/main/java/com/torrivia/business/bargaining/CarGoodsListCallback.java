/*
 * Loads one page of car sources into the activity's carList: page 1 clears it first and later
 * pages append. Refresh and load-more are finished whatever the result. On error the page counter
 * steps back once, stopping at 1, so the failed page is asked for again. The activity field is
 * package-visible so a subclass can read it after this handling.
 */
package com.torrivia.business.bargaining;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.CarSourceBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * A page of car sources: page 1 replaces the list, later pages are appended.
 */
class CarGoodsListCallback extends StringCallback {
    final CarSearchActivity act;

    CarGoodsListCallback(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<CarSourceBean>> result = JSON.parseObject(response.body(),
                new TypeReference<ListBean<List<CarSourceBean>>>() {
                });
        if (result.code == 200) {
            if (act.page == 1) {
                act.carList.clear();
            }
            act.carList.addAll(result.data);
            act.carAdapter.notifyDataSetChanged();
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        if (act.page > 1) {
            act.page--;
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }
}
