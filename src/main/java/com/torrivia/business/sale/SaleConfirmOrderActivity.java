/*
 * Shows a read-only summary of a pending car sale and submits it. onCreate binds the views and
 * fills them from Intent extras: the serialized SaleDetailBean under "bean" plus the customer and
 * price strings passed on by the customer form. Those values stay in fields so that submitOrder,
 * started by the confirm button, can copy them into a SaleConfirmOrderTBean and post it as JSON
 * with OkGo.
 */
package com.torrivia.business.sale;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.SaleConfirmOrderTBean;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.util.AmountFormatter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购-销售确认订单
 */

public class SaleConfirmOrderActivity extends BaseAppCompatActivity {

    private TextView carName;
    private TextView carVin;
    private ImageView colorOneView;
    private ImageView colorTwoView;
    private TextView colorName;
    private TextView guidePrice;
    private TextView name;
    private TextView phoneText;
    private TextView idCardText;
    private TextView addressText;
    private TextView addressTwoText;
    private TextView priceText;
    private TextView okButton;

    /**
     * The car being sold. It is read in fillData, and submitOrder uses its id and version, so
     * fillData must run before any submission.
     */
    private SaleDetailBean saleDetail;
    private String customerName;
    private String phone;
    private String idCard;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String address;
    private String addressTwo;
    /**
     * The invoice amount exactly as typed on the previous screen, kept as text.
     */
    private String price;

    private void initViews() {
        carName = (TextView) findViewById(R.id.sale_confirm_order_carname);
        carVin = (TextView) findViewById(R.id.sale_confirm_order_num);
        colorOneView = (ImageView) findViewById(R.id.sale_confirm_order_one);
        colorTwoView = (ImageView) findViewById(R.id.sale_confirm_order_two);
        colorName = (TextView) findViewById(R.id.sale_confirm_order_color);
        guidePrice = (TextView) findViewById(R.id.sale_confirm_order_zhidao);
        name = (TextView) findViewById(R.id.sale_confirm_order_name);
        phoneText = (TextView) findViewById(R.id.sale_confirm_order_phone);
        idCardText = (TextView) findViewById(R.id.sale_confirm_order_idcard);
        addressText = (TextView) findViewById(R.id.sale_confirm_order_address);
        addressTwoText = (TextView) findViewById(R.id.sale_confirm_order_address_two);
        priceText = (TextView) findViewById(R.id.sale_confirm_order_price);
        okButton = (TextView) findViewById(R.id.sale_confirm_order_ok);
    }

    private void bindListeners() {
        okButton.setOnClickListener(this);
    }

    private void fillData() {
        // These extra keys must match the ones written by the sending screen. A missing string
        // extra yields null, which setText shows as empty text.
        saleDetail = (SaleDetailBean) getIntent().getSerializableExtra("bean");
        customerName = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        idCard = getIntent().getStringExtra("idCard");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        areaId = getIntent().getStringExtra("areaId");
        address = getIntent().getStringExtra("address");
        addressTwo = getIntent().getStringExtra("addressTwo");
        price = getIntent().getStringExtra("price");

        carName.setText(saleDetail.carModelFullName);
        carVin.setText(saleDetail.vin);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the colour
        // strings must be in a form such as "#RRGGBB". The cast assumes the swatch background is a
        // GradientDrawable shape, which is recoloured in place.
        if (!TextUtils.isEmpty(saleDetail.carModelColorOne)) {
            GradientDrawable drawable = (GradientDrawable) colorOneView.getBackground();
            drawable.setColor(Color.parseColor(saleDetail.carModelColorOne));
            colorOneView.setBackground(drawable);
        }
        // The second swatch appears only when a second colour is present and is hidden when that
        // colour is empty.
        if (!TextUtils.isEmpty(saleDetail.carModelColorTwo)) {
            colorTwoView.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable) colorTwoView.getBackground();
            drawable.setColor(Color.parseColor(saleDetail.carModelColorTwo));
            colorTwoView.setBackground(drawable);
        } else {
            colorTwoView.setVisibility(View.GONE);
        }
        colorName.setText(saleDetail.carModelColorName);
        // The guide price is concatenated into a string for the formatter and shown with a 万元
        // suffix.
        guidePrice.setText(AmountFormatter.formatTenThousand("" + saleDetail.guidePrice) + "万元");

        name.setText(customerName);
        phoneText.setText(phone);
        idCardText.setText(idCard);
        addressText.setText(address);
        addressTwoText.setText(addressTwo);
        priceText.setText(AmountFormatter.formatAmount(price) + "元");
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        SaleConfirmOrderTBean bean = new SaleConfirmOrderTBean();
        bean.warehouseCarId = saleDetail.id;
        bean.customerName = customerName;
        bean.customerPhone = phone;
        bean.customerIdCard = idCard;
        bean.customerProvinceId = provinceId;
        bean.customerCityId = cityId;
        bean.customerAreaId = areaId;
        // Only the typed street text is sent as customerAddress. The region goes out as the three
        // ids, and the picked region label held in address is only displayed.
        bean.customerAddress = addressTwo;
        // This is string concatenation, not arithmetic: a typed "1500" becomes "150000", which for
        // a whole number equals the amount times 100.
        bean.invoiceAmount = price + "00";
        bean.warehouseCarVersion = saleDetail.version;
        // The progress indicator is raised before the request is built. SaleConfirmOrderCallback
        // is the callback handed to execute for the response.
        showProgress();
        try {
            // fastjson turns the bean into a string, which is then re-parsed into an org.json
            // JSONObject for upJson. A JSONException from that parse is printed, and no request is
            // sent.
            JSONObject obj = new JSONObject(JSON.toJSONString(bean));
            ((PostRequest) OkGo.post("https://api.example/api/trade/car-sale-application").upJson(obj))
                    .execute(new SaleConfirmOrderCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sale_confirm_order_ok: //确认按钮
                submitOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_confirm_order);
        initViews();
        bindListeners();
        fillData();
    }

}
