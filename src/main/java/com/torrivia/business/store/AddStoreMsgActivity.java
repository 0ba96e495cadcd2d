/*
 * Collects a store's details in one form and creates or updates it over HTTP, either as a 4S store
 * or as a second-level dealer, chosen by the intent's "isJia" flag. onCreate shows the rows for
 * that type and, for a 4S store, starts the factory list request. It also builds the
 * province-city-area picker from a bundled asset and, when an "id" extra is present, loads the
 * saved store to fill the form. Level, factory and sub-brand choices come back from picker screens
 * through onActivityResult under request codes 1, 2 and 3, while the address picker, the
 * saved-store load and the company-name check all write the shared province, city and area id
 * fields. The submit button validates the form, then POSTs a new store or PUTs an existing one; a
 * reply whose code is not 200 shows its message in a dialog whose confirm button resends with one
 * of two flags set.
 */
package com.torrivia.business.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.BusinessMsgBean;
import com.torrivia.entity.FactoryBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.StoreBrandBean;
import com.torrivia.entity.StoreFourSTBean;
import app.util.AssetReader;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddStoreMsgActivity extends BaseAppCompatActivity implements View.OnFocusChangeListener {
    // 店铺名
    EditText fullNameEdit;
    // 简称
    EditText shortNameEdit;
    // 手机号
    EditText phoneEdit;
    // 姓名
    EditText contactNameEdit;
    // 主机厂和子品牌的父布局
    private LinearLayout factoryLayoutBg;
    // 主机厂选择
    private LinearLayout factoryLayout;
    // 主机厂显示
    TextView factoryText;
    // 类型：4S，加盟
    private TextView typeText;
    // 子品牌选择父布局
    private LinearLayout brandLayoutBg;
    // 子品牌选择
    private LinearLayout brandLayout;
    // 显示
    TextView brandText;
    // 如果是加盟商的布局
    private LinearLayout levelLayoutBg;
    // 级别选择
    private LinearLayout levelLayout;
    // 级别
    TextView levelText;
    // 选择地址
    private LinearLayout addressLayout;
    // 显示
    TextView addressText;
    // 地址的第二行
    EditText detailAddressEdit;
    // 备注
    EditText remarksEdit;
    // 下一步
    private TextView nextButton;

    // 地址选择器
    private com.bigkoo.pickerview.view.OptionsPickerView addressPicker;
    /**
     * Province trees parsed from address.json. cityOptions and areaOptions hold their city and
     * area labels in the same index order, so a picker position (i, j, k) names addressList[i],
     * its child j and that child's child k.
     */
    List<AddressAllBean> addressList = new ArrayList<>();
    // 市页整理
    private ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    // 区页整理
    private ArrayList<ArrayList<ArrayList<String>>> areaOptions = new ArrayList<>();
    // 主机厂列表实体
    ListBean<List<FactoryBean>> factoryList;
    // 选择的子品牌集合
    private ArrayList<StoreBrandBean> selectedBrands;

    // 自动填充的资源
    String sourceId, sourceName;
    // 店铺id
    String storeId;
    // 是否是加盟商选项
    boolean isSecondary;
    // 选择的主机厂
    FactoryBean selectedFactory;
    // 选择的主机厂id
    String selectedFactoryId;
    // 选择的子品牌
    String subBrandIds;
    // 编辑状态下拿到的详细资料
    BusinessMsgBean businessMsg;

    // 省市区信息
    String addressNameText = "", provinceId = "", cityId = "", areaId = "";
    // 加盟商级别
    String secondaryLevel = "";
    // 主机厂集合
    ArrayList<FactoryBean> factoryOptions = new ArrayList<>();
    // 主机厂列表请求失败
    boolean factoriesFailed;
    // 子品牌集合
    ArrayList<StoreBrandBean> brandOptions = new ArrayList<>();

    /**
     * Reads the store id and type from the intent, then binds views before attaching listeners,
     * because bindClickListeners uses the fields bindViews fills. For a 4S store in edit mode the
     * factory request goes out before loadStoreDetail, and the two replies may arrive in either
     * order. Each reply checks whether the other has already landed before matching the saved
     * factory id. An empty or absent "id" extra keeps the form in create mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store_msg);
        // 获取店铺id
        storeId = getIntent().getStringExtra("id");
        // When the "isJia" extra is absent it defaults to false, which means a 4S store.
        isSecondary = getIntent().getBooleanExtra("isJia", false);

        bindViews();
        bindClickListeners();

        // A second-level dealer has a level instead of a factory and sub-brands, so only one of
        // the two row groups is visible. Only a 4S store fetches factories.
        if (isSecondary) {
            typeText.setText("加盟商");
            levelLayoutBg.setVisibility(View.VISIBLE);
            factoryLayoutBg.setVisibility(View.GONE);
            brandLayoutBg.setVisibility(View.GONE);
        } else {
            typeText.setText("4S店");
            levelLayoutBg.setVisibility(View.GONE);

            factoryLayoutBg.setVisibility(View.VISIBLE);
            brandLayoutBg.setVisibility(View.VISIBLE);

            loadFactories();
        }
        // 初始化地址解析
        initAddressData();
        // 如果不为空，则为编辑状态,同时改变确认按钮名称
        if (!TextUtils.isEmpty(storeId)) {
            nextButton.setText("确定");
            loadStoreDetail();
        }
    }

    /**
     * Handles taps on the four selector rows and on the submit button, all registered in
     * bindClickListeners. Picker screens are started for a result, and onActivityResult reads them
     * back by the request code passed here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 选择所属主机厂
            case R.id.add_store_msg_factory_layout:
                // factoryOptions stays empty until loadFactories succeeds. After a failed load,
                // the next tap requests the list again.
                if (factoryOptions.size() != 0) {
                    Intent i = new Intent(context, SelectFactoryActivity.class);
                    // The whole option list is sent, including any isSelected mark set when an
                    // edited store's factory was matched.
                    i.putExtra("list", factoryOptions);
                    startActivityForResult(i, 2);
                } else {
                    // Only onError in loadFactories sets this flag. A reply that parses with a
                    // code other than 200 leaves the list empty without setting it, so a tap then
                    // only shows the wait message.
                    if (factoriesFailed) {
                        // The flag is cleared before the request goes out, so further taps while
                        // it is in flight do not start more requests. onError sets it again if
                        // this attempt also fails.
                        factoriesFailed = false;
                        loadFactories();
                    }
                    ToastUtils.showShort("数据获取中，请稍后");
                }
                break;
            // 选择加盟商等级
            case R.id.add_store_msg_level_layout:
                Intent i = new Intent(context, SelecLevelActivity.class);
                // The current level goes to the level screen. It is empty until one is picked or
                // loaded from the saved store.
                i.putExtra("level", secondaryLevel);
                startActivityForResult(i, 1);

                break;
            // 选择子品牌
            case R.id.add_store_msg_brand_layout:
                // selectedFactory is set either by request code 2 or by matching the saved factory
                // id, so on a fresh form a factory must be picked before this row does anything.
                if (selectedFactory == null) {
                    ToastUtils.showShort("请先选择主机厂");
                    return;
                }
                // loadSubBrands fills brandOptions asynchronously, so it can still be empty just
                // after a factory is picked. A tap in that case only shows the wait message.
                if (brandOptions.size() != 0) {
                    Intent brandIntent = new Intent(context, SelectBrandActivity.class);
                    // 有默认的选项，传过去，同时返回原数据和新数据，两个表
                    brandIntent.putExtra("list", brandOptions);
                    startActivityForResult(brandIntent, 3);
                } else {
                    ToastUtils.showShort("数据获取中，请稍后");
                }

                break;
            // 选择省市区
            case R.id.add_store_msg_address_layout:
                // The keyboard is hidden first so it does not sit over the picker.
                hideSoftInput();
                if (addressPicker != null) {
                    addressPicker.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            // 提交
            case R.id.add_store_msg_next:
                // Checks run in a fixed order, and the first failure shows its toast and stops the
                // submit: full name, short name, phone, contact name, detail address, province,
                // then the fields for the store type. Remarks are optional.
                if (TextUtils.isEmpty(fullNameEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(shortNameEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入公司简称");
                    return;
                }
                // isMobileSimple is a pattern check on the trimmed text, so an empty field also
                // fails here.
                if (!RegexUtils.isMobileSimple(phoneEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(contactNameEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(detailAddressEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入详细地址");
                    return;
                }
                // Only the province id is checked. Each path that sets it (the picker, the
                // saved-store load and the company-name dialog) sets city and area in the same
                // step.
                if (TextUtils.isEmpty(provinceId)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if (isSecondary) {
                    if (TextUtils.isEmpty(secondaryLevel)) {
                        ToastUtils.showShort("请选择级别");
                        return;
                    }
                } else {
                    // A 4S store needs both a factory and a sub-brand id list. Picking a new
                    // factory sets subBrandIds back to null, which forces a new sub-brand choice
                    // before this check passes.
                    if (selectedFactory == null) {
                        ToastUtils.showShort("请选择主机厂");
                        return;
                    }
                    // 子品牌判空
                    if (TextUtils.isEmpty(subBrandIds)) {
                        ToastUtils.showShort("请选择子品牌");
                        return;
                    }
                }
                // 通过storeid是否为空判断是提交还是编辑
                if (TextUtils.isEmpty(storeId)) {
                    // 此处開始提交，判断是否为同名，是否包含同盟
                    submitCreate(false, false);
                } else {
                    submitUpdate(false, false);
                }

                break;
        }
    }

    /**
     * 提交
     */
    private void submitCreate(boolean componyCheck, boolean allianceCheck) {
        // Reads every form field into a StoreFourSTBean and POSTs it to the endpoint for the store
        // type. The first attempt from onClick sends both flags false. Only showConfirmDialog
        // resends with one of them true.
        final String subUrl;
        StoreFourSTBean storeFourSTBean = new StoreFourSTBean();

        storeFourSTBean.name = fullNameEdit.getText().toString().trim();
        storeFourSTBean.shortName = shortNameEdit.getText().toString().trim();
        storeFourSTBean.userPhone = phoneEdit.getText().toString().trim();
        storeFourSTBean.userName = contactNameEdit.getText().toString().trim();
        storeFourSTBean.provinceId = provinceId;
        storeFourSTBean.cityId = cityId;
        storeFourSTBean.areaId = areaId;
        storeFourSTBean.address = detailAddressEdit.getText().toString().trim();
        storeFourSTBean.remark = remarksEdit.getText().toString().trim();

        // componyCheck is sent as otherCompanyFlag and allianceCheck as companyFlag. Because the
        // form is re-read on every call, a resend carries whatever the fields hold at that moment.
        storeFourSTBean.otherCompanyFlag = componyCheck;
        storeFourSTBean.companyFlag = allianceCheck;

        // A second-level dealer sends its level. A 4S store sends the factory id and the
        // comma-joined sub-brand ids, for example "7,9". The fields that belong to the other type
        // stay unset on the bean.
        if (isSecondary) {
            storeFourSTBean.secondaryDealerLevel = secondaryLevel;
            subUrl = "https://wap.example/api/trade/secondaryDealer";
        } else {
            storeFourSTBean.mainEnginePlantId = selectedFactoryId;
            storeFourSTBean.subBrandIdList = subBrandIds;
            subUrl = "https://wap.example/api/trade/primaryDealer";
        }

        try {
            // The bean goes through fastjson to a string and then into an org.json JSONObject for
            // upJson. A JSONException at this step is only printed, and no request is sent.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(storeFourSTBean));

            PostRequest postRequest = com.lzy.okgo.OkGo.<String>post(subUrl) // 请求的url
                    .upJson(jsonObject);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    try {
                        JSONObject body = new JSONObject(response.body());
                        // A body that is not JSON lands in the catch and the user sees nothing.
                        if (body.getInt("code") == 200) {
                            // The refresh event is posted before the screen closes, so any
                            // subscriber to "com.refresh_store_msg" can reload its store data.
                            EventBus.getDefault().post(new MessageEvent("com.refresh_store_msg"));

                            // When sourceId holds a value, the caller receives RESULT_OK with that
                            // id and sourceName. The success toast shows either way.
                            if (!TextUtils.isEmpty(sourceId)) {
                                ToastUtils.showShort("新增成功");
                                Intent intent = new Intent();
                                intent.putExtra("id", sourceId);
                                intent.putExtra("name", sourceName);
                                setResult(RESULT_OK, intent);
                            } else
                                ToastUtils.showShort("新增成功");
                            // A new second-level dealer goes on to its business details.
                            if (isSecondary) {
                                Intent next = new Intent(context, AddStoreBusinessActivity.class);
                                // The reply's "data" string is passed on as the new dealer's id.
                                next.putExtra("id", body.getString("data"));
                                startActivity(next);
                            }
                            // finish runs for both types. After a second-level dealer is added,
                            // this form leaves the back stack, so going back from the business
                            // screen skips it.
                            finish();

                        } else {
                            // 判断重名和同盟商与已有主机厂之间是否有主从关系
                            showConfirmDialog(body.getString("message"), true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network and HTTP failures land here. A reply that parses with a code other
                    // than 200 goes through onSuccess to the dialog instead.
                    ToastUtils.showShort("提交失败");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's message with confirm and cancel buttons. isCreate picks whether confirm
     * resends through submitCreate or through submitUpdate. If the server again answers with a
     * code other than 200, the dialog appears again, so each round needs its own confirmation.
     * Cancel only closes the dialog and leaves the form as it was.
     */
    private void showConfirmDialog(String msg, final boolean isCreate) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // 此处開始提交，判断是否为同名，是否包含同盟
                if (isCreate) {
                    // Confirming resubmits a secondary dealer with otherCompanyFlag set and a 4S
                    // store with companyFlag set.
                    if (isSecondary)
                        submitCreate(true, false);
                    else
                        submitCreate(false, true);
                } else {
                    // Updates use the same flag mapping as creates: otherCompanyFlag for a
                    // second-level dealer, companyFlag for a 4S store.
                    if (isSecondary)
                        submitUpdate(true, false);
                    else
                        submitUpdate(false, true);
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 提交
     */

    final void submitUpdate(boolean componyCheck, boolean allianceCheck) {
        // Builds the same bean as submitCreate but PUTs it to the endpoint for the store type with
        // storeId appended, for example ".../primaryDealer/" + "42" for store 42. On success it
        // closes the screen without setting a result or opening the business screen. Any other
        // code opens the dialog in update mode.
        final String subUrl;
        StoreFourSTBean storeFourSTBean = new StoreFourSTBean();

        storeFourSTBean.name = fullNameEdit.getText().toString().trim();
        storeFourSTBean.shortName = shortNameEdit.getText().toString().trim();
        storeFourSTBean.userPhone = phoneEdit.getText().toString().trim();
        storeFourSTBean.userName = contactNameEdit.getText().toString().trim();
        storeFourSTBean.provinceId = provinceId;
        storeFourSTBean.cityId = cityId;
        storeFourSTBean.areaId = areaId;
        storeFourSTBean.address = detailAddressEdit.getText().toString().trim();
        storeFourSTBean.remark = remarksEdit.getText().toString().trim();

        storeFourSTBean.otherCompanyFlag = componyCheck;
        storeFourSTBean.companyFlag = allianceCheck;


        if (isSecondary) {
            subUrl = "https://wap.example/api/trade/secondaryDealer/" + storeId;
            storeFourSTBean.secondaryDealerLevel = secondaryLevel;
        } else {
            subUrl = "https://wap.example/api/trade/primaryDealer/" + storeId;
            storeFourSTBean.mainEnginePlantId = selectedFactoryId;
            storeFourSTBean.subBrandIdList = subBrandIds;
        }

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(storeFourSTBean));

            PutRequest putRequest = com.lzy.okgo.OkGo.<String>put(subUrl) // 请求的url
                    .upJson(jsonObject);
            putRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject body = new JSONObject(response.body());
                        // A body that is not JSON, or that has no int "code", is only printed, and
                        // the user sees no message.
                        if (body.getInt("code") == 200) {
                            EventBus.getDefault().post(new MessageEvent("com.refresh_store_msg"));
                            ToastUtils.showShort("编辑成功");
                            finish();
                        } else {
                            // 判断重名和同盟商与已有主机厂之间是否有主从关系
                            showConfirmDialog(body.getString("message"), false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.showShort("提交失败");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the typed company name. Only a reply with code 200 and flag true opens a dialog.
     * Accepting copies that company's province, city and area into the address. No submit flag is
     * changed here.
     */
    private void checkCompanyName() {
        // The trimmed full name is sent as the "name" query parameter. The lookup runs for both
        // store types, because the focus listener is attached in every case. A reply that fails to
        // parse or lacks the expected keys is printed and otherwise ignored.
        com.lzy.okgo.OkGo.<String>get("https://wap.example/api/trade/secondaryDealer/name")
                .params("name", fullNameEdit.getText().toString().trim())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject body = new JSONObject(response.body());
                            if (body.getInt("code") == 200) {
                                final JSONObject object = body.getJSONObject("data");
                                if (object.getBoolean("flag")) {
                                    // The dialog has only a confirm button. Because it is
                                    // cancelable, backing out or tapping outside closes it with no
                                    // change to the form.
                                    AlertDialog builder = new AlertDialog.Builder(context)
                                            .setTitle("提示")
                                            .setMessage(object.getString("companyName") + "的上层同盟商\n是否加盟?")
                                            .setCancelable(true)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Once the user accepts, the name field stops taking
                                                    // focus, so no further blur checks fire from it.
                                                    fullNameEdit.setFocusable(false);
                                                    // 设置默认地址
                                                    try {
                                                        // Ids and labels are copied one key at a time. If a
                                                        // key is missing, the JSONException stops the copy
                                                        // partway, and the ids already assigned keep their
                                                        // new values while the label stays unchanged.
                                                        provinceId = object.getString("provinceCode");
                                                        cityId = object.getString("cityCode");
                                                        areaId = object.getString("areaCode");
                                                        addressText.setText(object.getString("provinceName") + " "
                                                                + object.getString("cityName") + " "
                                                                + object.getString("areaName"));
                                                        addressText.setTextColor(context.getResources().getColor(R.color.text_black));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }).create();
                                    builder.show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Request code 1 is the level, 2 the factory and 3 the sub-brands, matching the codes used in
     * onClick. Each branch reads the extras only when resultCode is RESULT_OK, so a cancelled
     * picker, which may return null data, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 级别
            case 1:
                if (resultCode == RESULT_OK) {
                    secondaryLevel = data.getStringExtra("level");
                    // The label adds the 级 suffix, so "2" displays as "2级". secondaryLevel keeps
                    // the bare value that is submitted.
                    levelText.setText(secondaryLevel + "级");
                    levelText.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                break;
            // 主机厂
            case 2:
                if (resultCode == RESULT_OK) {
                    // A new factory makes the old sub-brands stale. The options, the id list and
                    // the label are reset before the new factory's sub-brands load.
                    selectedFactory = (FactoryBean) data.getSerializableExtra("bean");
                    factoryText.setText(selectedFactory.name);
                    factoryText.setTextColor(context.getResources().getColor(R.color.text_black));
                    // 重置选择的子品牌
                    brandOptions.clear();
                    subBrandIds = null;
                    brandText.setText("选择子品牌");
                    brandText.setTextColor(context.getResources().getColor(R.color.search_text_color));
                    // 获取品牌
                    selectedFactoryId = selectedFactory.id;
                    loadSubBrands(selectedFactoryId);
                }
                break;
            // 子品牌
            case 3:
                if (resultCode == RESULT_OK) {
                    // 两个数据集合，一个是需要提交的，一个是返回的
                    selectedBrands = (ArrayList<StoreBrandBean>) data.getSerializableExtra("list");
                    // "list" holds the picked brands and "temp" the option list handed back by the
                    // brand screen. "temp" replaces brandOptions, so the next open of that screen
                    // starts from this state.
                    ArrayList<StoreBrandBean> allBrandOptions = (ArrayList<StoreBrandBean>) data.getSerializableExtra("temp");
                    // 整理上一次选中状态
                    brandOptions.clear();
                    brandOptions.addAll(allBrandOptions);

                    StringBuffer nameBuffer = new StringBuffer();
                    StringBuffer idBuffer = new StringBuffer();
                    for (StoreBrandBean item : selectedBrands) {
                        nameBuffer.append(item.name + " ");
                        idBuffer.append(item.id + ",");
                    }
                    // Names join with a trailing space and ids with a trailing comma, and this
                    // substring drops the last comma. For picks with ids 7 and 9, the buffer
                    // "7,9," becomes "7,9".
                    subBrandIds = idBuffer.substring(0, idBuffer.length() - 1);

                    brandText.setText(nameBuffer.toString());
                    brandText.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                break;
        }
    }

    /**
     * 请求店铺详情
     */
    private void loadStoreDetail() {
        // Fetches the saved store from the endpoint for its type and copies every field into the
        // form and into the shared id fields that submitUpdate sends. The code is compared as the
        // string "200" here, while the list replies compare an int. Any other code leaves the form
        // as it was.
        final String detailUrl;
        if (isSecondary) {
            detailUrl = "https://wap.example/api/trade/secondaryDealer/" + storeId;
        } else {
            detailUrl = "https://wap.example/api/trade/primaryDealer/" + storeId;
        }

        com.lzy.okgo.OkGo.<String>get(detailUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                businessMsg = JSON.parseObject(response.body(), BusinessMsgBean.class);
                if ("200".equals(businessMsg.code)) {
                    // 给编辑数据加载
                    fullNameEdit.setText(businessMsg.data.name);
                    shortNameEdit.setText(businessMsg.data.shortName);
                    phoneEdit.setText(businessMsg.data.userPhone);
                    contactNameEdit.setText(businessMsg.data.userName);

                    detailAddressEdit.setText(businessMsg.data.address);
                    remarksEdit.setText(businessMsg.data.remark);
                    // 省市区 id
                    provinceId = businessMsg.data.provinceId;
                    cityId = businessMsg.data.cityId;
                    areaId = businessMsg.data.areaId;
                    addressText.setText(businessMsg.data.province + " "
                            + businessMsg.data.city + " "
                            + businessMsg.data.area);
                    addressText.setTextColor(context.getResources().getColor(R.color.text_black));

                    if (isSecondary) {
                        levelText.setText(businessMsg.data.secondaryDealerLevel + "级");
                        levelText.setTextColor(context.getResources().getColor(R.color.text_black));

                        secondaryLevel = businessMsg.data.secondaryDealerLevel;

                    } else {
                        if (!TextUtils.isEmpty(businessMsg.data.subBrandNameList)) {
                            brandText.setText(businessMsg.data.subBrandNameList);
                            brandText.setTextColor(context.getResources().getColor(R.color.text_black));

                            // 获取id集合 和名称数组
                            String[] subBrandNames = businessMsg.data.subBrandNameList.split(" ");
                            // Names are split on spaces and ids on commas, then paired by index.
                            // For example, "A B" with "7,9" gives A with 7 and B with 9. The loop
                            // runs over the ids, so it relies on there being at least as many
                            // names as ids.
                            String[] subBrandIdArray = businessMsg.data.subBrandIdList.split(",");
                            //品牌集合整理如下
                            for (int i = 0; i < subBrandIdArray.length; i++) {
                                StoreBrandBean brandBean = new StoreBrandBean();
                                brandBean.name = subBrandNames[i];
                                brandBean.id = subBrandIdArray[i];
                                brandOptions.add(brandBean);
                            }
                            // The saved sub-brands stand until others are picked.
                            subBrandIds = businessMsg.data.subBrandIdList;
                        } else {
                            brandText.setText("选择子品牌");
                            brandText.setTextColor(context.getResources().getColor(R.color.search_text_color));
                        }
                        // 品牌筛选
                        selectedFactoryId = businessMsg.data.mainEnginePlantId;
                        /******************************主机厂集合****************************************/
                        if (!TextUtils.isEmpty(selectedFactoryId)) {
                            // factoryOptions is still empty here if the factory reply has not
                            // arrived yet. loadFactories then makes this same match when it lands,
                            // because selectedFactory is still null and selectedFactoryId is now
                            // set.
                            for (int i = 0; i < factoryOptions.size(); i++) {
                                if (factoryOptions.get(i).id.equals(selectedFactoryId)) {
                                    // Clearing brandOptions below drops the saved pairs built
                                    // above in favour of the factory's full sub-brand list, while
                                    // subBrandIds keeps the saved ids.
                                    selectedFactory = factoryOptions.get(i);
                                    factoryText.setText(selectedFactory.name);
                                    factoryText.setTextColor(context.getResources().getColor(R.color.text_black));
                                    // 说明被选中了
                                    factoryOptions.get(i).isSelected = true;
                                    // 子品牌选项换成主机厂的全部子品牌
                                    brandOptions.clear();
                                    // 获取品牌
                                    loadSubBrands(selectedFactoryId);

                                    break;
                                }
                            }
                        } else {
                            factoryText.setText("选择主机厂");
                            factoryText.setTextColor(context.getResources().getColor(R.color.search_text_color));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a three-column picker over addressList, cityOptions and areaOptions. The positions it
     * reports map straight back into addressList because initAddressData built the label lists in
     * the same order. For example, positions 2, 0 and 3 select addressList[2], its child 0 and
     * that child's child 3, whose getValue results become provinceId, cityId and areaId.
     */
    private void initAddressPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder addressPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                AddressAllBean opt1tx = addressList.get(options1);
                ArrayList<String> opt2tx = cityOptions.get(options1);

                ArrayList<ArrayList<String>> options3Items_01 = areaOptions.get(options1);
                ArrayList<String> options3Items_01_01 = options3Items_01.get(options2);

                provinceId = opt1tx.getValue();
                cityId = opt1tx.getChildren().get(options2).getValue();
                areaId = opt1tx.getChildren().get(options2).getChildren().get(options3).getValue();

                addressText.setText(opt1tx.getLabel() + " "
                        + opt2tx.get(options2) + " "
                        + options3Items_01_01.get(options3));
                addressText.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        });

        addressPickerBuilder.setSubmitColor(context.getResources().getColor(R.color.sales_blue));
        addressPickerBuilder.setCancelColor(context.getResources().getColor(R.color.black_66));
        addressPickerBuilder.setOutSideCancelable(true);
        addressPicker = addressPickerBuilder.build();
        // Passing three lists makes the columns linked, so the city and area columns follow the
        // chosen province and city.
        addressPicker.setPicker(addressList, cityOptions, areaOptions);
    }

    /**
     * 获取主机厂集合
     */
    private void loadFactories() {
        // Requests the factories with status 1 and appends each id and name to factoryOptions as a
        // fresh FactoryBean. If the store detail arrived first and set selectedFactoryId without
        // finding a match, the loop below makes the match, marks it selected and loads its
        // sub-brands. A transport failure sets factoriesFailed, so the next tap on the factory row
        // retries.
        com.lzy.okgo.OkGo.<String>get("https://wap.example/api/trade/primaryDealer/mainEnginePlant")
                .params("status", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        factoryList = JSON.parseObject(response.body(), new TypeReference<ListBean<List<FactoryBean>>>() {
                        });
                        if (factoryList.code == 200) {
                            /******************************主机厂集合****************************************/
                            for (int i = 0; i < factoryList.data.size(); i++) {
                                FactoryBean factoryBean = new FactoryBean();
                                factoryBean.id = factoryList.data.get(i).id;
                                factoryBean.name = factoryList.data.get(i).name;
                                factoryOptions.add(factoryBean);
                            }
                            if (selectedFactory == null && !TextUtils.isEmpty(selectedFactoryId)) {
                                for (FactoryBean item : factoryOptions) {
                                    if (item.id.equals(selectedFactoryId)) {
                                        selectedFactory = item;
                                        factoryText.setText(item.name);
                                        factoryText.setTextColor(context.getResources().getColor(R.color.text_black));
                                        item.isSelected = true;
                                        brandOptions.clear();
                                        loadSubBrands(selectedFactoryId);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        factoriesFailed = true;
                    }
                });
    }

    /**
     * 获取主机厂的子品牌
     *
     * @param id 主机厂id
     */
    final void loadSubBrands(String id) {
        // The factory id goes into the URL path. The reply only appends to brandOptions, so each
        // of the three callers clears that list first. A reply with any other code adds nothing
        // and shows nothing.
        com.lzy.okgo.OkGo.<String>get("https://wap.example/api/trade/primaryDealer/subBrandName/" + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ListBean<List<StoreBrandBean>> listListBean = JSON.parseObject(response.body(), new TypeReference<ListBean<List<StoreBrandBean>>>() {
                        });
                        if (listListBean.code == 200) {

                            for (StoreBrandBean item : listListBean.data) {
                                StoreBrandBean brandBean = new StoreBrandBean();
                                brandBean.name = item.name;
                                brandBean.id = item.id;
                                brandOptions.add(brandBean);
                            }
                        }
                    }
                });
    }

    // 处理地址
    private void initAddressData() {
        // Reads address.json from assets and parses it during onCreate, then flattens the labels
        // into the nested lists the picker needs. cityOptions[i] holds the city labels of province
        // i, and areaOptions[i][j] holds the area labels of city j in that province.
        String jsonData = AssetReader.readAsset(this, "address.json");

        List<AddressAllBean> addressBeans = JSON.parseArray(jsonData, AddressAllBean.class);
        addressList.addAll(addressBeans);

        for (int i = 0; i < addressList.size(); i++) {
            //该省的城市列表（第二级）
            ArrayList<String> cityList = new ArrayList<>();
            //该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();

            for (int j = 0; j < addressList.get(i).getChildren().size(); j++) {

                cityList.add(addressList.get(i).getChildren().get(j).getLabel());

                ArrayList<String> cityAreaList = new ArrayList<>();

                for (int k = 0; k < addressList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    cityAreaList.add(addressList.get(i).getChildren().get(j).getChildren().get(k).getLabel());
                }
                provinceAreaList.add(cityAreaList);
            }
            // Both lists get one entry per province, even when the province has no cities, so they
            // stay the same length as addressList.
            cityOptions.add(cityList);
            areaOptions.add(provinceAreaList);
        }
        // 初始化数据
        initAddressPicker();
    }

    /**
     * Attached only to the full-name field. Each loss of focus with non-blank text runs
     * checkCompanyName, so leaving the field twice sends two lookups.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // 校验公司名称
            if (!TextUtils.isEmpty(fullNameEdit.getText().toString().trim())) {
                checkCompanyName();
            }
        }
    }

    /**
     * Looks up every view from activity_add_store_msg. This must run after setContentView and
     * before any other method touches these fields.
     */
    private void bindViews() {
        fullNameEdit = findViewById(R.id.add_store_msg_full_name);
        shortNameEdit = findViewById(R.id.add_store_msg_short_name);
        phoneEdit = findViewById(R.id.add_store_msg_phone);
        contactNameEdit = findViewById(R.id.add_store_msg_name);
        factoryLayoutBg = findViewById(R.id.add_store_msg_factory_layout_bg);
        factoryLayout = findViewById(R.id.add_store_msg_factory_layout);
        factoryText = findViewById(R.id.add_store_msg_factory);
        typeText = findViewById(R.id.add_store_msg_type);
        brandLayoutBg = findViewById(R.id.add_store_msg_brand_layout_bg);
        brandLayout = findViewById(R.id.add_store_msg_brand_layout);
        brandText = findViewById(R.id.add_store_msg_brand);
        levelLayoutBg = findViewById(R.id.add_store_msg_level_layout_bg);
        levelLayout = findViewById(R.id.add_store_msg_level_layout);
        levelText = findViewById(R.id.add_store_msg_level);
        addressLayout = findViewById(R.id.add_store_msg_address_layout);
        addressText = findViewById(R.id.add_store_msg_address);
        detailAddressEdit = findViewById(R.id.add_store_msg_address_two);
        remarksEdit = findViewById(R.id.add_store_msg_remarks);
        nextButton = findViewById(R.id.add_store_msg_next);
    }

    /**
     * Sends the four selector rows and the submit button to onClick, and the full-name field's
     * focus changes to onFocusChange.
     */
    private void bindClickListeners() {
        factoryLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // 店铺名输入框焦点变化
        fullNameEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar supportActionBar) {
        // The title is cleared, and initToolbarNavigation then sets up the navigation.
        toolbar.setTitle("");
        initToolbarNavigation();
    }
}
