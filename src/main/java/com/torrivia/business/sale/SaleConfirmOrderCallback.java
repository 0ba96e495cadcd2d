/*
 * Handles the reply to a sale submission. The progress indicator is dismissed on success and on
 * error. On code 200 a refresh event is posted, RESULT_OK is set and the screen finishes;
 * otherwise the server's message is shown as a toast.
 */
package com.torrivia.business.sale;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The sale submitted: RESULT_OK back along the steps, and the first page told to reload.
 */
class SaleConfirmOrderCallback extends StringCallback {
    private final SaleConfirmOrderActivity act;

    SaleConfirmOrderCallback(SaleConfirmOrderActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        act.dismissProgress();
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") == 200) {
            EventBus.getDefault().post(new MessageEvent("com.refresh_first_page_data"));
            // The result must be set before finish() for the caller to receive it.
            act.setResult(Activity.RESULT_OK);
            act.finish();
        } else {
            ToastUtils.showShort(json.getString("message"));
        }
    }

    @Override
    public void onError(Response<String> response) {
        act.dismissProgress();
    }
}
