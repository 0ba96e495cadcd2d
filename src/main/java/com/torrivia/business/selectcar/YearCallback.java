/*
 * Replaces a ModelCarActivity's year strings with the data array of a reply whose code is 200,
 * then redraws the year adapter; any other code shows the reply's message and keeps the old years.
 */
package com.torrivia.business.selectcar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.ToastUtils;

/** The series' model years. */
final class YearCallback extends StringCallback {
    private final ModelCarActivity act;

    YearCallback(ModelCarActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        act.years.clear();
        act.years.addAll(json.getJSONArray("data").toJavaList(String.class));
        act.yearAdapter.notifyDataSetChanged();
    }
}
