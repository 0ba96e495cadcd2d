/*
 * Parses the saleable car list and, on code 200, replaces the activity's carList, redraws its
 * adapter and shows the empty layout only when no car came back. Any other code leaves the list
 * and views as they were.
 */
package com.torrivia.business.sale;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.SaleDetailBean;

import java.util.List;

/**
 * The warehouse cars that may be sold.
 */
class SaleCarCallback extends StringCallback {
    private final SelectSaleCarActivity act;

    SaleCarCallback(SelectSaleCarActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<SaleDetailBean>> result = JSON.parseObject(response.body(),
                new TypeReference<ListBean<List<SaleDetailBean>>>() {
                });
        if (result.code == 200) {
            act.carList.clear();
            act.carList.addAll(result.data);
            act.adapter.notifyDataSetChanged();
            // Checked after the refill, so an empty reply shows the no-data view.
            act.noDataLayout.setVisibility(act.carList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
