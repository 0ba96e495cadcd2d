/*
 * Reuses the shared form layout to handle the bargain passed in the "bean" extra, with two result
 * choices, an amount and a remark. On submit it builds the body and PUTs it to the bargain's
 * handle endpoint. Code 200 sets RESULT_OK and finishes; any other code toasts the server's
 * message and keeps the form open.
 */
package com.torrivia.business.bargain;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.HandleBargainTBean;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Handles a confirmed bargain: reached at an amount (yuan, sent in fen) or rejected (22), with a
 * remark; RESULT_OK when done.
 */
public class HandleBargainActivity extends BaseAppCompatActivity {
    /**
     * Read from the intent in onCreate. Its id builds the request URL, and its version is sent
     * back in the body.
     */
    private BargainBean bargain;
    private RadioGroup resultGroup;
    private EditText amountEdit, remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_form);
        setTitle("处理议价");
        bargain = (BargainBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.old_form_title)).setText(bargain.carFullName);
        resultGroup = findViewById(R.id.old_form_choice);
        resultGroup.setVisibility(View.VISIBLE);
        ((RadioButton) findViewById(R.id.old_form_choice_1)).setText("已达成");
        ((RadioButton) findViewById(R.id.old_form_choice_2)).setText("未达成");
        // Only two outcomes exist here, so the third radio button is hidden.
        findViewById(R.id.old_form_choice_3).setVisibility(View.GONE);
        amountEdit = findViewById(R.id.old_form_amount);
        amountEdit.setVisibility(View.VISIBLE);
        remarkEdit = findViewById(R.id.old_form_remark);
        remarkEdit.setHint("请输入处理说明");
        findViewById(R.id.old_form_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.old_form_submit) {
            return;
        }
        HandleBargainTBean bean = new HandleBargainTBean();
        // Anything but the first button, including no selection, is sent as result 22.
        bean.handleResult = resultGroup.getCheckedRadioButtonId() == R.id.old_form_choice_1 ? 1 : 22;
        String amount = amountEdit.getText().toString().trim();
        try {
            // An empty amount is sent as "0". Otherwise the yuan amount is shifted two places into
            // fen and truncated: "12.345" becomes 1234.5, then "1234".
            bean.actualAmount = amount.isEmpty() ? "0" : new BigDecimal(amount).movePointRight(2).toBigInteger().toString();
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的金额");
            return;
        }
        // Echoes the version that was loaded with the bargain.
        bean.version = bargain.version;
        bean.handleRemark = remarkEdit.getText().toString().trim();
        OkGo.<String>put("https://trade-api.example/api/trade/car-goods-bargain/" + bargain.id + "/handle")
                .upJson(JSON.toJSONString(bean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort(json.getString("message"));
                        }
                    }
                });
    }
}
