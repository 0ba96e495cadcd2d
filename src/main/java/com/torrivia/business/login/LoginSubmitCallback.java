package com.torrivia.business.login;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.MainActivity;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.UserBean;
import com.torrivia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The sign-in answer: a first login changes the password first; else the user is kept, the push
 * alias registered and the main screen opened. A refusal shows the server's message and, when the
 * server asks for it, the image code.
 */
class LoginSubmitCallback extends StringCallback {
    private final LoginActivity activity;

    LoginSubmitCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        UserBean user = body.getObject("data", UserBean.class);
        if (body.getIntValue("code") != 200) {
            ToastUtils.showShort(body.getString("message"));
            if (user != null && user.needImgCode) {
                activity.needCaptcha = true;
                activity.codeLayout.setVisibility(View.VISIBLE);
                activity.refreshCaptcha();
            }
            return;
        }
        activity.user = user;
        if (user.firstLoginFlag) {
            Intent intent = new Intent(activity, ChangePwdActivity.class);
            intent.putExtra("isFirst", true);
            intent.putExtra("phone", user.account);
            activity.startActivity(intent);
            return;
        }
        PreferenceUtil.putString("user", body.getString("data"));
        // sticky: the main screen, started next, registers the alias when it subscribes
        EventBus.getDefault().postSticky(new MessageEvent("com.regist.alias", user.id));
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFinish() {
        activity.dismissProgress();
    }
}
