/*
 * Profile tab that shows the user's name, phone and agreement entry, and opens the role,
 * agreement, settings and about screens. Each time the view is created or the fragment is shown
 * again, it requests the user context and, only while a network connection is present, the sign
 * status. The replies go to UserContextCallback and SignStatusCallback, which receive this
 * fragment. The agreement screen is opened with request code 1, so a RESULT_OK return triggers
 * another sign status request.
 */
package com.torrivia.business.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.UserBean;
import com.torrivia.util.NetworkUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * 我的：更改角色、加盟协议、账户设置、关于APP
 * 点击任意一项跳转到详细页
 */
public class MyFragment extends BaseV4Fragment {
    TextView nameText;
    TextView phoneText;
    TextView agreementText;
    /**
     * No method in this class assigns user or agreed. Until something else sets it, user stays
     * null and the change-role tap does nothing, and agreed stays false, so AgreementActivity
     * shows its confirm bar.
     */
    UserBean user;

    boolean agreed;

    private LinearLayout changeRoleLayout;
    private LinearLayout agreementLayout;
    private LinearLayout settingLayout;
    private LinearLayout aboutLayout;

    //region 初始化控件
    private void initViews(View view) {
        nameText = view.findViewById(R.id.my_name);
        phoneText = view.findViewById(R.id.my_phone);
        changeRoleLayout = view.findViewById(R.id.my_change_role_layout);
        agreementLayout = view.findViewById(R.id.my_agreement_layout);
        agreementText = view.findViewById(R.id.my_agreement);
        settingLayout = view.findViewById(R.id.my_setting_layout);
        aboutLayout = view.findViewById(R.id.my_about_layout);
    }
    //endregion

    //region 绑定监听事件
    private void bindListeners() {
        changeRoleLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
    }
    //endregion

    //region 1.加载数据
    private void requestUserContext() {
        GetRequest request = OkGo.get("https://m.dealer.example/api/authority/accounts/userContext");
        // The empty boolean array leaves OkGo's replace flag at its default. The value matches the
        // productLineId that ChangeRoleActivity sends.
        request.params("productLineId", 6, new boolean[0]);
        request.execute(new UserContextCallback(this));
    }
    //endregion

    //region 2.加载加盟协议状态
    private void requestSignStatus() {
        OkGo.<String>get("https://m.dealer.example/api/trade/secondaryDealer/sign/status").execute(new SignStatusCallback(this));
    }
    //endregion

    //region 生命周期
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        initViews(view);
        bindListeners();

        // Offline, the agreement row is hidden and no sign status is requested; the user context
        // request is made either way.
        if (NetworkUtil.isConnected(context)) {
            agreementLayout.setVisibility(View.VISIBLE);
            requestSignStatus();
        } else {
            agreementLayout.setVisibility(View.GONE);
        }
        requestUserContext();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on show and hide through a fragment transaction, not on first creation, so
        // onCreateView covers the first load. Each time the fragment becomes visible, both loads
        // are repeated and the row's visibility is checked again against the current connection.
        if (!hidden) {
            requestUserContext();
            if (NetworkUtil.isConnected(context)) {
                agreementLayout.setVisibility(View.VISIBLE);
                requestSignStatus();
            } else {
                agreementLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 从AgreementActivity返回且结果为RESULT_OK时，重新加载签署状态
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must match the 1 passed to startActivityForResult for the agreement screen; other
        // request codes and non-OK results are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                requestSignStatus();
            }
        }
    }
    //endregion

    //region 监听处理
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_change_role_layout:
                if (user == null) {
                    break;
                }
                Intent roleIntent = new Intent(context, ChangeRoleActivity.class);
                roleIntent.putExtra("userBean", user);
                startActivity(roleIntent);
                break;
            case R.id.my_agreement_layout:
                Intent agreementIntent = new Intent(context, AgreementActivity.class);
                // The last known signed flag decides whether AgreementActivity shows its confirm
                // bar.
                agreementIntent.putExtra("isOK", agreed);
                startActivityForResult(agreementIntent, 1);
                break;
            case R.id.my_setting_layout:
                startActivity(new Intent(context, AccountSettingActivity.class));
                break;
            case R.id.my_about_layout:
                startActivity(new Intent(context, AboutActivity.class));
                break;
        }
    }
    //endregion
}
