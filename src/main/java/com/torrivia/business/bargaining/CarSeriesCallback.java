/*
 * Parses the series list and, on code 200, replaces the activity's carList with it and notifies
 * its adapter; other codes leave the list as it was.
 */
package com.torrivia.business.bargaining;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.CarBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * The brand's series that have car sources.
 */
class CarSeriesCallback extends StringCallback {
    private final CarListActivity act;

    CarSeriesCallback(CarListActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<CarBean>> result = JSON.parseObject(response.body(), new TypeReference<ListBean<List<CarBean>>>() {
        });
        if (result.code == 200) {
            // Cleared first so a repeated load replaces the rows instead of appending to them.
            act.carList.clear();
            act.carList.addAll(result.data);
            act.adapter.notifyDataSetChanged();
        }
    }
}
