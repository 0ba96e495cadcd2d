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

/** The user's positions and companies; the current one is marked. */
class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.Holder> {
    interface OnRoleClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<RoleBean> roles;
    private final OnRoleClickListener listener;

    RoleAdapter(Context context, List<RoleBean> roles, OnRoleClickListener listener) {
        this.context = context;
        this.roles = roles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_role, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RoleBean role = roles.get(position);
        holder.name.setText(role.companyShortName);
        holder.current.setVisibility(role.currentFlag ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, current;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.old_role_name);
            current = view.findViewById(R.id.old_role_current);
        }
    }
}
