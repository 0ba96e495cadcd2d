/*
 * Handles the answer to a sign-out. On code 200 it reads the stored user, clears the stored user
 * string, posts a delete-alias event with that user's id when there is one, opens the login screen
 * and finishes all activities. On any other code it only shows the server's message, and the user
 * stays signed in.
 */
package com.torrivia.business.my;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.business.login.LoginActivity;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.UserBean;
import com.torrivia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/** Signed out: the kept user is dropped, the push alias removed, and the login screen opens alone. */
class LogoutCallback extends StringCallback {
    private final AccountSettingActivity activity;

    LogoutCallback(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (body.getIntValue("code") != 200) {
            ToastUtils.showShort(body.getString("message"));
            return;
        }
        // The user is read before the stored string is overwritten, so that user's id is still
        // available for the alias event.
        UserBean user = PreferenceUtil.getUser();
        PreferenceUtil.putString("user", "");
        // Skipped when no user was stored, so a null user is never dereferenced.
        if (user != null) EventBus.getDefault().post(new MessageEvent("com.delete.alias", user.id));
        // The login screen is started before the others are finished, so the app is not left
        // without a screen.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ActivityUtils.finishAllActivities();
    }
}
