/*
 * Handles one page of the sale list: on code 200, page 1 clears the list before the new rows are
 * added, the adapter is redrawn and the empty view is shown only if nothing remains. Both the
 * refresh and load-more indicators are stopped on success and on error, since either gesture may
 * have started the request.
 */
package com.torrivia.business.sale;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.http.DialogCallback;

import java.util.List;

/**
 * A page of sale applications: page 1 replaces the list, later pages are appended.
 */
class SaleListCallback extends DialogCallback<ListBean<List<SaleDetailBean>>> {
    private final SaleListActivity act;

    SaleListCallback(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<ListBean<List<SaleDetailBean>>> response) {
        act.listResult = response.body();
        if (act.listResult.code == 200) {
            if (act.page == 1) {
                act.saleDetails.clear();
            }
            act.saleDetails.addAll(act.listResult.data);
            act.adapter.notifyDataSetChanged();
            act.noDataLayout.setVisibility(act.saleDetails.isEmpty() ? View.VISIBLE : View.GONE);
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<ListBean<List<SaleDetailBean>>> response) {
        if (act.page > 1) {
            // A failed page other than the first steps page back by one, never below 1.
            act.page--;
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }
}
