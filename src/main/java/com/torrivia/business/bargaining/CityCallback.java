/*
 * Handles the answer to a city request by parsing an envelope of city beans. When the code is 200,
 * it replaces the contents of the activity's cityList in place, redraws the city adapter, and
 * slides the address picker into view. The progress indicator is dismissed after a success, after
 * a refused code and after a network error.
 */
package com.torrivia.business.bargaining;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.CityBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * The cities of the province picked, shown beside the provinces.
 */
class CityCallback extends StringCallback {
    private final CarSearchActivity act;

    CityCallback(CarSearchActivity act, String provinceName) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<CityBean>> result = JSON.parseObject(response.body(), new TypeReference<ListBean<List<CityBean>>>() {
        });
        if (result.code == 200) {
            // Clears the list before adding, so a second province's cities replace the first
            // province's instead of piling up below them.
            act.cityList.clear();
            act.cityList.addAll(result.data);
            act.cityAdapter.notifyDataSetChanged();
            act.addressLayoutPicker.setVisibility(View.VISIBLE);
            // The second argument is false, so the picker slides in from the right-hand side.
            act.addressLayoutPicker.setAnimation(AnimationUtils.makeInAnimation(act, false));
        }
        act.dismissProgress();
    }

    @Override
    public void onError(Response<String> response) {
        act.dismissProgress();
    }
}
