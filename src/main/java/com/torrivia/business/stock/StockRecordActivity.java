/*
 * Lists stock-out and stock-in records for one warehouse vehicle and lets the user filter them by
 * change type from a right-side drawer. The vehicle id arrives as the intent extra "id". onCreate
 * builds the filter entries, binds views and listeners, sets up both lists and sends the first GET
 * request. The response is handed to a StockRecordCallback that holds this activity. Later reloads
 * go through SmartRefreshLayout: pull-to-refresh, or the drawer's reset and OK buttons calling
 * autoRefresh, lead to onRefresh, which runs loadRecords again with the current changeType.
 */
package com.torrivia.business.stock;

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
import com.torrivia.entity.StockRecordBean;
import com.torrivia.entity.StockRecordTBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库记录
 */
public class StockRecordActivity extends BaseAppCompatActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    //车辆出入库记录列表
    List<StockRecordBean> records = new ArrayList<>();

    //车辆出入库记录数据
    StockRecordTBean stockRecordTBean;

    /**
     * Read once from the launching intent and sent as warehouseCarId with every request; nothing
     * in this class changes it afterwards.
     */
    private String warehouseCarId;

    //出入库类型的分类
    List<ChooseTypeBean> chooseTypes = new ArrayList<>();

    //选中的出入库类型，""：全部,1：出库,2：入库
    String changeType;

    /**
     * Kept as a field so the reset button can move the grid's selection back to the first entry.
     */
    private ChooseTypeAdapter chooseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);

        warehouseCarId = getIntent().getStringExtra("id");

        // The order matters: views must be found before listeners and adapters are attached to
        // them, so the first request is sent last.
        initChooseTypes();
        bindViews();
        bindListeners();
        initRecyclerViews();
        loadRecords();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        // The layout has its own back control (stock_record_back), so the action bar is hidden.
        actionBar.hide();
        setupStatusBar();
    }

    /**
     * 初始化出入库类型的数据
     */
    private void initChooseTypes() {
        // Index 0 must stay the "全部" entry with an empty code, because reset selects position 0
        // while setting changeType to ""; codes 1 and 2 are the values sent as the type parameter.
        chooseTypes.add(new ChooseTypeBean("全部", ""));
        chooseTypes.add(new ChooseTypeBean("出库", "1"));
        chooseTypes.add(new ChooseTypeBean("入库", "2"));
    }

    private void bindViews() {
        backLayout = findViewById(R.id.stock_record_back);
        chooseButton = findViewById(R.id.stock_record_choose);
        drawerLayout = findViewById(R.id.stock_record_drawerlayout);
        refreshLayout = findViewById(R.id.stock_record_refreshlayout);
        recordRecyclerView = findViewById(R.id.stock_record_recyclerview);
        chooseRecyclerView = findViewById(R.id.stock_record_choose_recyclerview);
        resetButton = findViewById(R.id.stock_record_choose_reset);
        okButton = findViewById(R.id.stock_record_choose_ok);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        // Load-more stays off and onLoadMore is empty, because each request returns the whole
        // filtered list and sends no paging parameter.
        refreshLayout.setEnableLoadMore(false);

        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Locked closed, so the drawer cannot be swiped open; the choose button still opens it
        // with openDrawer, because the lock does not block opening or closing from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new StockRecordDrawerListener(this));
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViews() {
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new StockRecordAdapter(context, records);
        recordRecyclerView.setAdapter(recordAdapter);

        chooseRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        chooseAdapter = new ChooseTypeAdapter(context, chooseTypes, new StockRecordChooseCallback(this));
        chooseRecyclerView.setAdapter(chooseAdapter);
    }

    StockRecordAdapter recordAdapter;

    /**
     * 加载出入库列表数据
     */
    private void loadRecords() {
        // Builds the GET request with the vehicle id, so the same method serves both the first
        // load and every refresh.
        GetRequest request = (GetRequest) OkGo.<String>get("https://service.example/api/trade/warehouseChange")
                .params("warehouseCarId", warehouseCarId);

        // The current filter code goes out as type; after a reset it is "", the all-types code.
        request = (GetRequest) request.params("type", changeType);

        request.execute(new StockRecordCallback(this));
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

    @Override
    public void onBackPressed() {
        // The filter drawer sits at the END edge; back closes it first and leaves the screen only
        // when it is already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stock_record_back:
                finish();
                break;

            /****************  筛选  **********************/
            case R.id.stock_record_choose:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // Reset clears the filter in both places, the field sent to the server and the
            // highlighted grid cell, then reloads and closes the drawer.
            case R.id.stock_record_choose_reset:
                //重置
                changeType = "";
                chooseAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;

            // OK does not touch changeType; it reloads with whatever value the field holds when
            // pressed.
            case R.id.stock_record_choose_ok: //确定
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout iRefreshLayout) {
        loadRecords();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout iRefreshLayout) {

    }
}
