/*
 * Handles the series reply for a tapped brand. The progress is dismissed on success and on error,
 * and a non-200 code toasts the server message. Otherwise the vehicles list is replaced and
 * redrawn, then the end drawer opens if any series came back, or the brand name is toasted if none
 * did.
 */
package com.torrivia.business.selectcar;

import androidx.core.view.GravityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.VehicleBean;
import com.blankj.utilcode.util.ToastUtils;

/** The series of the tapped brand, shown in the drawer. */
final class CarSeriesCallback extends StringCallback {
    private final SelectCarActivity act;
    private final String name;

    CarSeriesCallback(SelectCarActivity act, String name) {
        this.act = act;
        this.name = name;
    }

    @Override
    public void onSuccess(Response<String> response) {
        act.dismissProgress();
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        act.vehicles.clear();
        act.vehicles.addAll(json.getJSONArray("data").toJavaList(VehicleBean.class));
        act.vehicleAdapter.notifyDataSetChanged();
        if (act.vehicles.isEmpty()) {
            // name is the brand passed in at construction and is used only in this message.
            ToastUtils.showShort(name + "暂无车系");
        } else {
            act.drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public void onError(Response<String> response) {
        act.dismissProgress();
    }
}
