/*
 * Shows a toast for the answer to the new-phone code request: 验证码已发送 when the code is 200, or the
 * server's message when it is not.
 */
package com.torrivia.business.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** The SMS code for the new phone: sent, or the server's reason. */
class ChangePhoneSendCodeCallback extends StringCallback {
    ChangePhoneSendCodeCallback(ChangePhoneActivity activity) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        // A non-200 answer without a message field gives a null text.
        ToastUtils.showShort(body.getIntValue("code") == 200 ? "验证码已发送" : body.getString("message"));
    }
}
