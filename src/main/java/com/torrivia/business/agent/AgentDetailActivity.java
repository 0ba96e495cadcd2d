/*
 * Shows one agent's profile and a conversion funnel for a month picked by the user. onCreate reads
 * the agent id from the "id" extra, binds views and listeners, and builds a year-month picker. It
 * then sends two OkGo GET requests whose callbacks are given this activity. loadFunnelData sends
 * the current dateTime filter along with the id, so it can be called again after the filter
 * changes. Most fields are package-private so the same-package callback and listener classes
 * handed this activity can reach them.
 */
package com.torrivia.business.agent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.AgentListTBean;
import com.torrivia.entity.ReportFormBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.Calendar;

public class AgentDetailActivity extends BaseAppCompatActivity {

    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    int selectedYear;
    int selectedMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        // agentId must be set before the two load calls, because both build their requests from
        // it.
        agentId = getIntent().getStringExtra("id");

        // bindViews must run before bindClickListeners, which uses dateLayout, phoneView and
        // phoneIcon.
        bindViews();
        bindClickListeners();
        initPickerView();
        loadAgentDetail();
        loadFunnelData();
    }
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("经纪人详情");
    }

    /**
     * Starts empty, so the first funnel request sends an empty dateTime.
     */
    String dateTime = "";
    private void bindClickListeners() {
        dateLayout.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agent_detail_date_layout:
                pickerView.show();
                break;
            case R.id.agent_detail_phone:
            case R.id.agent_detail_phone_iv:
                // agent is not assigned by this class's own methods and stays null until set, so
                // taps made before the detail is filled in do nothing. ACTION_DIAL only opens the
                // dialer with the number already entered.
                if (agent != null && agent.detail != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL); //调用拨号程序
                    intent.setData(Uri.parse("tel:" + agent.detail.phone)); //设置拨号的号码
                    startActivity(intent);
                }
                break;
        }
    }

    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        // 设置开始日期
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, new DateSelectListener(this));
        //事件监听
        builder.addOnCancelClickListener(new DateLayoutListener(this));

        //选择的布局样式
        builder.setType(new boolean[]{true, true, false, false, false, false});

        builder.setSubmitColor(mContext.getResources().getColor(R.color.sales_blue));
        builder.setCancelColor(mContext.getResources().getColor(R.color.black_66));
        // The cancel button is relabelled 清空 and routed to DateLayoutListener, so it does more
        // than dismiss the picker.
        builder.setCancelText("清空");

        //显示时间范围
        builder.setRangDate(startDate, endDate);
        //默认显示的时间
        builder.setDate(selectedDate);

        pickerView = builder.build();
    }


    Calendar selectedDate = Calendar.getInstance();


    private void loadAgentDetail() {
        ((GetRequest) OkGo.get("https://mobile.example/api/agent/agent/" + agentId))
                .execute(new AgentDetailCallback(this));
    }

    private String agentId;
    /**
     * agent and reportForm start null; the phone click handler checks agent and its detail before
     * dialling.
     */
    AgentListTBean agent;

    ReportFormBean reportForm;

    /**
     * Package-private rather than private, so classes in the same package can run the funnel query
     * again with a new dateTime.
     */
    void loadFunnelData() {
        ((GetRequest) OkGo.get("https://mobile.example/api/agent/clue/funnel-data"))
                .params("dateTime", dateTime)
                .params("agentId", agentId)
                .execute(new FunnelDataCallback(this));
    }

    public void bindViews() {

        nameView = (TextView) findViewById(R.id.agent_detail_name);
        phoneView = (TextView) findViewById(R.id.agent_detail_phone);
        phoneIcon = (ImageView) findViewById(R.id.agent_detail_phone_iv);
        timeView = (TextView) findViewById(R.id.agent_detail_time);
        addressView = (TextView) findViewById(R.id.agent_detail_address);
        idCardView = (TextView) findViewById(R.id.agent_detail_idcard);
        bankView = (TextView) findViewById(R.id.agent_detail_bank);
        bankCardView = (TextView) findViewById(R.id.agent_detail_bankcard);

        //日期选择
        dateLayout = (LinearLayout) findViewById(R.id.agent_detail_date_layout);
        dateView = (TextView) findViewById(R.id.agent_detail_date);

        //报名转化
        totalNumView = (TextView) findViewById(R.id.agent_detail_total_num);
        validNumView = (TextView) findViewById(R.id.agent_detail_valid_num);
        unconfirmedNumView = (TextView) findViewById(R.id.agent_detail_unconfirmed_num);
        repeatNumView = (TextView) findViewById(R.id.agent_detail_repeat_num);
        hasSettlementNumView = (TextView) findViewById(R.id.agent_detail_hassettlement_num);
        noSettlementNumView = (TextView) findViewById(R.id.agent_detail_nosettlement_num);
        invalidNumView = (TextView) findViewById(R.id.agent_detail_invalid_num);
        percentNumView = (TextView) findViewById(R.id.agent_detail_percent_num);
    }

    TextView nameView;
    TextView phoneView;
    private ImageView phoneIcon;
    TextView timeView;
    TextView addressView;
    TextView idCardView;
    TextView bankView;
    TextView bankCardView;

    private LinearLayout dateLayout;
    TextView dateView;
    TextView totalNumView;
    TextView validNumView;
    TextView unconfirmedNumView;
    TextView repeatNumView;
    TextView hasSettlementNumView;
    TextView noSettlementNumView;
    TextView invalidNumView;
    TextView percentNumView;
}
