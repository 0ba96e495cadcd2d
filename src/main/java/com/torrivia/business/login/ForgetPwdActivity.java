/*
 * Resets a forgotten password in two stages on one screen. In the check stage the user enters a
 * phone number and an SMS code, which sendCode requests while a 61-second countdown runs on the
 * code button. Pressing next checks both fields locally and swaps in the reset layout. In the
 * reset stage next calls submitReset, which validates again and PUTs the phone, code and hashed
 * passwords. inResetStage ties the stages together: onClick and onBackPressed read and flip it, so
 * back steps from the reset stage to the check stage before it closes the screen.
 */
package com.torrivia.business.login;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ForgetPwdBean;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.torrivia.util.SmsCountDownTimer;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseAppCompatActivity implements TextWatcher {
    // 倒计时的时间
    private int millisInFuture = 61000;
    private int countDownInterval = 1000;
    // 验证码倒计时
    private SmsCountDownTimer timer;
    // 当前是否处于修改密码阶段
    private boolean inResetStage = false;

    // 控件
    private LinearLayout backButton;
    private TextView titleText;

    /**
     * checkLayout is visible while inResetStage is false and resetPwdLayout while it is true;
     * onClick and onBackPressed always swap them together with the title and the next-button text.
     */
    private LinearLayout checkLayout;
    private EditText phoneEditText;
    private EditText codeEditText;
    private TextView codeButton;

    private LinearLayout resetPwdLayout;
    private EditText newPwdEditText;
    private EditText confirmPwdEditText;

    private TextView nextButton;

    /**
     * 提交重置密码
     */
    private void submitReset() {
        // Repeats the phone and code checks from onClick and then checks the passwords; the first
        // failure shows a toast and nothing is sent.
        String phone = phoneEditText.getText().toString().trim();
        String code = codeEditText.getText().toString().trim();
        String newPwd = newPwdEditText.getText().toString().trim();
        String confirmPwd = confirmPwdEditText.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        // At least 6 characters after trimming: "12345" fails and "123456" passes.
        if (newPwd.length() < 6) {
            ToastUtils.showShort("请输入6-16位新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }

        ForgetPwdBean bean = new ForgetPwdBean();
        bean.phone = phone;
        bean.smsCode = code;
        // Only MD5 hex digests of the passwords are sent; the SMS code goes as typed.
        bean.newIdentifier = EncryptUtils.encryptMD5ToString(newPwd);
        bean.confirmIdentifier = EncryptUtils.encryptMD5ToString(confirmPwd);

        try {
            JSONObject json = new JSONObject(JSON.toJSONString(bean));
            // Progress appears only after the JSON has been built, so a JSONException never leaves
            // it showing.
            showProgress();
            // 网络请求
            ((PutRequest) OkGo.put("https://service.example/api/authority/accounts/reset/identifier")
                    .isMultipart(true)
                    .upJson(json))
                    .execute(new ForgetPwdResetCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取短信验证码
     */
    private void sendCode() {
        String phone = phoneEditText.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        // The countdown starts before the request goes out, as soon as the number passes the
        // format check.
        timer.start();
        GetRequest request = OkGo.get("https://service.example/api/authority/sms/vercode");
        request.params("phone", phone);
        // codeType is 1 here and 2 on the change-phone screen.
        request.params("codeType", 1);
        request.execute(new ForgetPwdSendCodeCallback(this));
    }

    /**
     * 初始化验证码计时器
     */
    private void initTimer() {
        timer = new SmsCountDownTimer(context, millisInFuture, countDownInterval, codeButton);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneEditText.addTextChangedListener(this);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        backButton = findViewById(R.id.forget_back);
        titleText = findViewById(R.id.forget_title);

        checkLayout = findViewById(R.id.forget_check_layout);
        phoneEditText = findViewById(R.id.forget_phone);
        codeEditText = findViewById(R.id.forget_code);
        codeButton = findViewById(R.id.forget_code_btn);

        resetPwdLayout = findViewById(R.id.forget_resetpwd_layout);
        newPwdEditText = findViewById(R.id.forget_newpwd);
        confirmPwdEditText = findViewById(R.id.forget_newpwdtwo);

        nextButton = findViewById(R.id.forget_next);
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar supportActionBar) {
        supportActionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onBackPressed() {
        // Leaves the reset stage instead of closing the screen. The check layout returns with the
        // phone and code still filled in, and the title and button go back to the check-stage
        // wording.
        if (inResetStage) {
            inResetStage = false;
            checkLayout.setVisibility(View.VISIBLE);
            resetPwdLayout.setVisibility(View.GONE);
            titleText.setText("验证手机");
            nextButton.setText("下一步");
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                // The on-screen back button goes through onBackPressed, so it steps back a stage
                // exactly as the system back key does.
                onBackPressed();
                break;
            case R.id.forget_next:
                String phone = phoneEditText.getText().toString().trim();
                String code = codeEditText.getText().toString().trim();

                // Failed checks use break, not return, which leaves the switch with the stage
                // unchanged.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    break;
                }

                // The code is only checked for being non-empty here, and nothing reaches the
                // server at this step. The first valid press switches to the reset stage, and the
                // next press submits.
                if (!inResetStage) {
                    inResetStage = true;
                    checkLayout.setVisibility(View.GONE);
                    resetPwdLayout.setVisibility(View.VISIBLE);
                    titleText.setText("重设密码");
                    nextButton.setText("确定");
                } else {
                    submitReset();
                }

                break;
            case R.id.forget_code_btn:
                sendCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        findViews();
        bindListeners();
        initTimer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = phoneEditText.getText().toString();
        // Same rule as the change-phone screen: only timer states 0 and 1 allow re-enabling, and
        // an empty field always disables the button.
        if (!TextUtils.isEmpty(phone)) {
            int state = timer.getState();
            if (state == 0 || state == 1) {
                codeButton.setEnabled(true);
                codeButton.setTextColor(ContextCompat.getColor(context, R.color.sales_blue));
            }
        } else {
            codeButton.setEnabled(false);
            codeButton.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initTimer has run.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
