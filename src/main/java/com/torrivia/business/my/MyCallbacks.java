package com.torrivia.business.my;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.RoleBean;
import com.torrivia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/** The envelope of the older server: its data when the code is 200, else the message is shown. */
abstract class MyCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (body.getIntValue("code") == 200) onData(body);
        else ToastUtils.showShort(body.getString("message"));
    }

    abstract void onData(JSONObject body);
}

/** Signed: the caller reloads the status. */
class SignSubmitCallback extends MyCallback {
    private final AgreementActivity activity;

    SignSubmitCallback(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    void onData(JSONObject body) {
        ToastUtils.showShort("签署成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

/** The switched user is kept and the main screen told to rebuild its tabs. */
class SwitchRoleCallback extends MyCallback {
    private final ChangeRoleActivity activity;
    private final RoleBean role;

    SwitchRoleCallback(ChangeRoleActivity activity, RoleBean role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    void onData(JSONObject body) {
        PreferenceUtil.putString("user", body.getString("data"));
        ToastUtils.showShort("已切换为" + role.companyShortName);
        EventBus.getDefault().post(new MessageEvent("com.change_role_update"));
        activity.finish();
    }
}
