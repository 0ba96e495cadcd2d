/*
 * Lists stock-take entries for one warehouse vehicle, identified by the intent extra "id", and
 * filters them by damage status chosen in a right-side drawer. The list is fetched in onResume
 * rather than onCreate. So it is requested on first display and again whenever the screen comes
 * back to the foreground, including after the add button's AddStockTakeActivity closes. Each load
 * is a GET to stocktake with warehouseCarId and damageStatus, and the response goes to a
 * StockTakeCallback that holds this activity. Pull-to-refresh and the drawer's reset and OK
 * buttons reload through SmartRefreshLayout's autoRefresh and onRefresh.
 */
package com.torrivia.business.stock;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.ChooseTypeAdapter;
import com.torrivia.entity.ChooseTypeBean;
import com.torrivia.entity.StockTakeBean;
import com.torrivia.entity.StockTakeTBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘库
 */
public class StockTakeActivity extends BaseAppCompatActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    //盘库列表
    List<StockTakeBean> stockTakes = new ArrayList<>();
    /**
     * Wraps stockTakes. It is created in initRecyclerViews during onCreate, so it exists before
     * onResume's first load.
     */
    StockTakeAdapter stockTakeAdapter;
    //盘库数据
    StockTakeTBean stockTakeTBean;

    /**
     * Read once from the launching intent, sent with every load and passed on unchanged as "id" to
     * AddStockTakeActivity.
     */
    private String warehouseCarId;

    //车辆损伤状态的分类
    List<ChooseTypeBean> chooseTypes = new ArrayList<>();

    //车辆损伤状态类型，""：全部,1：正常,2：轻损,3：中损,4：重损,5：丢失
    String damageStatus = "";

    /**
     * Kept so reset can move the grid's highlight back to position 0, the "全部" entry.
     */
    private ChooseTypeAdapter chooseAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_take);

        warehouseCarId = getIntent().getStringExtra("id");

        // Views must be found before listeners and adapters are attached; no request is sent here
        // because onResume runs next and does it.
        initChooseTypes();
        bindViews();
        bindListeners();
        initRecyclerViews();
    }

    @Override
    protected void onResume() {
        // Loading on resume refetches the list after every pause, such as returning from
        // AddStockTakeActivity or coming back from the background.
        super.onResume();
        // 加载
        loadStockTakes();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        // The layout supplies its own back control, so the action bar is hidden.
        actionBar.hide();
        setupStatusBar();
    }

    /**
     * 初始化状态列表数据
     */
    private void initChooseTypes() {
        // Position 0 must stay "全部" with code "", to match what reset sets; codes 1 to 5 are the
        // damageStatus values the request sends.
        chooseTypes.add(new ChooseTypeBean("全部", ""));
        chooseTypes.add(new ChooseTypeBean("正常", "1"));
        chooseTypes.add(new ChooseTypeBean("轻损", "2"));
        chooseTypes.add(new ChooseTypeBean("中损", "3"));
        chooseTypes.add(new ChooseTypeBean("重损", "4"));
        chooseTypes.add(new ChooseTypeBean("丢失", "5"));
    }

    private void bindViews() {
        addButton = findViewById(R.id.stock_take_add);
        backLayout = findViewById(R.id.stock_take_back);
        chooseButton = findViewById(R.id.stock_take_choose);
        drawerLayout = findViewById(R.id.stock_take_drawerlayout);
        refreshLayout = findViewById(R.id.stock_take_refreshlayout);
        recordRecyclerView = findViewById(R.id.stock_take_recyclerview);
        chooseRecyclerView = findViewById(R.id.stock_take_choose_recyclerview);
        resetButton = findViewById(R.id.stock_take_choose_reset);
        okButton = findViewById(R.id.stock_take_choose_ok);
    }

    private void bindListeners() {
        addButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        // Load-more is off and onLoadMore is empty, so a single request returns the whole filtered
        // list.
        refreshLayout.setEnableLoadMore(false);

        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Locked closed so it cannot be swiped open; the choose button still opens it with
        // openDrawer, which the lock does not block.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new StockTakeDrawerListener(this));
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerViews() {
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        stockTakeAdapter = new StockTakeAdapter(context, stockTakes);
        recordRecyclerView.setAdapter(stockTakeAdapter);

        // Three columns, so the six status entries fill two rows.
        chooseRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        chooseAdapter = new ChooseTypeAdapter(context, chooseTypes, new StockTakeChooseCallback(this));
        chooseRecyclerView.setAdapter(chooseAdapter);
    }

    /**
     * 请求车辆盘库列表
     */
    private void loadStockTakes() {
        // damageStatus starts as "", so the first request asks for every status.
        GetRequest request = (GetRequest) OkGo.<String>get("https://service.example/api/trade/stocktake")
                .params("warehouseCarId", warehouseCarId);//车辆id

        request = (GetRequest) request
                .params("damageStatus", damageStatus);//状态

        request.execute(new StockTakeCallback(this));

    }

    /************************  view  ***********************/
    private RecyclerView recordRecyclerView;
    private RecyclerView chooseRecyclerView;
    private LinearLayout backLayout;
    SmartRefreshLayout refreshLayout;
    private TextView chooseButton;
    DrawerLayout drawerLayout;
    private TextView resetButton;
    private TextView okButton;
    private TextView addButton;

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first and leaves the screen only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.stock_take_add: //添加盘库
                // Passes the same vehicle id on; a record added there shows up because onResume
                // reloads when this screen returns.
                intent = new Intent(context, AddStockTakeActivity.class);
                intent.putExtra("id", warehouseCarId);
                startActivity(intent);
                break;
            case R.id.stock_take_back:
                finish();
                break;

            /****************  筛选  **********************/
            case R.id.stock_take_choose:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // Reset clears both the value sent to the server and the highlighted cell, then
            // reloads and closes the drawer.
            case R.id.stock_take_choose_reset:
                //重置
                damageStatus = "";
                chooseAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;

            // OK leaves damageStatus unchanged and reloads with its current value.
            case R.id.stock_take_choose_ok: //确定
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout iRefreshLayout) {//刷新数据
        // Reached by pull-to-refresh and by autoRefresh from the drawer buttons.
        loadStockTakes();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout iRefreshLayout) {

    }
}
