/*
 * Changes the password of the account whose phone number arrives in the launching Intent. onCreate
 * reads the "isFirst" and "phone" extras, finds the views and wires the clicks. It shows the tips
 * text only when isFirst is true. submit validates the three fields, hashes them and PUTs the
 * result as JSON, and ChangePwdSubmitCallback handles the reply.
 */
package com.torrivia.business.login;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ChangePwdBean;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PutRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class ChangePwdActivity extends BaseAppCompatActivity {
    /**
     * Read from the "isFirst" extra and false when absent; it only decides whether the tips text
     * is shown.
     */
    private boolean isFirst;
    /**
     * Sent as the account being changed; taken from the "phone" extra, so it is null when the
     * launcher did not supply one.
     */
    private String phone;

    private LinearLayout backButton;
    private TextView tipsText;
    private EditText oldPwdEditText;
    private EditText newPwdEditText;
    private EditText confirmPwdEditText;

    private TextView okButton;

    /**
     * 提交信息
     */
    private void submit() {
        // Checks stop at the first failure, in this order: old empty, new empty, new equal to old,
        // new shorter than 6 characters, confirmation mismatch. For example, old "abc12" and new
        // "abc12" fail the equality check before the length is examined.
        String oldPwd = oldPwdEditText.getText().toString().trim();
        String newPwd = newPwdEditText.getText().toString().trim();
        String confirmPwd = confirmPwdEditText.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        // The comparison is on trimmed, case-sensitive text, so "Abc123" and "abc123" count as
        // different passwords.
        if (oldPwd.equals(newPwd)) {
            ToastUtils.showShort("新密码不能与原密码一致");
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtils.showShort("请输入6-16位新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }

        // 实体类
        showProgress();
        ChangePwdBean changePwdBean = new ChangePwdBean();
        changePwdBean.account = phone;
        changePwdBean.oldIdentifier = EncryptUtils.encryptMD5ToString(oldPwd);
        changePwdBean.newIdentifier = EncryptUtils.encryptMD5ToString(newPwd);
        // confirmPwd equals newPwd by now, so both fields carry the same MD5 hex string; no
        // password is sent as plain text.
        changePwdBean.confirmIdentifier = EncryptUtils.encryptMD5ToString(confirmPwd);
        // 网络请求
        try {
            JSONObject json = new JSONObject(JSON.toJSONString(changePwdBean));
            ((PutRequest) OkGo.put("https://service.example/api/authority/accounts/identifier")
                    .upJson(json))
                    .execute(new ChangePwdSubmitCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        backButton = (LinearLayout) findViewById(R.id.change_pwd_back);
        tipsText = (TextView) findViewById(R.id.change_pwd_tips);
        oldPwdEditText = (EditText) findViewById(R.id.change_pwd_old);
        newPwdEditText = (EditText) findViewById(R.id.change_pwd_new);
        confirmPwdEditText = (EditText) findViewById(R.id.change_pwd_new_two);
        okButton = (TextView) findViewById(R.id.change_pwd_ok);
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar supportActionBar) {
        supportActionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with nothing sent; OK runs submit, which may stop early with a
        // toast.
        switch (v.getId()) {
            case R.id.change_pwd_back:
                finish();
                break;
            case R.id.change_pwd_ok:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);

        isFirst = getIntent().getBooleanExtra("isFirst", false);
        phone = getIntent().getStringExtra("phone");

        findViews();
        bindListeners();

        // Only the first-time case shows the tips text; every other launch hides it with GONE, so
        // it takes no space.
        if (isFirst) {
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }
}
