/*
 * Runs a three-step car picker: brand, then series, then model. Brands load on create into a list
 * with an alphabet side bar that jumps to the first brand of a letter. Tapping a brand stores it
 * and requests its series, with a progress indicator; CarSeriesCallback also gets the brand name.
 * Tapping a series stores it and opens ModelCarActivity with request code 1. When a model comes
 * back, the stored brand, series and model are returned together and this screen finishes.
 */
package com.torrivia.business.selectcar;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BrandCarBean;
import com.torrivia.entity.ModelBean;
import com.torrivia.entity.VehicleBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseAppCompatActivity implements SelectCarBrandSideBar.OnTouchingLetterChangedListener, BrandAdapter.OnBrandClickListener, VehicleAdapter.OnVehicleClickListener {

    /** 返回按钮 */
    private LinearLayout backButton;
    /** 品牌 */
    private RecyclerView brandRecycler;
    /** 侧边栏 */
    SelectCarBrandSideBar sideBar;
    /** 布局 */
    DrawerLayout drawerLayout;
    /** 车系 */
    private RecyclerView coverRecycler;

    BrandAdapter brandAdapter;
    VehicleAdapter vehicleAdapter;

    /**
     * Kept as a field because onTouchingLetterChanged needs its first and last visible positions.
     */
    private LinearLayoutManager brandLayoutManager;

    /**
     * These are set by the brand and series taps and read only when the model result arrives.
     */
    private BrandCarBean selectedBrand;
    private VehicleBean selectedVehicle;

    List<BrandCarBean> brands = new ArrayList<>();
    List<VehicleBean> vehicles = new ArrayList<>();

    private void loadBrands() {
        OkGo.<String>get("https://car-wap.qctm.com/api/trade/common/joining-trader/sub-brand").execute(new SubBrandCallback(this));
    }

    /** 设置所有的监听器 */
    private void setListeners() {
        backButton.setOnClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);
        // Locked closed, so the drawer cannot be opened by a swipe, only from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
    }

    /** 创建所有的适配器 */
    private void setupAdapters() {
        brandLayoutManager = new LinearLayoutManager(context);
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandAdapter(context, brands, this);
        brandRecycler.setAdapter(brandAdapter);

        coverRecycler.setLayoutManager(new LinearLayoutManager(context));
        vehicleAdapter = new VehicleAdapter(context, vehicles, this);
        coverRecycler.setAdapter(vehicleAdapter);
    }

    /** 初始化所有的视图 */
    private void bindViews() {
        backButton = findViewById(R.id.select_car_back);
        brandRecycler = findViewById(R.id.select_car_brand_rc);
        sideBar = findViewById(R.id.select_car_brand_sb);
        drawerLayout = findViewById(R.id.select_car_brand_drawer_layout);
        coverRecycler = findViewById(R.id.select_car_cover_lv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 1 with RESULT_OK from ModelCarActivity are handled. A cancelled
        // model pick leaves this screen open.
        if(requestCode == 1 && resultCode == RESULT_OK){
            ModelBean modelBean = (ModelBean)(data.getSerializableExtra("modelBean"));
            Intent intent = new Intent();
            // The brand and series chosen earlier are sent back with the model, so the caller gets
            // all three choices in one intent.
            intent.putExtra("brandBean", selectedBrand);
            intent.putExtra("vehicleBean", selectedVehicle);
            intent.putExtra("modelBean", modelBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer. It leaves the screen only when the drawer is
        // already closed.
        if(drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.select_car_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_old);
        bindViews();
        setListeners();
        setupAdapters();
        loadBrands();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        initToolbarNavigation();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {

        int pos = -1;
        // Finds the first brand whose firstLetter equals the touched letter. If none matches, pos
        // stays -1 and nothing scrolls.
        for(int i = 0; i < brands.size(); i ++){
            if(brands.get(i).firstLetter.equals(letter)){
                pos = i;
                break;
            }
        }
        if(pos >= 0){
            int first = brandLayoutManager.findFirstVisibleItemPosition();
            int last = brandLayoutManager.findLastVisibleItemPosition();
            // scrollToPosition brings a target above the viewport to the top edge.
            if (pos <= first) {//第一个可见项之上
                brandRecycler.scrollToPosition(pos);
            } else if (pos <= last) {//第一个可见项和最后一个可见项之间
                // getChildAt counts only attached children, so the adapter position is shifted by
                // first. Scrolling by the child's top moves it to the top edge.
                View child = brandRecycler.getChildAt(pos - first);
                int top = child.getTop();
                brandRecycler.smoothScrollBy(0, top);
            } else {//最后一个可见项之下
                // scrollToPosition alone would leave a lower target at the bottom edge. Adding the
                // visible span aims past it so the target lands near the top. For example,
                // first=0, last=9 and pos=20 give 29. With 25 brands this is clamped to 24.
                pos = pos + (last - first);
                if(pos >= brands.size()){
                    pos = brands.size() - 1;
                }
                brandRecycler.scrollToPosition(pos);
            }
        }
    }

    private void loadCarSeries(String id, String name) {
        showProgress();
        // The sub-brand id filters the series request. The brand name goes to the callback.
        OkGo.<String>get("https://car-wap.qctm.com/api/trade/common/car-series").params("subBrandId", id).execute(new CarSeriesCallback(this, name));
    }

    @Override
    public void onBrandSelected(BrandCarBean bean) {
        selectedBrand = bean;
        loadCarSeries(bean.id, bean.brandName);
    }

    @Override
    public void onVehicleSelected(VehicleBean vehicle) {

        selectedVehicle = vehicle;
        Intent intent = new Intent(context, ModelCarActivity.class);
        intent.putExtra("id", vehicle.id);
        intent.putExtra("name", vehicle.name);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }
}
