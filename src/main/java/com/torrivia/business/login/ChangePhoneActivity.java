/*
 * Lets a signed-in user move their account to a new mobile number. onCreate loads the cached user,
 * finds the views, wires the clicks and the phone-field watcher, and then builds the countdown
 * timer, which needs codeButton to exist first. The code button calls sendCode, which checks the
 * number, starts the countdown and requests an SMS code. The OK button calls submit, which checks
 * the old password, new number and code, then PUTs them as JSON. The text watcher and sendCode
 * share the timer, and its state decides whether typing may re-enable the code button.
 */
package com.torrivia.business.login;

import com.torrivia.util.PreferenceUtil;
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
import com.torrivia.entity.ChangePhoneBean;
import com.torrivia.entity.UserBean;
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
 * 修改手机号界面
 */
public class ChangePhoneActivity extends BaseAppCompatActivity implements TextWatcher {
    // 存放用户信息的实体
    private UserBean user;

    // 控件
    private LinearLayout backButton;
    private EditText pwdEditText;
    private EditText phoneEditText;
    private EditText codeEditText;
    private TextView codeButton;
    private TextView okButton;

    // 验证码倒计时
    private SmsCountDownTimer countDownTimer;
    /**
     * Total duration and tick interval in milliseconds handed to the SMS timer: 61000 / 1000 gives
     * 61 one-second steps.
     */
    private int millisInFuture = 61000;
    private int countDownInterval = 1000;

    /**
     * 提交修改手机号
     */
    private void submit() {
        // Every field is trimmed, so input of only spaces counts as empty; the checks below run in
        // order and stop at the first failure with a toast.
        String oldPassword = pwdEditText.getText().toString().trim();
        String newPhone = phoneEditText.getText().toString().trim();
        String code = codeEditText.getText().toString().trim();

        // 验证合法性
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        if (!RegexUtils.isMobileSimple(newPhone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // 请求实体
        showProgress();
        ChangePhoneBean changePhoneBean = new ChangePhoneBean();
        changePhoneBean.account = user.account;
        // The old password leaves the device only as its MD5 hex digest; the account comes from
        // the user cached in onCreate, and the phone and code go as typed.
        changePhoneBean.oldIdentifier = EncryptUtils.encryptMD5ToString(oldPassword);
        changePhoneBean.newPhone = newPhone;
        changePhoneBean.smsCode = code;

        // 发送请求
        try {
            // fastjson serialises the bean to a string, which is parsed into an org.json
            // JSONObject because that is the type handed to upJson; ChangePhoneSubmitCallback
            // receives the reply.
            JSONObject json = new JSONObject(JSON.toJSONString(changePhoneBean));
            ((PutRequest) OkGo.put("https://service.example/api/authority/accounts/telephone")
                    .upJson(json))
                    .execute(new ChangePhoneSubmitCallback(this));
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

        // The countdown starts as soon as the number passes the format check, before any server
        // reply arrives.
        countDownTimer.start();
        GetRequest request = OkGo.get("https://service.example/api/authority/sms/vercode");
        request.params("phone", phone);
        // codeType is 2 here and 1 on the forgot-password screen.
        request.params("codeType", 2);
        request.execute(new ChangePhoneSendCodeCallback(this));
    }

    /**
     * 初始化验证码倒计时
     */
    private void initTimer() {
        // Must run after findViews, because the timer is given codeButton and keeps the reference.
        countDownTimer = new SmsCountDownTimer(context, millisInFuture, countDownInterval, codeButton);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        phoneEditText.addTextChangedListener(this);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        backButton = findViewById(R.id.change_phone_back);
        pwdEditText = findViewById(R.id.change_phone_pwd);
        phoneEditText = findViewById(R.id.change_phone_phone);
        codeEditText = findViewById(R.id.change_phone_code);
        codeButton = findViewById(R.id.change_phone_code_btn);
        okButton = findViewById(R.id.change_phone_ok);
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar supportActionBar) {
        supportActionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_phone_back:
                finish();
                break;
            case R.id.change_phone_ok:
                submit();
                break;
            case R.id.change_phone_code_btn:
                sendCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        user = PreferenceUtil.getUser();

        findViews();
        bindListeners();
        initTimer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, untrimmed: a field holding only spaces still
        // enables the button, and sendCode then rejects it with a toast.
        String phone = phoneEditText.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            int state = countDownTimer.getState();
            // Only timer states 0 and 1 let typing re-enable the button; in any other state the
            // button is left as it is.
            if (state == 0 || state == 1) {
                codeButton.setEnabled(true);
                codeButton.setTextColor(ContextCompat.getColor(context, R.color.sales_blue));
            }
        } else {
            // An empty field always disables and greys the button, whatever the timer state.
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
