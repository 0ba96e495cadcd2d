/*
 * Collects the delivery address for a distribution stock-in application covering the cars passed
 * in as the "carList" extra, and posts the application after the user confirms. On start it reads
 * carList and the total "price" and requests the franchisee's address through a
 * FranchiseeAddressCallback. It also builds a province, city and area picker from the bundled
 * address.json asset, and picker choices go to a PickerSelectListener. OK requires a detail
 * address, then shows a ConfirmDialog; its onSubmitConfirmed callback runs submitApplication. That
 * method sends one model and colour id pair per car plus the area ids and the address text. The
 * area id and name fields and storeAddress are package-visible, and submitApplication sends
 * whatever the ids hold at that moment.
 */
package com.torrivia.business.storage;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.dialog.ConfirmDialog;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.StorageApplyAddressTBean;
import com.torrivia.entity.StorageApplyTBean;
import com.torrivia.entity.StorageCarMsgBean;
import com.torrivia.entity.StoreAddressBean;
import com.torrivia.util.AmountFormatter;
import app.util.AssetReader;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 铺货入库申请的地址 界面
 */
public class StorageApplyAddressActivity extends BaseAppCompatActivity implements ConfirmDialog.OnConfirmListener {
    /**
     * Created again on each OK press with the current car count and total; this activity is its
     * listener.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Read from the "price" extra, 0 if missing; used only in the confirmation text.
     */
    private long totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_apply_address);

       // Replaces the empty list from the field initializer with the caller's list; both the count
       // in the message and the submitted ids come from it.
       carList = (ArrayList<StorageCarMsgBean>) getIntent().getSerializableExtra("carList");
       totalPrice = getIntent().getLongExtra("price", 0);
        bindViews();
        bindClickListeners();
        // The address request completes asynchronously, while the asset parse and picker build
        // that follow run synchronously inside onCreate.
        requestFranchiseeAddress();
        loadAddressData();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("铺车入库申请");
    }

    private void bindViews() {
        addressLayout = findViewById(R.id.storage_apply_address_address_layout);
        addressText = findViewById(R.id.storage_apply_address_address);
        detailEditText = findViewById(R.id.storage_apply_address_address_et);
        cancelButton = findViewById(R.id.storage_apply_address_cancel);
        okButton = findViewById(R.id.storage_apply_address_ok);
    }

    private void bindClickListeners() {
        addressLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private LinearLayout addressLayout;
    TextView addressText;
    private EditText detailEditText;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * 加载加盟商的地址数据
     */
    private void requestFranchiseeAddress() {
        // Takes no parameters; the response is handled by a FranchiseeAddressCallback given this
        // activity.
        OkGo.<String>get("https://service.example/api/trade/car-distribution-application/franchisee/address")
                .execute(new FranchiseeAddressCallback(this));
    }

    private OptionsPickerView pickerView;
    /**
     * Names of the chosen place; provinceName and cityName start null, while areaName starts as an
     * empty string.
     */
    String provinceName, cityName;
    List<AddressAllBean> addressList = new ArrayList<>();
    /**
     * These run parallel to addressList: cityLabels.get(i) holds the city labels of province i,
     * and areaLabels.get(i).get(j) holds the area labels of city j in province i. The picker
     * depends on these indices lining up.
     */
    private ArrayList<ArrayList<String>> cityLabels = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaLabels =
            new ArrayList<>();
    String areaName = "";

    /**
     * 加载城市数据
     */
    private void loadAddressData() {
        // addAll appends to addressList, which starts empty, so the outer loop covers exactly the
        // provinces in the asset.
        String json = AssetReader.readAsset(StorageApplyAddressActivity.this, "address.json");
        List<AddressAllBean> addressData = JSON.parseArray(json, AddressAllBean.class);
        addressList.addAll(addressData);

        // Example: a province with two cities having 3 and 4 areas adds a list of 2 city labels to
        // cityLabels, and a list holding lists of 3 and 4 area labels to areaLabels.
        for (int firstPosition = 0; firstPosition < addressList.size(); firstPosition++) {
            ArrayList<String> secondList = new ArrayList<>();
            ArrayList<ArrayList<String>> thirdList =
                    new ArrayList<>();
            for (int secondPosition = 0; secondPosition
                    < addressList.get(firstPosition).getChildren().size(); secondPosition++) {
                secondList.add(addressList.get(firstPosition).getChildren().get(secondPosition)
                        .getLabel());
                ArrayList<String> addressThird = new ArrayList<>();
                for (int thirdPosition = 0; thirdPosition
                        < addressList.get(firstPosition).getChildren().get(secondPosition)
                        .getChildren().size(); thirdPosition++) {

                    addressThird.add(
                            addressList.get(firstPosition).getChildren().get(secondPosition)
                                    .getChildren().get(thirdPosition).getLabel());
                }
                // Added even when a city has no areas, so area lists stay aligned with city
                // positions.
                thirdList.add(addressThird);
            }
            cityLabels.add(secondList);
            areaLabels.add(thirdList);
        }
        // The picker is built only after all three levels are complete.
        initPicker();
    }

    private void initPicker() {
        OptionsPickerBuilder pickerViewBuilder = new OptionsPickerBuilder(context,
                new PickerSelectListener(this));

        pickerViewBuilder.setSubmitColor(context.getResources().getColor(R.color.sales_blue));
        pickerViewBuilder.setCancelColor(context.getResources().getColor(R.color.black_66));
        // Tapping outside the picker dismisses it.
        pickerViewBuilder.setOutSideCancelable(true);

        pickerView = pickerViewBuilder.build();
        // The province level is given the AddressAllBean objects themselves, while the lower
        // levels are given label strings.
        pickerView.setPicker(addressList, cityLabels, areaLabels);//省、市、区三级数据
    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.storage_apply_address_address_layout:
                // pickerView is assigned only at the end of loadAddressData; while it is null the
                // user gets a loading message instead.
                if (pickerView != null) {
                    pickerView.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            case R.id.storage_apply_address_cancel:
                finish();
                break;
            case R.id.storage_apply_address_ok:
                // Only the typed detail address is checked here; the area ids are not checked.
                if (TextUtils.isEmpty(detailEditText.getText().toString().trim())) {
                    ToastUtils.showShort("请输入详细地址");
                    return;
                }
                // Example: three cars give "当前发起3条铺车入库申请，总价", then the total passed through
                // formatTenThousand, then the 万元 unit and the question.
                String msg = "当前发起" + carList.size() + "条铺车入库申请，总价" +
                        AmountFormatter.formatTenThousand("" + totalPrice) + "万元，是否确认提交";
                confirmDialog = new ConfirmDialog(context, msg, this);
                confirmDialog.show();

                break;
            default:
                break;
        }
    }

    StoreAddressBean storeAddress;
    /**
     * Start as empty strings; submitApplication sends the values they hold at confirmation time.
     */
    String provinceId = "", cityId = "", areaId = "";
    private ArrayList<StorageCarMsgBean> carList = new ArrayList<>();

    /**
     * 提交铺货申请
     */
    private void submitApplication() {

        StorageApplyTBean applyTBean = new StorageApplyTBean();
        // One entry per car, holding only the model and colour ids; names and prices from
        // StorageCarMsgBean are not sent.
        for (StorageCarMsgBean car : carList) {
            StorageApplyAddressTBean applyBean = new StorageApplyAddressTBean();
            applyBean.carModelId = car.carModelId;
            applyBean.carModelColorId = car.carModelColorId;
            applyTBean.applicationInsertDTOS.add(applyBean);
        }

        applyTBean.toProvinceId = provinceId;
        applyTBean.toCityId = cityId;
        applyTBean.toAreaId = areaId;
        // The same trimmed text that the OK check required to be non-empty.
        applyTBean.toAddress = detailEditText.getText().toString().trim();

        try {
            // fastjson writes the bean to a string, which is parsed into an org.json JSONObject
            // for upJson; if parsing throws a JSONException, it is only printed and no request is
            // sent.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(applyTBean));

            PostRequest request = (PostRequest) OkGo
                    .<String>post("https://service.example/api/trade/car-distribution-application").upJson(jsonObject);

            // The response goes to a SubmitCallback given this activity.
            request.execute(new SubmitCallback(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * submitApplication is reached only through this ConfirmDialog callback.
     */
    @Override
    public void onSubmitConfirmed() {
        submitApplication();
    }
}
