package com.torrivia.business.my;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.RoleBean;
import com.torrivia.entity.UserBean;
import com.torrivia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The signed-in user: name and phone. */
class UserContextCallback extends MyCallback {
    private final MyFragment fragment;

    UserContextCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    void onData(JSONObject body) {
        fragment.user = body.getObject("data", UserBean.class);
        fragment.nameText.setText(fragment.user.name);
        fragment.phoneText.setText(fragment.user.phone);
    }
}

/** Whether the franchise agreement is signed (signStatus "2"). */
class SignStatusCallback extends MyCallback {
    private final MyFragment fragment;

    SignStatusCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    void onData(JSONObject body) {
        fragment.agreed = "2".equals(body.getJSONObject("data").getString("signStatus"));
        fragment.agreementText.setText(fragment.agreed ? "已签署" : "未签署");
    }
}
