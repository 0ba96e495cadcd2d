/*
 * Lists dealers not yet bound to the primary dealer whose id arrives as the "id" extra. The user
 * can narrow them by company-name search, level, sign status and region, and can post the checked
 * ones for binding. Every filter change ends in refreshLayout.autoRefresh(), whose onRefresh
 * resets pageIndex to 1 and calls loadUnboundFranchisees; that method reads the search text and
 * filter fields at request time, and onLoadMore reuses it for the next page. The level and
 * sign-status popups share one layout and adapter class, and the region picker is built from a
 * bundled JSON asset during onCreate.
 */
package com.torrivia.business.store;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.BindFranTBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.StoreBean;
import com.torrivia.entity.StoreStateBean;
import app.util.AssetReader;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//绑定加盟商列表
public class BindingFranchiseeActivity extends BaseAppCompatActivity implements TextWatcher,
        TextView.OnEditorActionListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    private EditText searchEditText;
    private LinearLayout deleteLayout;
    private LinearLayout levelLayout;
    TextView levelText;
    ImageView levelIcon;
    private LinearLayout joinLayout;
    TextView joinText;
    ImageView joinIcon;
    private LinearLayout addressLayout;
    TextView addressText;
    private ImageView addressIcon;
    SmartRefreshLayout refreshLayout;
    LinearLayout noDataLayout;
    RecyclerView recyclerView;
    private TextView okButton;
    PopupWindow levelPopup;
    private RecyclerView levelRecycler;
    private StoreSelectAdapter levelAdapter;
    private StoreSelectAdapter.ItemSelectListener levelListener;
    private List<StoreStateBean> levelList = new ArrayList<>();
    private List<StoreStateBean> joinStateList = new ArrayList<>();
    PopupWindow joinPopup;
    private RecyclerView joinRecycler;
    private StoreSelectAdapter joinAdapter;
    private StoreSelectAdapter.ItemSelectListener joinListener;
    FranchiseeAdapter storeAdapter;
    /**
     * Filter values sent with every list request. Each starts as an empty string, which is also
     * the type of its popup's "全部" entry, so choosing "全部" puts the field back to its starting
     * value.
     */
    String secondaryDealerLevel = "";
    String signStatus = "";
    /**
     * Region filters sent with every list request; no method in this class assigns them after
     * their empty start.
     */
    String provinceId = "";
    String cityId = "";
    //省市区信息
    List<AddressAllBean> addressList = new ArrayList<>();
    //省市区选项卡
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * One list of city labels per province, index-aligned with addressList; loadAddressData fills
     * it and it becomes the picker's second column.
     */
    private ArrayList<ArrayList<String>> levelCityData = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> levelAreaData = new ArrayList<>();
    String addressLabel;
    String addressCode;
    ListBean<List<StoreBean>> storeListBean;
    /**
     * The OK button scans this list's isCheck flags to build the ids it submits.
     */
    List<StoreBean> storeList = new ArrayList<>();
    /**
     * One-based page number sent as "current". onRefresh resets it to 1 and onLoadMore advances it.
     */
    int pageIndex = 1;
    /**
     * Read from the "id" extra; sent as notInPrimaryDealerId with list requests and as
     * primaryDealerId in the binding post.
     */
    private String primaryDealerId;
    /**
     * Rebuilt from the checked rows on every OK press, then posted as secondaryDealerIdList.
     */
    private ArrayList<String> secondaryDealerIds = new ArrayList<>();

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("绑定加盟商");
        setupStatusBar();
    }


    /**
     * The order of calls matters. initListeners must run before initLevelPopup and initJoinPopup,
     * which pass levelListener and joinListener into their adapters. initStateData runs first so
     * those adapters receive filled option lists, and initViews comes before everything that
     * touches a view field. The first page is requested at once, with every filter empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_franchisee);
        primaryDealerId = getIntent().getStringExtra("id");
        initStateData();
        initViews();
        bindEvents();
        initRecycler();
        initListeners();
        initLevelPopup();
        initJoinPopup();
        loadAddressData();
        //加载数据
        loadUnboundFranchisees();
    }

    //加载加盟商数据
    private void loadUnboundFranchisees() {
        // The parameters are read fresh on each call, so a filter handler only has to update its
        // field and trigger a refresh. The search text is trimmed and the page size is fixed at
        // 10; for example, after a refresh and two load-mores pageIndex is 3, so this requests
        // page 3 of size 10.
        GetRequest request = (GetRequest) OkGo
                .<String>get("https://app.example/api/trade/secondaryDealer/primaryDealer/unbinding")
                .params("companyName", searchEditText.getText().toString().trim())
                .params("provinceId", provinceId)
                .params("cityId", cityId)
                .params("notInPrimaryDealerId", primaryDealerId)
                .params("secondaryDealerLevel", secondaryDealerLevel)
                .params("signStatus", signStatus)
                .params("current", pageIndex)
                .params("size", 10);
        request.execute(new FranchiseeListCallback(this));
    }

    /**
     * Both listeners work the same way. They store the picked option's type in the matching filter
     * field, restart from page 1 through autoRefresh, show the option's name in blue with the up
     * arrow, and close the popup. Because the name replaces the default label, the dismiss handler
     * keeps the label blue afterwards.
     */
    private void initListeners() {
        levelListener = new StoreSelectAdapter.ItemSelectListener() {
            @Override
            public void selectItem(StoreStateBean storeStateBean) {
                levelAdapter.setSelectType(storeStateBean.type);
                secondaryDealerLevel = storeStateBean.type;
                refreshLayout.autoRefresh();
                levelText.setTextColor(getResources().getColor(R.color.sales_blue));
                levelIcon.setImageResource(R.drawable.icon_shangjiantou);
                levelText.setText(storeStateBean.name);
                if (levelPopup.isShowing()) {
                    levelPopup.dismiss();
                }

            }
        };
        joinListener = new StoreSelectAdapter.ItemSelectListener() {
            @Override
            public void selectItem(StoreStateBean storeStateBean) {
                joinAdapter.setSelectType(storeStateBean.type);
                signStatus = storeStateBean.type;
                refreshLayout.autoRefresh();
                joinText.setTextColor(getResources().getColor(R.color.sales_blue));
                joinIcon.setImageResource(R.drawable.icon_shangjiantou);
                joinText.setText(storeStateBean.name);
                if (joinPopup.isShowing()) {
                    joinPopup.dismiss();
                }

            }
        };
    }

    //初始化店铺状态数据
    private void initStateData() {
        // Each option pairs a display name with the type sent to the server, and "全部" maps to an
        // empty type.
        levelList.add(new StoreStateBean("全部", ""));
        levelList.add(new StoreStateBean("A级", "A"));
        levelList.add(new StoreStateBean("B级", "B"));
        levelList.add(new StoreStateBean("C级", "C"));
        joinStateList.add(new StoreStateBean("全部", ""));
        // Sign-status codes sent as signStatus: "2" for 已加盟 and "1" for 未加盟.
        joinStateList.add(new StoreStateBean("已加盟", "2"));
        joinStateList.add(new StoreStateBean("未加盟", "1"));
    }

    //选择加盟框
    private void initJoinPopup() {
        joinAdapter = new StoreSelectAdapter(mContext, joinStateList, joinListener);
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_store, null, false);
        joinRecycler = (RecyclerView) popupView.findViewById(R.id.pop_select_store_recyclerview);
        joinRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        joinRecycler.setAdapter(joinAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (joinPopup.isShowing()) {
                            joinPopup.dismiss();
                        }
                    }
                });
        // A focusable popup with a background drawable and outside touches enabled. Tapping
        // outside it or on the cancel view dismisses it and runs the dismiss listener below.
        joinPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);
        joinPopup.setBackgroundDrawable(new ColorDrawable());
        joinPopup.setOutsideTouchable(true);
        // Always turns the arrow back down. The text goes grey only while the label still reads
        // "加盟"; no option name equals that, so once any option has been chosen the label stays
        // blue.
        joinPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String text = joinText.getText().toString();
                joinIcon.setImageResource(R.drawable.icon_xiajiantou);
                if (text.equals("加盟")) {
                    joinText.setTextColor(getResources().getColor(R.color.black_33));
                } else {
                    joinText.setTextColor(getResources().getColor(R.color.sales_blue));
                }
            }
        });
    }

    //加载等级选择框
    private void initLevelPopup() {
        levelAdapter = new StoreSelectAdapter(mContext, levelList, levelListener);
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_store, null, false);
        levelRecycler = (RecyclerView) popupView.findViewById(R.id.pop_select_store_recyclerview);
        levelRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        levelRecycler.setAdapter(levelAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (levelPopup.isShowing()) {
                            levelPopup.dismiss();
                        }
                    }
                });
        levelPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);
        levelPopup.setBackgroundDrawable(new ColorDrawable());
        levelPopup.setOutsideTouchable(true);
        levelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String text = levelText.getText().toString();
                levelIcon.setImageResource(R.drawable.icon_xiajiantou);
                if (text.equals("等级")) {
                    levelText.setTextColor(getResources().getColor(R.color.black_33));
                } else {
                    levelText.setTextColor(getResources().getColor(R.color.sales_blue));
                }
            }
        });
    }

    //填写监听
    private void bindEvents() {
        searchEditText.setOnEditorActionListener(this);
        searchEditText.addTextChangedListener(this);
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        // The filter bars, the clear button and the OK button all go to onClick below.
        levelLayout.setOnClickListener(this);
        joinLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Runs on pull-down and on every autoRefresh call. Resetting to page 1 makes each new filter
     * or search fetch from the first page.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadUnboundFranchisees();

    }

    /**
     * The page number is advanced before the request, so pageIndex already holds the page being
     * loaded.
     */
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex++;
        loadUnboundFranchisees();


    }

    //初始化recyclerview
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeAdapter = new FranchiseeAdapter(mContext, storeList);
        recyclerView.setAdapter(storeAdapter);
    }

    //初始化控件
    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.binding_franchisee_edit);
        deleteLayout = (LinearLayout) findViewById(R.id.binding_franchisee_edit_delete);
        levelLayout = (LinearLayout) findViewById(R.id.binding_franchisee_level_layout);
        levelText = (TextView) findViewById(R.id.binding_franchisee_level);
        levelIcon = (ImageView) findViewById(R.id.binding_franchisee_level_iv);
        joinLayout = (LinearLayout) findViewById(R.id.binding_franchisee_join_layout);
        joinText = (TextView) findViewById(R.id.binding_franchisee_join);
        joinIcon = (ImageView) findViewById(R.id.binding_franchisee_join_iv);
        addressLayout = (LinearLayout) findViewById(R.id.binding_franchisee_address_layout);
        addressText = (TextView) findViewById(R.id.binding_franchisee_address);
        addressIcon = (ImageView) findViewById(R.id.binding_franchisee_address_iv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.binding_franchisee_refreshlayout);
        noDataLayout = (LinearLayout) findViewById(R.id.binding_franchisee_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.binding_franchisee_recycler);
        okButton = (TextView) findViewById(R.id.binding_franchisee_ok);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opening a popup paints its bar blue with the up arrow; the popup's dismiss listener
            // undoes this unless an option was chosen.
            case R.id.binding_franchisee_level_layout: {
                levelPopup.showAsDropDown(levelLayout);
                levelText.setTextColor(getResources().getColor(R.color.sales_blue));
                levelIcon.setImageResource(R.drawable.icon_shangjiantou);
                break;
            }
            case R.id.binding_franchisee_join_layout: {
                joinPopup.showAsDropDown(levelLayout);
                joinText.setTextColor(getResources().getColor(R.color.sales_blue));
                joinIcon.setImageResource(R.drawable.icon_shangjiantou);
                break;
            }
            // setText("") also fires onTextChanged, which hides the clear button. The refresh then
            // queries with an empty companyName.
            case R.id.binding_franchisee_edit_delete: {
                searchEditText.setText("");
                refreshLayout.autoRefresh();
                break;
            }
            // pickerView is built at the end of loadAddressData during onCreate; the toast covers
            // the case where it is still null.
            case R.id.binding_franchisee_address_layout: {
                //弹出地址选择
                if (pickerView != null) {
                    pickerView.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            }
            // Collects, in list order, the id of every row in storeList whose isCheck is set. When
            // nothing is checked, an empty list is still posted.
            case R.id.binding_franchisee_ok: {
                secondaryDealerIds.clear();
                for (StoreBean storeBean : storeList) {
                    if (storeBean.isCheck) {
                        secondaryDealerIds.add(storeBean.id);
                    }
                }
                submitBinding();
                break;
            }
        }
    }

    //提交选中的加盟商
    private void submitBinding() {
        // Serializes the bean with fastjson and parses the text into an org.json JSONObject for
        // upJson. If parsing throws, the stack trace is printed and jsonObject stays null.
        BindFranTBean bean = new BindFranTBean();
        bean.primaryDealerId = primaryDealerId;
        bean.secondaryDealerIdList = secondaryDealerIds;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = (PostRequest) OkGo
                .<String>post("https://app.example/api/trade/companyJoint/secondaryDealer")
                .upJson(jsonObject);
        request.execute(new BindFranchiseeCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shows the clear button only while the box holds text, whitespace-only text included.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchEditText.getText().toString().length() > 0) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Consumes only the keyboard's search action, which hides the keyboard and refreshes from page
     * 1 with the current text. Any other action returns false so default handling continues.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    //加载地址选择框
    private void initAddressPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext,
                new AddressSelectListener(this));
        builder.addOnCancelClickListener(new AddressClearListener(this));
        builder.setCancelText("清空");
        builder.setSubmitColor(mContext.getResources().getColor(R.color.sales_blue));
        builder.setCancelColor(mContext.getResources().getColor(R.color.black_66));
        builder.setOutSideCancelable(true);
        pickerView = builder.build();
        pickerView.setPicker(addressList, levelCityData);
    }

    //加载地址选择器的数据
    private void loadAddressData() {
        //从asset文件夹下获取地址数据json
        String addressStr = AssetReader.readAsset(mContext, "address.json");
        //json字符串转为集合数据
        List<AddressAllBean> tempList = JSON.parseArray(addressStr, AddressAllBean.class);
        addressList.addAll(tempList);
        //将数据加载到选择器中
        for (int i = 0; i < addressList.size(); i++) {
            ArrayList<String> cityItemData = new ArrayList<>();
            ArrayList<ArrayList<String>> areaItemData = new ArrayList<>();
            for (int j = 0; j < addressList.get(i).getChildren().size(); j++) {
                String label = addressList.get(i).getChildren().get(j).getLabel();
                if (j == 0) {
                    cityItemData.add("不限");
                }
                cityItemData.add(label);
                ArrayList<String> areaCellData = new ArrayList<>();
                for (int k = 0;
                     k < addressList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    String areaLabel = addressList.get(i).getChildren().get(j).getChildren()
                            .get(k).getLabel();
                    areaCellData.add(areaLabel);
                    areaItemData.add(areaCellData);
                }
            }
            levelCityData.add(cityItemData);
            levelAreaData.add(areaItemData);
        }
        // Called last so the picker receives the finished lists.
        initAddressPicker();
    }
}
