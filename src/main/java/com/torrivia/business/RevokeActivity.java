/*
 * onCreate reads the detail beans from the intent and wires the submit button to the activity
 * itself. onClick builds a PUT to the record's /undo endpoint carrying the trimmed reason and the
 * detail's version. Any reply code other than 200 shows the server's message as a toast.
 */
package com.torrivia.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.entity.RevokeBean;
import com.torrivia.entity.SaleRevokeBean;
import com.torrivia.entity.SalesDetailBean;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Revokes a sale application (extras isSale, "SaleDetail") or a storage application ("SalesDetail")
 * with a reason; on success posts "com.revoke.ok" and closes.
 */
public class RevokeActivity extends BaseAppCompatActivity {
    private EditText reasonEdit;
    /**
     * Only the bean that matches the isSale extra is read in onClick, so the other one may be
     * null.
     */
    private SaleDetailBean saleDetail;
    private SalesDetailBean storageDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_form);
        setTitle("撤销申请");
        // getSerializableExtra returns null for an absent extra. The bean needed by the branch
        // chosen in onClick must therefore be present.
        saleDetail = (SaleDetailBean) getIntent().getSerializableExtra("SaleDetail");
        storageDetail = (SalesDetailBean) getIntent().getSerializableExtra("SalesDetail");
        reasonEdit = findViewById(R.id.old_form_remark);
        reasonEdit.setHint("请输入撤销理由");
        findViewById(R.id.old_form_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and only the submit button goes further.
        super.onClick(v);
        if (v.getId() != R.id.old_form_submit) {
            return;
        }
        String url, body;
        if (getIntent().getBooleanExtra("isSale", false)) {
            SaleRevokeBean bean = new SaleRevokeBean();
            bean.reason = reasonEdit.getText().toString().trim();
            // The detail's version is sent back with the reason. The sale body names the reason
            // field reason, while the storage body uses repealReason.
            bean.version = saleDetail.version;
            url = "https://service.example/api/trade/car-sale-application/" + saleDetail.id + "/undo";
            body = JSON.toJSONString(bean);
        } else {
            RevokeBean bean = new RevokeBean();
            bean.repealReason = reasonEdit.getText().toString().trim();
            bean.version = storageDetail.version;
            url = "https://service.example/api/trade/car-distribution-application/" + storageDetail.id + "/undo";
            body = JSON.toJSONString(bean);
        }
        // The body goes out as JSON, and only onSuccess is overridden on the callback.
        OkGo.<String>put(url)
                .upJson(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            // Posted before finish, so subscribers get "com.revoke.ok" while this
                            // screen is closing.
                            EventBus.getDefault().post(new MessageEvent("com.revoke.ok"));
                            finish();
                        } else {
                            // A non-200 reply leaves the screen open with the reason kept, so the
                            // user can submit again.
                            ToastUtils.showShort(json.getString("message"));
                        }
                    }
                });
    }
}
