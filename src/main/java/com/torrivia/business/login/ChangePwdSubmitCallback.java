/*
 * Handles the answer to a password change. Code 200 shows a success toast and closes the activity;
 * any other code shows the server's message.
 */
package com.torrivia.business.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** The changed password: on success the screen closes, else the server's reason. */
class ChangePwdSubmitCallback extends StringCallback {
    private final ChangePwdActivity activity;

    ChangePwdSubmitCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (body.getIntValue("code") == 200) {
            ToastUtils.showShort("密码修改成功");
            // The screen closes only on success, so after a refusal the user can correct the input
            // and submit again.
            activity.finish();
        } else {
            ToastUtils.showShort(body.getString("message"));
        }
    }

    @Override
    public void onFinish() {
        // Runs after a success or an error, so the progress indicator never stays up.
        activity.dismissProgress();
    }
}
