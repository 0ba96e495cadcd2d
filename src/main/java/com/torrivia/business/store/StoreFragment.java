/*
 * Shows a paged, filterable list of stores under three tabs and asks the server again whenever the
 * tab, the search text or a filter changes. A tab click sets storeType, restyles the tabs, clears
 * every filter through resetFilters and calls autoRefresh, which reaches onRefresh and
 * requestStoreList with page 1; pulling up requests the next page. Four popup lists and an address
 * picker hold the filter choices. The filter fields and the search text are the shared state that
 * requestStoreList turns into query parameters. An EventBus subscription sends the view back to
 * the first tab on two refresh messages.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.StoreBean;
import com.torrivia.entity.StoreStateBean;
import app.util.AssetReader;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 经营-门店
 */
public class StoreFragment extends BaseV4Fragment implements TextView.OnEditorActionListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, TextWatcher {

    /**
     * 筛选弹窗
     */
    PopupWindow checkPopup;
    /**
     * Each popup (search type, level, join, state) has its own RecyclerView, StoreSelectAdapter
     * and item listener; all four popups inflate the same layout.
     */
    private RecyclerView checkRecyclerView;
    private StoreSelectAdapter checkAdapter;
    private StoreSelectAdapter.ItemSelectListener checkListener;
    PopupWindow levelPopup;
    private RecyclerView levelRecyclerView;
    private StoreSelectAdapter levelAdapter;
    private StoreSelectAdapter.ItemSelectListener levelListener;
    PopupWindow joinPopup;
    private RecyclerView joinRecyclerView;
    private StoreSelectAdapter joinAdapter;
    private StoreSelectAdapter.ItemSelectListener joinListener;
    String provinceLabel;
    String cityLabel;
    TextView addressText;
    private ImageView addressIcon;
    private LinearLayout stateLayout;
    TextView stateText;
    ImageView stateIcon;
    LinearLayout noDataLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    StoreAdapter storeAdapter;
    ListBean<List<StoreBean>> storeListBean;
    /**
     * The list passed to StoreAdapter when initStoreList creates it.
     */
    List<StoreBean> storeData = new ArrayList<>();
    /**
     * Sent as the "current" query parameter; starts at 1, is set back to 1 by onRefresh and is
     * raised by one in onLoadMore.
     */
    int pageNum = 1;
    /**
     * The options of the search-type, level and join popups, filled by initStateItems; each entry
     * pairs a display label with the code that is sent to the server.
     */
    private List<StoreStateBean> checkItems = new ArrayList<>();
    private List<StoreStateBean> levelItems = new ArrayList<>();
    private List<StoreStateBean> joinItems = new ArrayList<>();
    /**
     * 地址筛选
     */
    String provinceId = "";
    /**
     * Both ids are empty after resetFilters and are sent as-is in every request, so an empty value
     * goes out as an empty parameter.
     */
    String cityId = "";
    /**
     * Provinces parsed from the address asset; index i here matches index i of addressOptions1.
     */
    List<AddressAllBean> addressList = new ArrayList<>();
    /**
     * One list of city names per province, each starting with an extra first entry; see
     * loadAddressData.
     */
    private ArrayList<ArrayList<String>> addressOptions1 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> addressOptions2 = new ArrayList<>();
    /**
     * 状态筛选
     */
    PopupWindow statePopup;
    private LinearLayout threeLayout;
    private RecyclerView stateRecyclerView;
    private TextView threeText;
    private StoreSelectAdapter stateAdapter;
    private View threeLine;
    private LinearLayout addLayout;
    private StoreSelectAdapter.ItemSelectListener stateListener;
    private List<StoreStateBean> stateItems = new ArrayList<>();

    TextView countText;
    private LinearLayout checkLayout;
    TextView checkText;
    EditText searchEdit;
    private LinearLayout deleteLayout;
    /**
     * 按钮切换
     */
    private int storeType;
    private LinearLayout levelLayout;
    TextView levelText;
    ImageView levelIcon;
    private LinearLayout joinLayout;
    TextView joinText;
    ImageView joinIcon;
    private LinearLayout addressLayout;
    private LinearLayout oneLayout;
    private TextView oneText;
    /**
     * Stays null until initAddressPicker has run; onClick checks for null before showing it.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView addressPicker;
    private View oneLine;
    private LinearLayout twoLayout;
    private TextView twoText;
    private View twoLine;

    /**
     * "1" sends the search text as companyName and "2" sends it as bdName, matching the two codes
     * in checkItems; resetFilters sets it back to "1".
     */
    String filterType = "1";
    /**
     * Level, sign and company status codes are sent directly as query parameters; an empty string
     * is the "all" choice.
     */
    String dealerLevel = "";
    String signStatus = "";
    String companyStatus = "";

    /**
     * Runs on the main thread because it changes views. Both messages do the same thing: a
     * simulated click on the first tab, which selects it, clears the filters and reloads.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals("com.refresh_store_msg")) {
            onClick(oneLayout);
        }
        if (event.getMessage().equals("com.refresh_store_bd")) {
            onClick(oneLayout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup order below matters because each step relies on the ones before it.
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        // Views must be bound before any step below uses them.
        bindViews(view);
        bindClickListeners();
        // The store adapter must exist before onClick(oneLayout) further down, because that click
        // calls storeAdapter.setType.
        initStoreList();
        initStateItems();
        // The lists and listeners are created before the popups because each popup adapter
        // receives the item list and the listener reference when it is built. A listener assigned
        // after that would not reach the adapter.
        initListeners();
        initCheckPopup();
        initLevelPopup();
        initJoinPopup();
        initStatePopup();
        // Selects the first tab on start, which resets the filters and starts the first load.
        onClick(oneLayout);
        // Runs after the first load has started. Until the picker is built, tapping the area
        // filter only shows a wait message.
        loadAddressData();
        // Paired with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check guards unregister in case registration never happened, for example when
        // onCreateView did not run.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The three tab cases follow the same steps. storeType is assigned first because both
        // updateTabStyle and resetFilters depend on it.
        switch (view.getId()) {
            case R.id.store_one_layout://二级经销商
                storeType = 0;
                updateTabStyle(storeType);//状态改变
                // resetFilters reads storeType to choose the search hint and whether the add
                // button shows, so it must come after the assignment.
                resetFilters();//状态重置
                storeAdapter.setType(storeType);
                // Leads to onRefresh, so the new tab loads from page 1 with the filters just
                // cleared.
                refreshLayout.autoRefresh();
                // The level and join filters are shown only on the first tab; the other two tabs
                // hide them.
                levelLayout.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.store_two_layout://一级经销商
                storeType = 1;
                updateTabStyle(storeType);//状态改变
                resetFilters();//状态重置
                storeAdapter.setType(storeType);
                refreshLayout.autoRefresh();
                levelLayout.setVisibility(View.GONE);
                joinLayout.setVisibility(View.GONE);
                break;
            case R.id.store_three_layout://主机厂
                storeType = 2;
                updateTabStyle(storeType);//状态改变
                resetFilters();//状态重置
                storeAdapter.setType(storeType);
                refreshLayout.autoRefresh();
                levelLayout.setVisibility(View.GONE);
                joinLayout.setVisibility(View.GONE);
                break;
            case R.id.store_add://添加
                Intent intent = new Intent(context, AddStoreMsgActivity.class);
                // isJia is true only when storeType is 0.
                intent.putExtra("isJia", storeType != 0 ? false : true);
                startActivity(intent);
                break;
            case R.id.store_check://选择搜索类型
                // Every filter popup opens below its anchor view; the level, join and state popups
                // all use stateLayout as their anchor.
                checkPopup.showAsDropDown(checkLayout);
                break;
            case R.id.store_edit_delete://删除
                // Clearing the text fires onTextChanged, which hides this delete button again.
                searchEdit.setText("");
                break;
            case R.id.store_level_layout:
                levelPopup.showAsDropDown(stateLayout);
                // While the popup is open, its label turns blue and its arrow icon is swapped.
                levelText.setTextColor(getResources().getColor(R.color.sales_blue));
                levelIcon.setImageResource(R.drawable.icon_shangjiantou);
                break;
            case R.id.store_join_layout:
                joinPopup.showAsDropDown(stateLayout);
                joinText.setTextColor(getResources().getColor(R.color.sales_blue));
                joinIcon.setImageResource(R.drawable.icon_shangjiantou);
                break;
            case R.id.store_address_layout:
                if (addressPicker != null) {
                    addressPicker.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            case R.id.store_state_layout:
                statePopup.showAsDropDown(stateLayout);
                stateText.setTextColor(getResources().getColor(R.color.sales_blue));
                stateIcon.setImageResource(R.drawable.icon_shangjiantou);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. It hides the keyboard and reloads from
        // page 1 with the current text, returning true to consume the event. Every other action
        // returns false and keeps its default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                hideSoftInput();
                refreshLayout.autoRefresh();
                return true;
            default:
                break;
        }
        return false;
    }

    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A pull-down always starts again from the first page.
        pageNum = 1;
        requestStoreList();
    }

    // 上拉加载
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page number goes up before the request: after the first page pageNum is 1, so the
        // next pull-up asks for current=2.
        pageNum++;
        requestStoreList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText rather than s; both hold the same text. The delete button shows only
        // while there is at least one character.
        if (searchEdit.getText().toString().length() > 0) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void initListeners() {
        // Each listener is given this fragment so it can act on the fragment's fields and views.
        checkListener = new CheckItemListener(this);
        levelListener = new LevelItemListener(this);
        joinListener = new JoinItemListener(this);
        stateListener = new StateItemListener(this);
    }

    /**
     * Builds the search-type popup: a three-column grid of checkItems inside a focusable,
     * full-width popup. The background drawable together with outside-touchable lets a tap outside
     * close it, and the dismiss listener runs however the popup is closed.
     */
    private void initCheckPopup() {
        checkAdapter = new StoreSelectAdapter(context, checkItems, checkListener);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_store, null, false);
        checkRecyclerView = popupView.findViewById(R.id.pop_select_store_recyclerview);
        checkRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        checkRecyclerView.setAdapter(checkAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(new CheckCancelListener(this));
        checkPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        checkPopup.setBackgroundDrawable(new ColorDrawable());
        checkPopup.setOutsideTouchable(true);
        checkPopup.setOnDismissListener(new CheckDismissListener(this));
    }

    /**
     * An empty code marks the "all" entry of each group. The defaults that resetFilters writes
     * (filterType "1", the others "") match the first check item and the "all" entries.
     */
    private void initStateItems() {
        checkItems.add(new StoreStateBean("入驻方", "1"));
        checkItems.add(new StoreStateBean("BD人员", "2"));

        levelItems.add(new StoreStateBean("全部", ""));
        levelItems.add(new StoreStateBean("A级", "A"));
        levelItems.add(new StoreStateBean("B级", "B"));
        levelItems.add(new StoreStateBean("C级", "C"));

        joinItems.add(new StoreStateBean("全部", ""));
        joinItems.add(new StoreStateBean("已加盟", "2"));
        joinItems.add(new StoreStateBean("未加盟", "1"));

        stateItems.add(new StoreStateBean("全部", ""));
        stateItems.add(new StoreStateBean("待准入", "3"));
        stateItems.add(new StoreStateBean("启用", "1"));
        stateItems.add(new StoreStateBean("禁用", "0"));
    }

    /**
     * Built the same way as initCheckPopup, with joinItems and the join listeners.
     */
    private void initJoinPopup() {
        joinAdapter = new StoreSelectAdapter(context, joinItems, joinListener);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_store, null, false);
        joinRecyclerView = popupView.findViewById(R.id.pop_select_store_recyclerview);
        joinRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        joinRecyclerView.setAdapter(joinAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(new JoinCancelListener(this));
        joinPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        joinPopup.setBackgroundDrawable(new ColorDrawable());
        joinPopup.setOutsideTouchable(true);
        joinPopup.setOnDismissListener(new JoinDismissListener(this));
    }

    /**
     * Built the same way as initCheckPopup, with levelItems and the level listeners.
     */
    private void initLevelPopup() {
        levelAdapter = new StoreSelectAdapter(context, levelItems, levelListener);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_store, null, false);
        levelRecyclerView = popupView.findViewById(R.id.pop_select_store_recyclerview);
        levelRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        levelRecyclerView.setAdapter(levelAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(new LevelCancelListener(this));
        levelPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        levelPopup.setBackgroundDrawable(new ColorDrawable());
        levelPopup.setOutsideTouchable(true);
        levelPopup.setOnDismissListener(new LevelDismissListener(this));
    }

    /**
     * Built the same way as initCheckPopup, with stateItems and the state listeners.
     */
    private void initStatePopup() {
        stateAdapter = new StoreSelectAdapter(context, stateItems, stateListener);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_store, null, false);
        stateRecyclerView = popupView.findViewById(R.id.pop_select_store_recyclerview);
        stateRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        stateRecyclerView.setAdapter(stateAdapter);
        popupView.findViewById(R.id.pop_select_store_cancel).setOnClickListener(new StateCancelListener(this));
        statePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        statePopup.setBackgroundDrawable(new ColorDrawable());
        statePopup.setOutsideTouchable(true);
        statePopup.setOnDismissListener(new StateDismissListener(this));
    }

    /**
     * The fragment itself handles clicks, editor actions, text changes, refresh and load-more;
     * onClick tells the views apart by their ids.
     */
    private void bindClickListeners() {
        oneLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        levelLayout.setOnClickListener(this);
        joinLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    private void initStoreList() {
        // Store rows are shown as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        storeAdapter = new StoreAdapter(context, storeData);
        recyclerView.setAdapter(storeAdapter);
    }

    /**
     * Builds one GET request from the current tab, search text, filters and page, and hands the
     * reply to StoreListCallback.
     */
    private void requestStoreList() {
        String url = "https://service.example/api/trade/secondaryDealer";
        // storeType 0, or any value other than 1 and 2, keeps the secondary-dealer endpoint.
        switch (storeType) {
            case 1: {//一级经销商
                url = "https://service.example/api/trade/primaryDealer";
                break;
            }
            case 2: {//主机厂
                url = "https://service.example/api/trade/mainEnginePlant";
                break;
            }
        }
        GetRequest dealerRequest = com.lzy.okgo.OkGo
                .get(url);
        // The search text goes into exactly one of the two name parameters. For example, with
        // filterType "2" and the text " abc ", companyName is "" and bdName is "abc".
        dealerRequest.params("companyName", filterType.equals("1") ? searchEdit.getText().toString().trim() : "");
        dealerRequest.params("bdName", filterType.equals("2") ? searchEdit.getText().toString().trim() : "");
        dealerRequest.params("companyStatus", companyStatus);//经销商状态
        dealerRequest.params("provinceId", provinceId);
        dealerRequest.params("cityId", cityId);
        dealerRequest.params("secondaryDealerLevel", dealerLevel);
        dealerRequest.params("signStatus", signStatus);
        // Pages hold 10 rows; current comes from pageNum.
        dealerRequest.params("current", pageNum);
        dealerRequest.params("size", 10);
        dealerRequest.execute(new StoreListCallback(this));
    }

    /**
     * Reads the address asset synchronously, parses it into province beans and builds the picker's
     * city lists before creating the picker.
     */
    private void loadAddressData() {
        String assetData = AssetReader.readAsset(context, "address.json");
        List<AddressAllBean> addressBeans = JSON.parseArray(assetData, AddressAllBean.class);
        addressList.addAll(addressBeans);
        for (int i = 0; i < addressList.size(); i++) {
            ArrayList<String> addressOption1;
            ArrayList<ArrayList<String>> addressOption2;
            addressOption1 = new ArrayList<>();
            addressOption2 = new ArrayList<>();
            // For each province, j walks its cities and k walks each city's areas.
            for (int j = 0; j < addressList.get(i).getChildren().size(); j++) {
                String cityName = addressList.get(i).getChildren().get(j).getLabel();
                // An extra first entry is inserted only when the first city is reached. A province
                // with cities A and B gives [不限, A, B], so city j sits at index j + 1, and a
                // province with no cities gives an empty list.
                if (j == 0) {
                    addressOption1.add("不限");
                }
                addressOption1.add(cityName);
                ArrayList<String> areaArrays = new ArrayList<>();
                for (int k = 0; k < addressList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    String areaName = addressList.get(i).getChildren().get(j).getChildren().get(k).getLabel();
                    areaArrays.add(areaName);
                    addressOption2.add(areaArrays);
                }
            }
            // The lists are added in province order, so addressOptions1.get(i) belongs to
            // addressList.get(i).
            addressOptions1.add(addressOption1);
            addressOptions2.add(addressOption2);
        }
        // Called only after the option lists are complete, since the picker is filled from them.
        initAddressPicker();
    }

    private void initAddressPicker() {
        // Choosing an area is handled by AddressSelectListener; the cancel button, labelled 清空,
        // calls AddressDismissListener.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new AddressSelectListener(this));
        builder.addOnCancelClickListener(new AddressDismissListener(this));
        builder.setCancelText("清空");
        builder.setSubmitColor(context.getResources().getColor(R.color.sales_blue));
        builder.setCancelColor(context.getResources().getColor(R.color.black_66));
        // A tap outside the picker also cancels it.
        builder.setOutSideCancelable(true);
        // Assigning the field here means onClick no longer shows the wait message. The next line
        // sets two-level data that pairs each province in addressList with its city names in
        // addressOptions1.
        addressPicker = builder.build();
        //二级联动
        addressPicker.setPicker(addressList, addressOptions1);
    }

    /**
     * Puts every filter value and label back to its default, then fits the search bar to the
     * current tab. It must be called after storeType is set.
     */
    private void resetFilters() {
        provinceLabel = "";
        cityLabel = "";
        provinceId = "";
        cityId = "";
        filterType = "1";
        dealerLevel = "";
        signStatus = "";
        companyStatus = "";
        levelText.setText("级别");
        joinText.setText("加盟");
        addressText.setText("区域");
        stateText.setText("状态");
        // The main engine plant tab (storeType 2) hides the search-type selector and the add
        // button and uses its own hint; the other two tabs show both and reset the selector label.
        if (storeType != 2) {
            checkLayout.setVisibility(View.VISIBLE);
            checkText.setText("入驻方");
            searchEdit.setHint("搜索入驻方");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            checkLayout.setVisibility(View.GONE);
            searchEdit.setHint("搜索主机厂");
            addLayout.setVisibility(View.GONE);
        }
        // Also hides the delete button through onTextChanged; the count shows zero until new
        // results arrive.
        searchEdit.setText("");
        countText.setText("共0条");
    }

    /**
     * Every view used later is looked up here once; later steps would fail on a null view if an id
     * were missing from the layout.
     */
    private void bindViews(View view) {
        oneLayout = view.findViewById(R.id.store_one_layout);
        oneText = view.findViewById(R.id.store_one);
        oneLine = view.findViewById(R.id.store_one_line);
        twoLayout = view.findViewById(R.id.store_two_layout);
        twoText = view.findViewById(R.id.store_two);
        twoLine = view.findViewById(R.id.store_two_line);
        threeLayout = view.findViewById(R.id.store_three_layout);
        threeText = view.findViewById(R.id.store_three);
        threeLine = view.findViewById(R.id.store_three_line);
        addLayout = view.findViewById(R.id.store_add);
        countText = view.findViewById(R.id.store_num);
        checkLayout = view.findViewById(R.id.store_check);
        checkText = view.findViewById(R.id.store_check_text);
        searchEdit = view.findViewById(R.id.store_edit);
        deleteLayout = view.findViewById(R.id.store_edit_delete);
        levelLayout = view.findViewById(R.id.store_level_layout);
        levelText = view.findViewById(R.id.store_level);
        levelIcon = view.findViewById(R.id.store_level_iv);
        joinLayout = view.findViewById(R.id.store_join_layout);
        joinText = view.findViewById(R.id.store_join);
        joinIcon = view.findViewById(R.id.store_join_iv);
        addressLayout = view.findViewById(R.id.store_address_layout);
        addressText = view.findViewById(R.id.store_address);
        addressIcon = view.findViewById(R.id.store_address_iv);
        stateLayout = view.findViewById(R.id.store_state_layout);
        stateText = view.findViewById(R.id.store_state);
        stateIcon = view.findViewById(R.id.store_state_iv);
        noDataLayout = view.findViewById(R.id.store_no_data);
        refreshLayout = view.findViewById(R.id.store_refreshlayout);
        recyclerView = view.findViewById(R.id.store_recyclerview);
    }

    /**
     * The selected tab is drawn at size 24 in bold with its underline shown, and the other two at
     * size 16, plain, with their underlines hidden. For example, type 1 enlarges the second tab
     * only. Any other value changes nothing.
     */
    private void updateTabStyle(int type) {
        switch (type) {
            case 0:
                oneText.setTextSize(24);
                oneText.getPaint().setFakeBoldText(true);
                oneLine.setVisibility(View.VISIBLE);
                twoText.setTextSize(16);
                twoText.getPaint().setFakeBoldText(false);
                twoLine.setVisibility(View.GONE);
                threeText.setTextSize(16);
                threeText.getPaint().setFakeBoldText(false);
                threeLine.setVisibility(View.GONE);
                break;
            case 1:
                oneText.setTextSize(16);
                oneText.getPaint().setFakeBoldText(false);
                oneLine.setVisibility(View.GONE);
                twoText.setTextSize(24);
                twoText.getPaint().setFakeBoldText(true);
                twoLine.setVisibility(View.VISIBLE);
                threeText.setTextSize(16);
                threeText.getPaint().setFakeBoldText(false);
                threeLine.setVisibility(View.GONE);
                break;
            case 2:
                oneText.setTextSize(16);
                oneText.getPaint().setFakeBoldText(false);
                oneLine.setVisibility(View.GONE);
                twoText.setTextSize(16);
                twoText.getPaint().setFakeBoldText(false);
                twoLine.setVisibility(View.GONE);
                threeText.setTextSize(24);
                threeText.getPaint().setFakeBoldText(true);
                threeLine.setVisibility(View.VISIBLE);
                break;
        }
    }
}
