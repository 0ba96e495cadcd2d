/*
 * Collects the buyer's details and the invoice amount for a car sale in two steps on one screen,
 * then forwards everything to SaleConfirmOrderActivity. isCustomerStep switches between the
 * customer panel and the sale panel, and the next button validates whichever panel is showing.
 * finish is overridden so that leaving from the sale panel returns to the customer panel instead
 * of closing. Region selection uses a three-column picker fed from a bundled address.json asset.
 * When the confirmation screen returns RESULT_OK, this activity passes RESULT_OK to its own caller
 * and closes.
 */
package com.torrivia.business.sale;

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
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.SaleDetailBean;
import app.util.AssetReader;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源销售客户与销售
 */

public class SaleCustomerActivity extends BaseAppCompatActivity implements View.OnFocusChangeListener {

    private LinearLayout customerLayout;//客户信息
    private LinearLayout saleLayout;//销售信息

    /**
     * Each input has a tip text and an error icon, shown or hidden by onFocusChange and by the
     * next-button checks.
     */
    EditText nameEt;
    TextView nameTips;
    ImageView nameError;
    EditText phoneEt;
    TextView phoneTips;
    ImageView phoneError;
    EditText idCardEt;
    TextView idCardTips;
    ImageView idCardError;
    private LinearLayout addressLayout;
    TextView addressText;
    EditText addressEt;
    TextView addressTips;
    ImageView addressErrorIcon;
    private EditText priceEt;
    private TextView nextButton;

    private SaleDetailBean saleDetail;

    //地区集合
    List<AddressAllBean> addressList = new ArrayList<>();
    /**
     * cityNames.get(i) holds the city labels of province i, and areaNames.get(i).get(j) holds the
     * area labels of city j in that province. The indexes line up with addressList so the picker's
     * three columns stay linked.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<ArrayList<ArrayList<String>>>();
    //地址
    String address;
    //地址Id
    String addressCode;
    //完整地址名称
    String addressName = "";
    //省份Id
    String provinceId = "";
    //城市Id
    String cityId = "";
    //地区Id
    String areaId = "";

    /**
     * True while the customer panel is showing. finish and onActivityResult read it to decide
     * whether leaving closes the screen.
     */
    private boolean isCustomerStep = true;

    /**
     * Stays null until initPicker builds it, and onClick checks for null before showing it.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    /**
     * 初始化地址选择器
     */
    private void initPicker() {
        // AddressSelectListener receives the chosen column indexes when the picker is confirmed.
        // Tapping outside the picker dismisses it.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context,
                new AddressSelectListener(this));
        pickerBuilder.setSubmitColor(context.getResources().getColor(R.color.sales_blue));
        pickerBuilder.setCancelColor(context.getResources().getColor(R.color.black_66));
        pickerBuilder.setOutSideCancelable(true);
        pickerView = pickerBuilder.build();
        // All three lists must already be filled, which is why this runs at the end of
        // loadAddressData.
        pickerView.setPicker(addressList, cityNames, areaNames);
    }

    /**
     * Reads the address.json asset, parses it into province beans and flattens their labels into
     * the nested lists the picker needs. For example, a province with two cities of three areas
     * each adds one two-item list to cityNames and a list of two three-item lists to areaNames. It
     * runs synchronously in onCreate and then builds the picker.
     */
    private void loadAddressData() {
        String all = AssetReader.readAsset(this,
                "address.json");
        List<AddressAllBean> addressBeans = JSON.parseArray(all, AddressAllBean.class);
        addressList.addAll(addressBeans);
        for (int i = 0; i < addressList.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (int j = 0; j < addressList.get(i).getChildren().size(); j++) {
                cities.add(addressList.get(i).getChildren().get(j).getLabel());
                ArrayList<String> area = new ArrayList<>();
                for (int k = 0; k < addressList.get(i).getChildren().get(j)
                        .getChildren().size(); k++) {
                    area.add(addressList.get(i).getChildren().get(j).getChildren().
                            get(k).getLabel());
                }
                areas.add(area);
            }
            cityNames.add(cities);
            areaNames.add(areas);
        }

        initPicker();
    }

    private void bindListeners() {
        addressLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nameEt.setOnFocusChangeListener(this);
        phoneEt.setOnFocusChangeListener(this);
        idCardEt.setOnFocusChangeListener(this);
        addressEt.setOnFocusChangeListener(this);
        nameEt.addTextChangedListener(new CustomerNameWatcher(this));
        phoneEt.addTextChangedListener(new CustomerPhoneWatcher(this));
        idCardEt.addTextChangedListener(new CustomerIdCardWatcher(this));
        addressEt.addTextChangedListener(new CustomerAddressWatcher(this));
    }

    private void initViews() {
        customerLayout = (LinearLayout) findViewById(R.id.sale_customer_kehu_layout);
        saleLayout = (LinearLayout) findViewById(R.id.sale_customer_xiaoshou_layout);

        nameEt = (EditText) findViewById(R.id.sale_customer_name);
        phoneEt = (EditText) findViewById(R.id.sale_customer_phone);
        idCardEt = (EditText) findViewById(R.id.sale_customer_idcard);
        addressLayout = (LinearLayout) findViewById(R.id.sale_customer_address_layout);
        addressText = (TextView) findViewById(R.id.sale_customer_address);
        addressEt = (EditText) findViewById(R.id.sale_customer_address_et);
        priceEt = (EditText) findViewById(R.id.sale_customer_price);
        nextButton = (TextView) findViewById(R.id.sale_customer_next);
        nameTips = (TextView) findViewById(R.id.sale_customer_name_tips);
        nameError = (ImageView) findViewById(R.id.sale_customer_name_error);
        phoneTips = (TextView) findViewById(R.id.sale_customer_phone_tips);
        phoneError = (ImageView) findViewById(R.id.sale_customer_phone_error);
        idCardTips = (TextView) findViewById(R.id.sale_customer_idcard_tips);
        idCardError = (ImageView) findViewById(R.id.sale_customer_idcard_error);
        addressTips = (TextView) findViewById(R.id.sale_customer_address_tips);
        addressErrorIcon = (ImageView) findViewById(R.id.sale_customer_address_error);
    }

    /**
     * 设置Toolbar标题
     */
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("客户信息");
    }

    @Override
    public void finish() {
        // On the customer panel this really closes the activity. On the sale panel it only
        // switches back, so any call to finish, including default back handling, steps back one
        // panel before leaving.
        if (isCustomerStep) {
            super.finish();
        } else {
            customerLayout.setVisibility(View.VISIBLE);
            saleLayout.setVisibility(View.GONE);
            toolbar.setTitle("客户信息");
            isCustomerStep = true;
        }
    }

    /**
     * 做完销售回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used to open the confirmation screen. Setting isCustomerStep
        // first makes the following finish close the activity instead of switching panels, so the
        // caller receives RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            isCustomerStep = true;
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sale_customer_address_layout:
                // The keyboard is hidden first so it does not cover the picker.
                hideSoftInput();
                if (pickerView != null) {
                    pickerView.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            case R.id.sale_customer_next:
                //下一步
                if (isCustomerStep) {
                    if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                        nameError.setVisibility(View.VISIBLE);
                        nameTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    // isMobileSimple and isIDCard18 are utilcode regex checks, and the ID check
                    // expects the 18-character format.
                    if (!RegexUtils.isMobileSimple(phoneEt.getText().toString().trim())) {
                        phoneError.setVisibility(View.VISIBLE);
                        phoneTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (!RegexUtils.isIDCard18(idCardEt.getText().toString().trim())) {
                        idCardError.setVisibility(View.VISIBLE);
                        idCardTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (TextUtils.isEmpty(addressEt.getText().toString().trim())) {
                        addressErrorIcon.setVisibility(View.VISIBLE);
                        addressTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A missing region shows only the shared address tip, not the street error
                    // icon.
                    if (TextUtils.isEmpty(address)) {
                        addressTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    // All checks have passed: switch to the sale panel and retitle the toolbar.
                    // The entered values stay in their fields for the next step.
                    isCustomerStep = false;
                    customerLayout.setVisibility(View.GONE);
                    saleLayout.setVisibility(View.VISIBLE);
                    toolbar.setTitle("销售信息");
                } else {
                    if (TextUtils.isEmpty(priceEt.getText().toString().trim())) {
                        ToastUtils.showShort("请输入开票金额！");
                        return;
                    } else {
                        // These extra keys match the ones read by
                        // SaleConfirmOrderActivity.fillData: "address" is the region label text
                        // and "addressTwo" is the trimmed street. Request code 1 ties the result
                        // back to onActivityResult.
                        Intent intent = new Intent(context, SaleConfirmOrderActivity.class);
                        intent.putExtra("bean", saleDetail);
                        intent.putExtra("name", nameEt.getText().toString().trim());
                        intent.putExtra("phone", phoneEt.getText().toString().trim());
                        intent.putExtra("idCard", idCardEt.getText().toString().trim());
                        intent.putExtra("provinceId", provinceId);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("areaId", areaId);
                        intent.putExtra("address", addressText.getText().toString());
                        intent.putExtra("addressTwo", addressEt.getText().toString().trim());
                        intent.putExtra("price", priceEt.getText().toString().trim());
                        startActivityForResult(intent, 1);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_customer);
        // The sale detail is read before the views are set up, so it is available to forward when
        // the next step opens.
        saleDetail = (SaleDetailBean) getIntent().getSerializableExtra("bean");
        initViews();
        bindListeners();
        // Loading the addresses also builds the picker, so pickerView is set once this returns.
        loadAddressData();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.sale_customer_address_et:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(addressEt.getText().toString().trim())) {
                        addressErrorIcon.setVisibility(View.VISIBLE);
                        addressTips.setVisibility(View.VISIBLE);
                    } else {
                        addressErrorIcon.setVisibility(View.GONE);
                        addressTips.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.sale_customer_idcard:
                if (!hasFocus) {
                    if (!RegexUtils.isIDCard18(idCardEt.getText().toString().trim())) {
                        idCardError.setVisibility(View.VISIBLE);
                        idCardTips.setVisibility(View.VISIBLE);
                    } else {
                        idCardError.setVisibility(View.GONE);
                        idCardTips.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.sale_customer_name:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                        nameError.setVisibility(View.VISIBLE);
                        nameTips.setVisibility(View.VISIBLE);
                    } else {
                        nameError.setVisibility(View.GONE);
                        nameTips.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.sale_customer_phone:
                if (!hasFocus) {
                    if (!RegexUtils.isMobileSimple(phoneEt.getText().toString().trim())) {
                        phoneError.setVisibility(View.VISIBLE);
                        phoneTips.setVisibility(View.VISIBLE);
                    } else {
                        phoneError.setVisibility(View.GONE);
                        phoneTips.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
