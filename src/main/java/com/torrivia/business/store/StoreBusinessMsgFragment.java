/*
 * Displays one store's business details. onCreateView reads "id" from the arguments, binds the
 * edit layout and twelve text views, wires the edit button, then calls loadData. loadData starts a
 * GET request keyed by storeId, and its response goes to a BusinessMsgCallback built with this
 * fragment. showBusinessMsg turns a BusinessMsgBean into display text: it adds units to numeric
 * fields, shows the business name row only for one business type, and maps string flags to yes/no.
 * loadData is public so StoreDetailActivity can re-run it after an edit, and the edit button opens
 * AddStoreBusinessActivity in edit mode.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.BusinessMsgBean;
import app.util.DateFormatter;
import com.lzy.okgo.OkGo;

public class StoreBusinessMsgFragment extends BaseV4Fragment {

    private TextView placeAreaText;//营业面积
    private TextView openTimeText;//营业时间
    private TextView yearIncomeText;//年营业额
    private TextView monthIncomeText;//月营业额
    private TextView financeText;//金融产品
    private TextView peopleText;//销售团队人数
    private TextView investText;//投资人构成
    private TextView typeText;//业务类型
    private TextView typeNameText;//业务名称（专营时显示）
    private TextView ticketText;//开票类型
    private TextView licenseText;//是否办理营业执照
    private TextView afterSalesText;//是否售后
    private LinearLayout editLayout;
    private String storeId;


    //门店编辑
    private void bindListeners() {
        editLayout.setOnClickListener(this);
    }

    //初始化控件
    private void bindViews(View v) {
        editLayout = v.findViewById(R.id.store_business_msg_edit);
        placeAreaText = v.findViewById(R.id.store_business_msg_place_area);
        openTimeText = v.findViewById(R.id.store_business_msg_open_time);
        yearIncomeText = v.findViewById(R.id.store_business_msg_year_income);
        monthIncomeText = v.findViewById(R.id.store_business_msg_month_income);
        financeText = v.findViewById(R.id.store_business_msg_finance);
        peopleText = v.findViewById(R.id.store_business_msg_people);
        investText = v.findViewById(R.id.store_business_msg_invest);
        typeText = v.findViewById(R.id.store_business_msg_type);
        typeNameText = v.findViewById(R.id.store_business_msg_type_name);
        ticketText = v.findViewById(R.id.store_business_msg_ticket);
        licenseText = v.findViewById(R.id.store_business_msg_license);
        afterSalesText = v.findViewById(R.id.store_business_msg_after);
    }

    /*展示业务信息*/
    void showBusinessMsg(BusinessMsgBean bean) {
        // TextUtils.isEmpty also treats null as empty, so a missing area shows blank instead of a
        // bare unit; for example "120" shows "120 平方米".
        placeAreaText.setText(TextUtils.isEmpty(bean.placeArea) ? "" : (bean.placeArea + " 平方米"));
        // openTime goes to DateFormatter unchanged; this line does no empty check.
        openTimeText.setText(DateFormatter.formatDate(bean.openTime));
        yearIncomeText.setText(TextUtils.isEmpty(bean.annualSales) ? "" : (bean.annualSales + " 万元"));
        monthIncomeText.setText(TextUtils.isEmpty(bean.monthlySales) ? "" : (bean.monthlySales + " 万元"));
        // Raw fields like this one are shown as received, with no unit and no empty check.
        financeText.setText(bean.financialProducts);
        peopleText.setText(TextUtils.isEmpty(bean.salesTeamNumber) ? "" : (bean.salesTeamNumber + " 人"));
        investText.setText(bean.investorStructure);
        typeText.setText(bean.storeBusinessType);
        // Only the exact string "专营" shows the name row. Any other value, including null, hides
        // the row and leaves its old text in place.
        if ("专营".equals(bean.storeBusinessType)) {
            typeNameText.setVisibility(View.VISIBLE);
            typeNameText.setText(bean.storeBusinessName);
        } else {
            typeNameText.setVisibility(View.GONE);
        }

        ticketText.setText(bean.invoiceType);
        // The flag is a string: "true" shows 是, "false" shows 否, and anything else, including
        // null, shows blank. Calling equals on the literal keeps a null flag from throwing.
        if ("true".equals(bean.businessLicense)) {
            licenseText.setText("是");
        } else if ("false".equals(bean.businessLicense)) {
            licenseText.setText("否");
        } else {
            licenseText.setText("");
        }

        // Same three-way mapping as businessLicense: "true", "false", or blank.
        if ("true".equals(bean.afterSales)) {
            afterSalesText.setText("是");
        } else if ("false".equals(bean.afterSales)) {
            afterSalesText.setText("否");
        } else {
            afterSalesText.setText("");
        }
    }

    /** 拉取 */
    public void loadData(){
        //拉取业务信息
        OkGo.<String>get("https://mobile-api.example/api/trade/secondaryDealer/"+ storeId)
                .execute(new BusinessMsgCallback(this));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.store_business_msg_edit:
                // Only the id and the edit flag are passed; this screen has no tab.
                Intent intent = new Intent(context, AddStoreBusinessActivity.class);
                intent.putExtra("id", storeId);
                intent.putExtra("isEdit", true);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_store_business_msg, container, false);
        // storeId must be read before loadData runs, because the request path is built from it.
        if (getArguments() != null) {
            storeId = getArguments().getString("id");
        }
        bindViews(v);
        bindListeners();
        // Views are bound before the request starts, so they exist before any response arrives.
        loadData();
        return v;
    }

    /** 获得StoreBusinessMsgFragment的一个实例 */
    public static StoreBusinessMsgFragment newInstance(String id) {
        StoreBusinessMsgFragment fragment = new StoreBusinessMsgFragment();
        // storeId is kept in the arguments too, so it survives re-creation. Both the request URL and the edit Intent depend on it.
        fragment.storeId = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
}
