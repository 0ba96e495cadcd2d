/*
 * Dismisses the activity's progress on success and on error. Only for code 200 does it store the
 * car source and fill the detail labels. Prices are formatted in ten-thousand-yuan units from the
 * number's string form, and the note row is hidden when the remark is empty.
 */
package com.torrivia.business.bargaining;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.CarSourceBean;
import com.torrivia.util.AmountFormatter;

/**
 * Shows the car source.
 */
class CarGoodsCallback extends StringCallback {
    private final CarDetailActivity act;

    CarGoodsCallback(CarDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Dismissed before the code check, so a non-200 answer still clears the progress.
        act.dismissProgress();
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            return;
        }
        CarSourceBean car = json.getObject("data", CarSourceBean.class);
        // Kept on the activity for its later actions.
        act.carSource = car;
        act.nameView.setText(car.carFullName);
        act.priceView.setText(AmountFormatter.formatTenThousand("" + car.discountPrice) + "万元");
        act.zhidaoView.setText(AmountFormatter.formatTenThousand("" + car.guidePrice) + "万元");
        // Joined with a space; a null field would show as the text "null".
        act.msgView.setText(car.brandName + " " + car.carSeriesName);
        act.colorView.setText(car.carColorName);
        act.levelView.setText(car.emissionStandards);
        act.logisticsView.setText(car.logisticsSituation);
        act.addressView.setText(car.provinceName + " " + car.cityName);
        act.typeView.setText(car.invoiceType);
        // TextUtils.isEmpty treats null and "" the same, so either hides the note row.
        act.noteLayout.setVisibility(TextUtils.isEmpty(car.remark) ? View.GONE : View.VISIBLE);
        act.noteView.setText(car.remark);
    }

    @Override
    public void onError(Response<String> response) {
        act.dismissProgress();
    }
}
