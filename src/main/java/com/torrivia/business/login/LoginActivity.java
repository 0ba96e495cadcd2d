/*
 * Signs a user in with a phone number and password, plus an image captcha when needCaptcha is set.
 * onCreate may first show the reminder dialog and may jump straight to MainActivity when a cached
 * user has an id; it then finds the views and wires the clicks. The login button runs login, which
 * validates the fields and POSTs the hashed credentials. Tapping the captcha image calls
 * refreshCaptcha, which requests a 180 by 56 image, and the forgot link opens ForgetPwdActivity.
 */
package com.torrivia.business.login;

import com.torrivia.util.PreferenceUtil;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.MainActivity;
import com.torrivia.R;
import com.blankj.utilcode.util.ActivityUtils;
import app.dialog.ReminderProtocolDialog;
import app.dialog.ReminderProtocolListener;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.LoginBean;
import com.torrivia.entity.UserBean;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseAppCompatActivity {
    /**
     * Unlike the private fields, these package-private fields can be read and set by other classes
     * in this package.
     */
    EditText phoneEditText;
    EditText pwdEditText;
    private EditText codeEditText;

    UserBean user;

    LinearLayout codeLayout;
    ImageView codeImage;
    private TextView loginButton;
    private TextView forgetPwdButton;

    /**
     * Starts false, so a captcha is required only after something in this package sets the field
     * to true.
     */
    boolean needCaptcha;

    /**
     * 刷新图片验证码
     */
    final void refreshCaptcha() {
        ((GetRequest) OkGo.get("https://service.example/api/authority/imagecode/login?width=180&height=56"))
                .execute(new LoginCaptchaCallback(this));
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        codeImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        phoneEditText = (EditText) findViewById(R.id.login_phone);
        pwdEditText = (EditText) findViewById(R.id.login_pwd);
        codeLayout = (LinearLayout) findViewById(R.id.login_code_layout);
        codeEditText = (EditText) findViewById(R.id.login_code);
        codeImage = (ImageView) findViewById(R.id.login_code_image);
        loginButton = (TextView) findViewById(R.id.login_login);
        forgetPwdButton = (TextView) findViewById(R.id.login_forgetpwd);
    }

    /**
     * 登录
     */
    private void login() {
        String phone = phoneEditText.getText().toString().trim();
        String pwd = pwdEditText.getText().toString().trim();
        String code = codeEditText.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // While needCaptcha is false, the captcha field is ignored whether it is empty or filled,
        // and imgcode stays unset.
        if (needCaptcha && TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        LoginBean loginBean = new LoginBean();
        loginBean.account = phone;
        // Only the MD5 hex digest of the password is sent.
        loginBean.identifier = EncryptUtils.encryptMD5ToString(pwd);
        if (needCaptcha) {
            loginBean.imgcode = code;
        }

        try {
            JSONObject json = new JSONObject(JSON.toJSONString(loginBean));
            // Progress appears only after the JSON has been built, so a JSONException never leaves
            // it showing.
            showProgress();
            ((PostRequest) OkGo.post("https://service.example/api/authority/login")
                    .isMultipart(true)
                    .upJson(json))
                    .execute(new LoginSubmitCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar supportActionBar) {
        supportActionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login:
                login();
                break;
            case R.id.login_code_image:
                refreshCaptcha();
                break;
            case R.id.login_forgetpwd:
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_old);

        // 尚未标记提醒时弹出告诫提示
        if (!PreferenceUtil.getBoolean("isReminder", false)) {
            // The dialog appears whenever the "isReminder" preference is false or missing.
            // Refusing closes every activity through ActivityUtils, and agreeing runs no code
            // here.
            new ReminderProtocolDialog(context, new ReminderProtocolListener() {
                @Override
                public void onAgree() {
                }

                @Override
                public void onRefuse() {
                    ActivityUtils.finishAllActivities();
                }
            }).show();
        }

        // 存在缓存的登录用户信息时跳转到首页
        if (PreferenceUtil.getUser() != null && !TextUtils.isEmpty(PreferenceUtil.getUser().id)) {
            // getUser is called twice, once for the null check and once for the id. finish() does
            // not end onCreate, so findViews and bindListeners still run before this activity
            // closes.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        findViews();
        bindListeners();
    }
}
