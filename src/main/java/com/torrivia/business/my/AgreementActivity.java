/*
 * Shows the franchise agreement and, when it is not yet signed, a cancel/confirm bar. onCreate
 * reads the isOK extra into agreed and shows or hides the bar together with its divider. Confirm
 * sends a PUT setting the sign status, whose reply goes to SignSubmitCallback, and cancel just
 * finishes.
 */
package com.torrivia.business.my;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 加盟协议：
 * isOK为true时隐藏agreement_layout及分隔线
 */
public class AgreementActivity extends BaseAppCompatActivity {

    /**
     * Defaults to false, so opening this screen without the extra behaves as unsigned and keeps
     * the confirm bar visible.
     */
    private boolean agreed;
    private ImageView agreementLine;
    private LinearLayout agreementLayout;
    private TextView cancelText;
    private TextView okText;

    //region 1.签署提交
    private void submitSign() {
        Map<String, String> map = new HashMap<>();
        map.put("signStatus", "2");
        // JSONObject copies the map, giving the body {"signStatus":"2"} with the value as a
        // string, not a number.
        JSONObject jsonObject = new JSONObject(map);

        // Nothing here finishes the activity or sets a result. MyFragment reloads the sign status
        // only on RESULT_OK with request code 1, so that result has to come from the callback for
        // the tab to refresh.
        OkGo.<String>put("https://m.dealer.example/api/trade/secondaryDealer/sign/status").upJson(jsonObject).execute(new SignSubmitCallback(this));
    }
    //endregion

    //region 2.绑定监听
    private void bindListeners() {
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }
    //endregion

    //region 3.初始化控件
    private void initViews() {
        agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
        agreementLine = (ImageView) findViewById(R.id.agreement_line);
        cancelText = (TextView) findViewById(R.id.agreement_cancel);
        okText = (TextView) findViewById(R.id.agreement_ok);
    }
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        agreed = getIntent().getBooleanExtra("isOK", false);

        initViews();
        bindListeners();

        if (agreed) {
            agreementLayout.setVisibility(View.GONE);
            agreementLine.setVisibility(View.GONE);
        } else {
            agreementLayout.setVisibility(View.VISIBLE);
            agreementLine.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region 实现父类的抽象方法
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("加盟协议");
    }
    //endregion


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.agreement_cancel) {
            // Finishing without setResult returns RESULT_CANCELED to MyFragment, so its sign
            // status is not reloaded.
            finish();
        } else if (id == R.id.agreement_ok) {
            submitSign();
        }
    }
}
