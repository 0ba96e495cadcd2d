/*
 * Collects business details for the store whose id arrives in the "id" extra and sends them with a
 * PUT to the secondaryDealer business endpoint. On create it builds the opening-date picker and
 * requests the store's secondaryDealer record, whose reply goes to StoreDetailCallback. Taps on
 * the option rows update both the check images and matching string fields, which submitBusiness
 * later copies, together with the trimmed text fields, into an AddStoreBusinessTBean. When not
 * editing, a skip row opens AddStoreBDActivity for the same store without submitting anything.
 */
package com.torrivia.business.store;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.AddStoreBusinessTBean;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PutRequest;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStoreBusinessActivity extends BaseAppCompatActivity {

    private LinearLayout backLayout;
    private LinearLayout jumpLayout;
    EditText placeAreaEdit;
    private LinearLayout timeLayout;
    TextView timeText2;
    EditText annualSalesEdit;
    EditText monthlySalesEdit;
    EditText financialProductsEdit;
    EditText salesTeamEdit;
    private LinearLayout investOneLayout;
    ImageView investOneImage;
    private LinearLayout investTwoLayout;
    ImageView investTwoImage;
    private LinearLayout operateOneLayout;
    ImageView operateOneImage;
    private LinearLayout operateTwoLayout;
    ImageView operateTwoImage;
    private EditText operateTwoEdit;
    private LinearLayout ticketOneLayout;
    ImageView ticketOneImage;
    private LinearLayout ticketTwoLayout;
    ImageView ticketTwoImage;
    private LinearLayout licenseOneLayout;
    ImageView licenseOneImage;
    private LinearLayout licenseTwoLayout;
    ImageView licenseTwoImage;
    private LinearLayout afterSalesOneLayout;
    ImageView afterSalesOneImage;
    private LinearLayout afterSalesTwoLayout;
    ImageView afterSalesTwoImage;
    private TextView nextButton;
    private TimePickerView timePicker;
    /**
     * Initial picker date, taken as the current moment when the activity object is constructed.
     */
    Calendar selectedDate = Calendar.getInstance();
    int selectedYear;
    int selectedMonth;
    int selectedDay;
    String timeText = "";
    /**
     * Sent unchanged by submitBusiness, so an empty string goes out when no date has been stored
     * here.
     */
    String openTime = "";//开业时间
    /**
     * Radio-style choices: each stays null until one of its rows is tapped, and a null value is
     * copied into the request body as it is.
     */
    String investorStructure;//投资结构
    String storeBusinessType;//门店经营模式
    /**
     * Multi-select invoice kinds; as a HashSet its iteration order, and so the join order in
     * submitBusiness, is not fixed.
     */
    Set<String> invoiceTypes = new HashSet<>();//发票类型
    /**
     * These hold the text "true" or "false" once a row is tapped, not booleans.
     */
    String businessLicense;
    String afterSales;
    String storeId;
    /**
     * When true the skip row is hidden.
     */
    boolean isEdit;


    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store_business);

        // A missing isEdit extra means false, so the skip row is shown.
        storeId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        findViews();
        bindClicks();
        initTimePicker();

        // Requested once per onCreate; the reply is handled by StoreDetailCallback with this
        // activity.
        loadStoreDetail();

        if (isEdit) {
            jumpLayout.setVisibility(View.GONE);
        } else {
            jumpLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadStoreDetail() {
        OkGo.<String>get("https://dealer-api.example/api/trade/secondaryDealer/" + storeId).execute(new StoreDetailCallback(this));
    }

    private void initTimePicker() {
        // The range runs from 1 January 1950 (Calendar months are zero-based, so 0 is January) to
        // the moment the picker is built, so future dates cannot be chosen.
        Calendar minCalender = Calendar.getInstance();
        minCalender.set(1950, 0, 1);
        Calendar maxCalender = Calendar.getInstance();
        // Confirmed selections go to TimeSelectCallback and wheel changes to TimeChangeCallback,
        // each holding this activity.
        TimePickerBuilder builder = new TimePickerBuilder(AddStoreBusinessActivity.this.context, new TimeSelectCallback(this));
        builder.setTimeSelectChangeListener(new TimeChangeCallback(this));
        // Flags are year, month, day, hour, minute, second, so only the three date wheels are
        // shown.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setSubmitColor(AddStoreBusinessActivity.this.context.getResources().getColor(R.color.sales_blue));
        builder.setCancelColor(AddStoreBusinessActivity.this.context.getResources().getColor(R.color.black_66));
        builder.setCancelText("取消");
        builder.setRangDate(minCalender, maxCalender);
        // The picker opens on selectedDate, which is still the construction time unless changed
        // before this call.
        builder.setDate(selectedDate);
        timePicker = builder.build();
    }

    private void bindClicks() {
        backLayout.setOnClickListener(this);
        jumpLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        investOneLayout.setOnClickListener(this);
        investTwoLayout.setOnClickListener(this);
        operateOneLayout.setOnClickListener(this);
        operateTwoLayout.setOnClickListener(this);
        ticketOneLayout.setOnClickListener(this);
        ticketTwoLayout.setOnClickListener(this);
        licenseOneLayout.setOnClickListener(this);
        licenseTwoLayout.setOnClickListener(this);
        afterSalesOneLayout.setOnClickListener(this);
        afterSalesTwoLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void findViews() {
        backLayout = (LinearLayout) findViewById(R.id.add_store_business_back);
        jumpLayout = (LinearLayout) findViewById(R.id.add_store_business_jump);
        placeAreaEdit = (EditText) findViewById(R.id.add_store_business_square);
        timeLayout = (LinearLayout) findViewById(R.id.add_store_business_time_layout);
        timeText2 = (TextView) findViewById(R.id.add_store_business_time);
        annualSalesEdit = (EditText) findViewById(R.id.add_store_business_year_income);
        monthlySalesEdit = (EditText) findViewById(R.id.add_store_business_month_income);
        financialProductsEdit = (EditText) findViewById(R.id.add_store_business_financial);
        salesTeamEdit = (EditText) findViewById(R.id.add_store_business_people);
        investOneLayout = (LinearLayout) findViewById(R.id.add_store_business_invest_one_layout);
        investOneImage = (ImageView) findViewById(R.id.add_store_business_invest_one);
        investTwoLayout = (LinearLayout) findViewById(R.id.add_store_business_invest_two_layout);
        investTwoImage = (ImageView) findViewById(R.id.add_store_business_invest_two);
        operateOneLayout = (LinearLayout) findViewById(R.id.add_store_business_operate_one_layout);
        operateOneImage = (ImageView) findViewById(R.id.add_store_business_operate_one);
        operateTwoLayout = (LinearLayout) findViewById(R.id.add_store_business_operate_two_layout);
        operateTwoImage = (ImageView) findViewById(R.id.add_store_business_operate_two);
        operateTwoEdit = (EditText) findViewById(R.id.add_store_business_operate_two_et);
        ticketOneLayout = (LinearLayout) findViewById(R.id.add_store_business_ticket_one_layout);
        ticketOneImage = (ImageView) findViewById(R.id.add_store_business_ticket_one);
        ticketTwoLayout = (LinearLayout) findViewById(R.id.add_store_business_ticket_two_layout);
        ticketTwoImage = (ImageView) findViewById(R.id.add_store_business_ticket_two);
        licenseOneLayout = (LinearLayout) findViewById(R.id.add_store_business_license_one_layout);
        licenseOneImage = (ImageView) findViewById(R.id.add_store_business_license_one);
        licenseTwoLayout = (LinearLayout) findViewById(R.id.add_store_business_license_two_layout);
        licenseTwoImage = (ImageView) findViewById(R.id.add_store_business_license_two);
        afterSalesOneLayout = (LinearLayout) findViewById(R.id.add_store_business_aftermarket_one_layout);
        afterSalesOneImage = (ImageView) findViewById(R.id.add_store_business_aftermarket_one);
        afterSalesTwoLayout = (LinearLayout) findViewById(R.id.add_store_business_aftermarket_two_layout);
        afterSalesTwoImage = (ImageView) findViewById(R.id.add_store_business_aftermarket_two);
        nextButton = (TextView) findViewById(R.id.add_store_business_next);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; an id not listed here has no effect.
        switch (view.getId()) {
            case R.id.add_store_business_back://返回
                finish();
                break;
            case R.id.add_store_business_jump://跳过
                // Skips this form without sending anything; the BD screen gets no "tab" or
                // "isEdit" extra, so it opens in secondary mode with its next-step label, and this
                // activity stays on the back stack.
                Intent intent = new Intent(context, AddStoreBDActivity.class);
                intent.putExtra("id", storeId);
                startActivity(intent);
                break;
            case R.id.add_store_business_time_layout://开业时间
                // Closes the keyboard opened by the text fields before the picker is shown.
                hideSoftInput();
                timePicker.show();
                break;
            case R.id.add_store_business_invest_one_layout://独资
                // Each pair of rows acts as a radio group: the tapped row gets icon_check, its
                // partner icon_uncheck, and one string field is overwritten.
                investOneImage.setImageResource(R.drawable.icon_check);
                investTwoImage.setImageResource(R.drawable.icon_uncheck);
                investorStructure = "独资";
                break;
            case R.id.add_store_business_invest_two_layout://合资
                investOneImage.setImageResource(R.drawable.icon_uncheck);
                investTwoImage.setImageResource(R.drawable.icon_check);
                investorStructure = "合资";
                break;
            case R.id.add_store_business_operate_one_layout://综合
                operateOneImage.setImageResource(R.drawable.icon_check);
                operateTwoImage.setImageResource(R.drawable.icon_uncheck);
                // Hiding the brand field does not clear its text; submitBusiness reads the brand
                // only for 专营, so it is ignored here.
                operateTwoEdit.setVisibility(View.GONE);
                storeBusinessType = "综合";
                break;
            case R.id.add_store_business_operate_two_layout://专营
                operateOneImage.setImageResource(R.drawable.icon_uncheck);
                operateTwoImage.setImageResource(R.drawable.icon_check);
                // Showing the brand field pairs with the check in submitBusiness that requires it
                // for this type.
                operateTwoEdit.setVisibility(View.VISIBLE);
                storeBusinessType = "专营";
                break;
            case R.id.add_store_business_ticket_one_layout://普票
                boolean hasPlainInvoice = false;
                // The loop tests whether 普票 is already in the set; the tap then toggles it, so two
                // taps leave the set as it was.
                for (String type : invoiceTypes) {
                    if (type.equals("普票")) {
                        hasPlainInvoice = true;
                    }
                }
                if (hasPlainInvoice) {
                    invoiceTypes.remove("普票");
                    ticketOneImage.setImageResource(R.drawable.icon_more_uncheck);
                } else {
                    invoiceTypes.add("普票");
                    ticketOneImage.setImageResource(R.drawable.icon_more_check);
                }
                break;
            case R.id.add_store_business_ticket_two_layout://增票
                // Same toggle as the 普票 row, applied to 增票 and independent of it.
                boolean hasVatInvoice = false;
                for (String type : invoiceTypes) {
                    if (type.equals("增票")) {
                        hasVatInvoice = true;
                    }
                }
                if (hasVatInvoice) {
                    invoiceTypes.remove("增票");
                    ticketTwoImage.setImageResource(R.drawable.icon_more_uncheck);
                } else {
                    invoiceTypes.add("增票");
                    ticketTwoImage.setImageResource(R.drawable.icon_more_check);
                }
                break;
            case R.id.add_store_business_license_one_layout://有
                licenseOneImage.setImageResource(R.drawable.icon_check);
                licenseTwoImage.setImageResource(R.drawable.icon_uncheck);
                // Stored as text rather than a boolean, and sent that way.
                businessLicense = "true";
                break;
            case R.id.add_store_business_license_two_layout://无
                licenseOneImage.setImageResource(R.drawable.icon_uncheck);
                licenseTwoImage.setImageResource(R.drawable.icon_check);
                businessLicense = "false";
                break;
            case R.id.add_store_business_aftermarket_one_layout://有
                afterSalesOneImage.setImageResource(R.drawable.icon_check);
                afterSalesTwoImage.setImageResource(R.drawable.icon_uncheck);
                afterSales = "true";
                break;
            case R.id.add_store_business_aftermarket_two_layout://无
                afterSalesOneImage.setImageResource(R.drawable.icon_uncheck);
                afterSalesTwoImage.setImageResource(R.drawable.icon_check);
                afterSales = "false";
                break;
            case R.id.add_store_business_next://下一步
                // Apart from the specialty brand, no field is checked before sending.
                submitBusiness();
                break;

        }
    }

    private void submitBusiness() {
        AddStoreBusinessTBean tBean = new AddStoreBusinessTBean();
        // Text fields are trimmed and sent even when empty.
        tBean.placeArea = placeAreaEdit.getText().toString().trim();
        tBean.openTime = openTime;
        tBean.annualSales = annualSalesEdit.getText().toString().trim();
        tBean.monthlySales = monthlySalesEdit.getText().toString().trim();
        tBean.financialProducts = financialProductsEdit.getText().toString().trim();
        tBean.salesTeamNumber = salesTeamEdit.getText().toString().trim();
        tBean.investorStructure = investorStructure;
        tBean.storeBusinessType = storeBusinessType;
        // Only the 专营 type needs a brand: an empty trimmed brand shows a toast and sends nothing,
        // while for any other type storeBusinessName is not assigned.
        if ("专营".equals(tBean.storeBusinessType)) {
            if (TextUtils.isEmpty(operateTwoEdit.getText().toString().trim())) {
                ToastUtils.showShort("请输入专营品牌");
                return;
            } else {
                tBean.storeBusinessName = operateTwoEdit.getText().toString().trim();
            }
        }
        // Joins the invoice kinds with commas and drops the trailing one, e.g. {普票, 增票} builds
        // "普票,增票," and then "普票,增票" (possibly in the other order); an empty set leaves invoiceType
        // unassigned rather than an empty string.
        if (invoiceTypes.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            Iterator<String> iterator = invoiceTypes.iterator();
            while (iterator.hasNext()) {
                buffer.append(iterator.next() + ",");
            }
            tBean.invoiceType = buffer.substring(0, buffer.length() - 1);
        }
        // Null when the matching radio pair was never tapped.
        tBean.businessLicense = businessLicense;
        tBean.afterSales = afterSales;
        JSONObject jsonObject = null;
        try {
            // The request is built inside the try, so if reparsing the fastjson string throws,
            // only the stack trace is printed and no PUT is sent.
            jsonObject = new JSONObject(JSON.toJSONString(tBean));
            String url = "https://dealer-api.example/api/trade/secondaryDealer/business/" + storeId;
            PutRequest request = OkGo.<String>put(url).upJson(jsonObject);
            // The reply is handled by SubmitBusinessCallback, which receives this activity.
            request.execute(new SubmitBusinessCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
