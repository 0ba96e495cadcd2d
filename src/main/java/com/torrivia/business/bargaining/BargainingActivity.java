/*
 * Reuses the shared form layout to submit a new bargain for the car source passed in the "data"
 * extra. The three radio buttons get the nature labels by index, and the checked index plus one
 * becomes the type. Amount and number are required; the amount is sent in fen and the body is
 * POSTed. Code 200 toasts and finishes; any other code toasts the server's message and keeps the
 * form open.
 */
package com.torrivia.business.bargaining;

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
import com.torrivia.entity.BargainingBean;
import com.torrivia.entity.CarSourceBean;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Bargains for a car source (extra "data"): the price asked (yuan, sent in fen), the number, the
 * nature and a remark.
 */
public class BargainingActivity extends BaseAppCompatActivity {
    /**
     * Parallel to NATURES: the button at index i shows label i and, when checked, sends type i +
     * 1. Both arrays must keep the same length and order.
     */
    private static final int[] CHOICES = {R.id.old_form_choice_1, R.id.old_form_choice_2, R.id.old_form_choice_3};
    private static final String[] NATURES = {"满足本次成交", "满足本次提车", "满足本次预备库存"};
    private CarSourceBean carSource;
    private RadioGroup natureGroup;
    private EditText amountEdit, numberEdit, remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_form);
        setTitle("议价");
        carSource = (CarSourceBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.old_form_title)).setText(carSource.carFullName);
        natureGroup = findViewById(R.id.old_form_choice);
        natureGroup.setVisibility(View.VISIBLE);
        for (int i = 0; i < CHOICES.length; i++) {
            ((RadioButton) findViewById(CHOICES[i])).setText(NATURES[i]);
        }
        amountEdit = findViewById(R.id.old_form_amount);
        amountEdit.setVisibility(View.VISIBLE);
        numberEdit = findViewById(R.id.old_form_number);
        numberEdit.setVisibility(View.VISIBLE);
        remarkEdit = findViewById(R.id.old_form_remark);
        remarkEdit.setHint("备注");
        findViewById(R.id.old_form_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.old_form_submit) {
            return;
        }
        String amount = amountEdit.getText().toString().trim(), number = numberEdit.getText().toString().trim();
        // A blank amount or number stops the submit before any request is made.
        if (amount.isEmpty() || number.isEmpty()) {
            ToastUtils.showShort("请输入议价金额和数量");
            return;
        }
        BargainingBean bean = new BargainingBean();
        // The bargain is tied to the car source's last mirror id, not to its own id.
        bean.carGoodsMirrorId = carSource.lastMirrorId;
        try {
            // Converts yuan to fen: "12.5" becomes 1250, and longValue drops any further decimals,
            // so "12.345" becomes 1234.
            bean.expectAmount = new BigDecimal(amount).movePointRight(2).longValue();
            // A non-integer count such as "2.5" throws here and gets the same toast as an empty
            // field.
            bean.number = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入议价金额和数量");
            return;
        }
        bean.remark = remarkEdit.getText().toString().trim();
        // With no button checked the loop matches nothing, and type keeps its default.
        for (int i = 0; i < CHOICES.length; i++) {
            if (natureGroup.getCheckedRadioButtonId() == CHOICES[i]) {
                bean.type = i + 1;
            }
        }
        OkGo.<String>post("https://trade-app.example/api/trade/car-goods-bargain")
                .upJson(JSON.toJSONString(bean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            ToastUtils.showShort("议价已提交");
                            finish();
                        } else {
                            ToastUtils.showShort(json.getString("message"));
                        }
                    }
                });
    }
}
