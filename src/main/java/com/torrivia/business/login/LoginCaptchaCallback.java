/*
 * Handles the captcha answer. On code 200 it decodes the base64 PNG in the data field and shows it
 * in the activity's codeImage; otherwise it shows the server's message.
 */
package com.torrivia.business.login;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** The image code (a PNG data URI) shown in the login form. */
class LoginCaptchaCallback extends StringCallback {
    private final LoginActivity activity;

    LoginCaptchaCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (body.getIntValue("code") != 200) {
            ToastUtils.showShort(body.getString("message"));
            return;
        }
        // The data URI prefix is stripped first, because Base64.decode accepts only the encoded
        // payload.
        byte[] png = Base64.decode(body.getString("data").replace("data:image/png;base64,", ""), Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which leaves the view
        // empty.
        activity.codeImage.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }
}
