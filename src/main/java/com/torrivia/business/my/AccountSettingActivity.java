/*
 * Account settings screen offering password change, phone change and logout. onCreate reads the
 * stored user once from PreferenceUtil, then binds the three rows to onClick, which routes by view
 * id. The password screen gets the user's account as its "phone" extra, while logout only fires a
 * POST and leaves the outcome to LogoutCallback.
 */
package com.torrivia.business.my;

import com.torrivia.util.PreferenceUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.login.ChangePhoneActivity;
import com.torrivia.business.login.ChangePwdActivity;
import com.torrivia.entity.UserBean;
import com.lzy.okgo.OkGo;

/**
 * 更改密码、更改手机号、退出登录
 */
public class AccountSettingActivity extends BaseAppCompatActivity {

    private LinearLayout changePwdLayout;
    private LinearLayout changePhoneLayout;
    private TextView logoutText;

    /**
     * Snapshot taken in onCreate; later changes to the stored user are not seen until the activity
     * is recreated.
     */
    private UserBean user;

    //region 1.绑定监听
    private void bindListeners() {
        changePwdLayout.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }
    //endregion

    //region 2.初始化控件
    private void initViews() {
        changePwdLayout = (LinearLayout) findViewById(R.id.account_setting_change_pwd);
        changePhoneLayout = (LinearLayout) findViewById(R.id.account_setting_change_phone);
        logoutText = (TextView) findViewById(R.id.account_setting_out);
    }
    //endregion

    //region 3.退出登录
    private void logout() {
        // No body or params are added. LogoutCallback, which holds this activity, handles the
        // response, so nothing here clears local state or closes the screen.
        OkGo.<String>post("https://m.dealer.example/api/authority/logout").execute(new LogoutCallback(this));
    }
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);

        user = PreferenceUtil.getUser();

        initViews();
        bindListeners();
    }
    //endregion

    //region 点击事件处理
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.account_setting_change_pwd: //更改密码
                Intent pwdIntent = new Intent(context, ChangePwdActivity.class);
                // The account string is passed under the key "phone", so ChangePwdActivity
                // receives it as the phone number; user must be non-null at this point.
                pwdIntent.putExtra("phone", user.account);
                startActivity(pwdIntent);
                break;
            case R.id.account_setting_change_phone: //更改手机号
                startActivity(new Intent(context, ChangePhoneActivity.class));
                break;
            case R.id.account_setting_out: //退出登录
                logout();
                break;
        }
    }
    //endregion
}
