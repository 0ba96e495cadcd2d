/*
 * Lists warehouse vehicles in pages of 10, filtered by VIN text or franchisee, and by vehicle,
 * sale and damage status. Intent flags can preset the vehicle status to "3" or the sale status to
 * "4", with the matching grid cells preselected. Every reload goes through SmartRefreshLayout:
 * autoRefresh triggers onRefresh, which resets to page 1 before loadStockList; load-more advances
 * the page. Results go to StockListCallback and franchisees to FranchiseeCallback. The filter
 * drawer is locked closed and opens only from the filter button. A dialog switches the search
 * between a VIN field and a franchisee picker.
 */
package com.torrivia.business.stock;

import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.ChooseTypeAdapter;
import com.torrivia.dialog.ChooseDialog;
import com.torrivia.entity.ChooseTypeBean;
import com.torrivia.entity.FranchiseeBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.StockListBean;
import com.torrivia.util.NetworkUtil;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StockListActivity extends BaseAppCompatActivity
        implements TextView.OnEditorActionListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
        ChooseDialog.OnSelectListener, TextWatcher {

    private LinearLayout backButton;//返回

    LinearLayout noDataLayout;//无数据界面
    DrawerLayout drawerLayout;//侧滑主界面
    private LinearLayout checkLayout;//筛选条件
    private TextView checkText;//筛选条件text
    private ImageView searchIcon;//搜索icon
    private EditText searchEdit;//搜索框
    private LinearLayout clearButton;//清除按钮
    TextView franchiseeText;//选择加盟商
    private TextView chooseText;//筛选
    private TextView resetText;//重置

    private TextView filterOkText;//确定
    SmartRefreshLayout refreshLayout;
    RecyclerView stockRecyclerView;
    StockListAdapter stockAdapter;
    List<StockListBean> stockList = new ArrayList<>();
    //筛选条件初始化
    List<ChooseTypeBean> carTypes = new ArrayList<>();//车辆状态筛选
    List<ChooseTypeBean> saleTypes = new ArrayList<>();//售卖状态筛选
    List<ChooseTypeBean> damageTypes = new ArrayList<>();//损伤筛选
    /**
     * An empty string on any of these four fields means no filter on that field; each is sent as a
     * request parameter.
     */
    String physicalStatus = "";//车辆状态
    String sellStatus = "";//售卖状态
    String damageStatus = "";//车辆损伤
    String holderId = "";//加盟商

    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    int currentPage = 1;
    ListBean<List<StockListBean>> stockPage;

    private RecyclerView carRecyclerView;//车辆筛选界面
    private ChooseTypeAdapter carAdapter;//车辆筛选
    private RecyclerView saleRecyclerView;//售卖状态筛选
    private ChooseTypeAdapter saleAdapter;//售卖状态筛选
    private RecyclerView damageRecyclerView;//损伤筛选
    private ChooseTypeAdapter damageAdapter;//损伤筛选

    private ChooseDialog filterPopup;//筛选弹框
    private com.bigkoo.pickerview.view.OptionsPickerView franchiseePicker;//加盟商

    private List<String> filterNames = new ArrayList<>();//筛选
    List<FranchiseeBean> franchisees = new ArrayList<>();//加盟商数据

    /**
     * Both flags come from intent extras and default to false.
     */
    private boolean firstSales;//是否从销售跳转过来的
    private boolean firstInventory;//是否从库存跳转过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);

        //判断跳转得到界面
        firstInventory = getIntent().getBooleanExtra("isFirstKc", false);
        firstSales = getIntent().getBooleanExtra("isFirstXs", false);
        //选择对应的筛选条件类型
        if (firstInventory) {
            // "3" is the code of the entry at index 3 of carTypes; initRecyclerViews preselects
            // that index so the grid matches this filter.
            physicalStatus = "3";
        }
        if (firstSales) {
            // "4" is the code at index 4 of saleTypes, which initRecyclerViews preselects.
            sellStatus = "4";
        }

        // The filter lists must be filled before initRecyclerViews builds adapters over them, and
        // the views must be found before setListeners and the adapters use them. The presets above
        // are set first, so the first loadStockList already applies them.
        initFilterData();//筛选
        initViews();
        setListeners();
        initRecyclerViews();
        initFilterPopup();
        updateSearchTypeView();
        loadStockList();
        loadFranchisees();
    }

    /**
     * toolbar 设置
     *
     * @param toolbar
     * @param actionBar
     */
    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stock_list_back:
                //退出
                finish();
                break;
            case R.id.stock_list_check:
                //选择筛选条件
                filterPopup.show();
                break;
            case R.id.stock_list_choose:
                //点击筛选
                //隐藏软键盘
                hideSoftInput();
                //打开侧滑栏
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.stock_list_edit_delete:
                //清除按钮
                searchEdit.setText("");
                // Clearing the text also fires onTextChanged, which hides this button; autoRefresh
                // then reloads from page 1 without a VIN filter.
                refreshLayout.autoRefresh();
                break;
            case R.id.stock_list_choose_reset:
                //筛选区域重置
                physicalStatus = "";
                sellStatus = "";
                damageStatus = "";

                carAdapter.setSelectedPosition(0);
                saleAdapter.setSelectedPosition(0);
                damageAdapter.setSelectedPosition(0);
                //刷新界面
                refreshLayout.autoRefresh();
                //关闭drawerLayout
                drawerLayout.closeDrawers();
                break;
            case R.id.stock_list_choose_ok:
                //筛选区域确定
                //刷新界面
                refreshLayout.autoRefresh();
                //关闭drawerLayout
                drawerLayout.closeDrawers();
                break;
            case R.id.stock_list_franchisee:
                //选择加盟商
                franchiseePicker.show();
                break;
        }
    }

    /**
     * 控件定义
     */
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.stock_list_back);//返回
        noDataLayout = (LinearLayout) findViewById(R.id.stock_list_no_data);//无数据界面
        drawerLayout = (DrawerLayout) findViewById(R.id.stock_list_drawerlayout);//侧滑主界面布局
        checkLayout = (LinearLayout) findViewById(R.id.stock_list_check);//筛选条件
        checkText = (TextView) findViewById(R.id.stock_list_check_text);//具体筛选条件text
        searchIcon = (ImageView) findViewById(R.id.stock_list_search_iv);//搜索icon
        searchEdit = (EditText) findViewById(R.id.stock_list_edit);//车架号搜索
        clearButton = (LinearLayout) findViewById(R.id.stock_list_edit_delete);//清除按钮
        franchiseeText = (TextView) findViewById(R.id.stock_list_franchisee);//加盟商筛选
        chooseText = (TextView) findViewById(R.id.stock_list_choose);//筛选
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.stock_list_refreshlayout);//刷新
        stockRecyclerView = (RecyclerView) findViewById(R.id.stock_list_recyclerview);//车辆库存列表

        resetText = (TextView) findViewById(R.id.stock_list_choose_reset);//重置
        filterOkText = (TextView) findViewById(R.id.stock_list_choose_ok);//确定

        carRecyclerView = (RecyclerView) findViewById(R.id.stock_list_choose_car_recyclerview);//车辆状态
        saleRecyclerView = (RecyclerView) findViewById(R.id.stock_list_choose_sale_recyclerview);//售卖状态
        damageRecyclerView = (RecyclerView) findViewById(R.id.stock_list_choose_damage_recyclerview);//汽车损伤

    }

    /**
     * 请求车辆库存列表
     */
    private void loadStockList() {
        // VIN is trimmed; unset filters go as empty strings. Page size is fixed at 10, so page n
        // covers items (n-1)*10+1 to n*10; for example, page 3 covers items 21 to 30.
        GetRequest getRequest = (GetRequest) com.lzy.okgo.OkGo.<String>get("https://service.example/api/trade/warehouseCar/app")
                .params("vin", searchEdit.getText().toString().trim())//车架号
                .params("physicalStatus", physicalStatus)//车辆状态
                .params("sellStatus", sellStatus)//售卖状态
                .params("damageStatus", damageStatus)//车辆损伤情况
                .params("holderId", holderId)//加盟商id
                .params("current", currentPage)//当前页数
                .params("size", 10);//条数
        // StockListCallback receives this activity and handles the reply.
        getRequest.execute(new StockListCallback(this));
    }

    /**
     * 初始化加盟商选择器
     */
    final void initFranchiseePicker() {
        // Picks go to FranchiseePickerListener and cancels to FranchiseePickerChangeListener; both
        // receive this activity.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new FranchiseePickerListener(this));
        builder.addOnCancelClickListener(new FranchiseePickerChangeListener(this));
        franchiseePicker = builder.build();
        //加载加盟商数据
        franchiseePicker.setPicker(franchisees);
    }

    /**
     * 请求加盟商
     */
    private void loadFranchisees() {
        // The reply is handled by FranchiseeCallback, which receives this activity.
        com.lzy.okgo.OkGo.<String>get("https://service.example/api/trade/car-distribution-application/joining-trader")
                .execute(new FranchiseeCallback(this));
    }

    /**
     * 筛选条件初始化
     */
    private void initFilterData() {
        // Each list starts with "全部" and an empty code, matching the "no filter" value; the reset
        // case depends on that index 0.
        carTypes.add(new ChooseTypeBean("全部", ""));
        carTypes.add(new ChooseTypeBean("待铺车", "1"));
        carTypes.add(new ChooseTypeBean("在途", "2"));
        carTypes.add(new ChooseTypeBean("在库", "3"));
        carTypes.add(new ChooseTypeBean("已出库", "4"));
        carTypes.add(new ChooseTypeBean("已撤销", "32"));

        saleTypes.add(new ChooseTypeBean("全部", ""));
        saleTypes.add(new ChooseTypeBean("待铺车", "1"));
        saleTypes.add(new ChooseTypeBean("可售", "2"));
        saleTypes.add(new ChooseTypeBean("被预定", "3"));
        saleTypes.add(new ChooseTypeBean("已出售", "4"));
        saleTypes.add(new ChooseTypeBean("已撤销", "32"));

        damageTypes.add(new ChooseTypeBean("全部", ""));
        damageTypes.add(new ChooseTypeBean("正常", "1"));
        damageTypes.add(new ChooseTypeBean("轻损", "2"));
        damageTypes.add(new ChooseTypeBean("中损", "3"));
        damageTypes.add(new ChooseTypeBean("重损", "4"));
        damageTypes.add(new ChooseTypeBean("丢失", "5"));

    }

    /**
     * 设置控件点击
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        franchiseeText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        chooseText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        filterOkText.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        searchEdit.addTextChangedListener(this);
        // Swipe gestures cannot open the drawer; it opens only through openDrawer in onClick, and
        // onBackPressed closes it first.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手势滑出侧滑栏
        // Drawer open and close events go to DrawerStateListener, which receives this activity.
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
    }

    /**
     * 初始化筛选
     */
    private void initFilterPopup() {
        // Index order matters: onSelect treats 0 as VIN search mode and any other index as
        // franchisee mode.
        filterNames.add("车架号");
        filterNames.add("加盟商");
        filterPopup = new ChooseDialog(context, filterNames, this);
    }

    /**
     * 侧滑区域各种recyclerview初始化
     */
    private void initRecyclerViews() {
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        stockAdapter = new StockListAdapter(context, stockList);
        stockRecyclerView.setAdapter(stockAdapter);

        //车辆状态筛选
        carRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        carAdapter = new ChooseTypeAdapter(context, carTypes, new ChooseCarListener(this));
        carRecyclerView.setAdapter(carAdapter);
        // Matches the physicalStatus preset of "3" made in onCreate.
        if (firstInventory) {
            //从库存跳转过来
            carAdapter.setSelectedPosition(3);
        }

        //售卖状态筛选
        saleRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        saleAdapter = new ChooseTypeAdapter(context, saleTypes, new ChooseSaleListener(this));
        saleRecyclerView.setAdapter(saleAdapter);
        if (firstSales) {
            //从销售跳转过来
            saleAdapter.setSelectedPosition(4);
        }

        //车辆损伤筛选
        damageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        damageAdapter = new ChooseTypeAdapter(context, damageTypes, new ChooseDamageListener(this));
        damageRecyclerView.setAdapter(damageAdapter);
    }

    /**
     * 切换筛选条件与搜索图标的显示
     */
    private void updateSearchTypeView() {
        // The search-type selector shows only for non-suppliers who may filter by franchisee.
        // Otherwise the plain search icon is shown.
        if (!NetworkUtil.isSupplier(context) && NetworkUtil.canFilterByFranchisee(context)) {
            // checkLayout is the only way to open filterPopup, so when it is hidden the search
            // stays in VIN mode.
            checkLayout.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        } else {
            checkLayout.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the end drawer if it is open, and leaves the screen only when it is closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 软键盘键盘点击事件
     *
     * @param textView
     * @param action
     * @param keyEvent
     * @return
     */
    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Returning true consumes the search key; other actions return false so default editor
        // handling still runs.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            //搜索按键
            //收起软键盘
            hideSoftInput();
            //刷新界面
            refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    /**
     * 筛选
     *
     * @param position
     */
    @Override
    public void onSelect(int position) {
        checkText.setText(filterNames.get(position));
        // VIN mode drops the franchisee filter and restores the picker label. Franchisee mode
        // empties the VIN text so it no longer filters, and shows the picker label instead of the
        // field.
        if (position == 0) {
            holderId = "";
            franchiseeText.setText("选择加盟商");
            franchiseeText.setTextColor(getResources().getColor(R.color.search_text_color));
            franchiseeText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);
        } else {
            // This also fires onTextChanged, which hides the clear button.
            searchEdit.setText("");
            franchiseeText.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.GONE);
        }
        //刷新界面
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 with the current filters.
        currentPage = 1;
        loadStockList();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page advances before the request, so the first load-more asks for page 2.
        currentPage++;
        loadStockList();
    }

    /**
     * 实时监听
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The untrimmed length is checked, so spaces alone show the clear button even though the
        // query trims them.
        if (searchEdit.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * beforeTextChanged and afterTextChanged are required by TextWatcher and do nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
