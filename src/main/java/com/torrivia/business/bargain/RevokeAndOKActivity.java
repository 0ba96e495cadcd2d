/*
 * Reuses the shared form layout to either confirm or revoke the bargain passed in the "bean"
 * extra; the boolean "isOK" extra chooses which, and revoke is the default. The one remark field
 * feeds handleRemark when confirming and undoWhy when revoking. The body is PUT to the confirm or
 * undo endpoint. Code 200 sets RESULT_OK and finishes; any other code toasts the server's message.
 */
package com.torrivia.business.bargain;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.RevokeAndOKTBean;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Revokes a bargain with a reason, or (extra isOK) confirms it with a remark; RESULT_OK when done.
 */
public class RevokeAndOKActivity extends BaseAppCompatActivity {
    private BargainBean bargain;
    /**
     * False unless the caller passes isOK as true; it drives the title, the hint, the body field
     * and the endpoint.
     */
    private boolean isOK;
    private EditText remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_form);
        bargain = (BargainBean) getIntent().getSerializableExtra("bean");
        isOK = getIntent().getBooleanExtra("isOK", false);
        setTitle(isOK ? "确认议价" : "撤销议价");
        ((TextView) findViewById(R.id.old_form_title)).setText(bargain.carFullName);
        remarkEdit = findViewById(R.id.old_form_remark);
        remarkEdit.setHint(isOK ? "请输入确认说明" : "请输入撤销理由");
        findViewById(R.id.old_form_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.old_form_submit) {
            return;
        }
        RevokeAndOKTBean bean = new RevokeAndOKTBean();
        // Both actions send the version that was loaded with the bargain.
        bean.version = bargain.version;
        // Only one of the two text fields is set, so the other keeps its default in the serialized
        // body.
        if (isOK) {
            bean.handleRemark = remarkEdit.getText().toString().trim();
        } else {
            bean.undoWhy = remarkEdit.getText().toString().trim();
        }
        // The path suffix follows the same flag as the remark field, so a confirm remark always
        // goes to /confirm and a revoke reason to /undo.
        OkGo.<String>put("https://trade-api.example/api/trade/car-goods-bargain/" + bargain.id + (isOK ? "/confirm" : "/undo"))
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
