/*
 * Reads a boolean answer on whether the account may bargain. The bargain layout and its divider
 * show only when the code is 200 and data is true; any other code, or a false or absent value,
 * hides both.
 */
package com.torrivia.business.bargaining;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Whether the account may bargain: without it the bargain button and its divider are hidden.
 */
class BargainEditCallback extends StringCallback {
    private final CarDetailActivity act;

    BargainEditCallback(CarDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        int visibility = json.getIntValue("code") == 200 && json.getBooleanValue("data") ? View.VISIBLE : View.GONE;
        act.okLayout.setVisibility(visibility);
        act.lineView.setVisibility(visibility);
    }
}
