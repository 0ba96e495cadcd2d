/*
 * Hosts the stock-detail screen for one vehicle as a two-page ViewPager: a StockDetailFragment and
 * an AdditionalMsgFragment, both given the vehicle id from the "id" extra. Two tab labels jump
 * straight to their page, and the back button closes the screen. Page swipes are reported to
 * StockPageChangeListener, which receives this activity.
 */
package com.torrivia.business.stock;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.AdditionalMsgFragment;
import com.torrivia.business.SalesDetailPagerAdapter;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆库存管理详情
 */
public class StockActivity extends BaseAppCompatActivity {

    private ViewPager viewPager;
    private SalesDetailPagerAdapter pagerAdapter;
    TextView detailTab;//车辆详情tab
    TextView msgTab;//补充信息tab
    ImageView tabImage;
    private ImageView backButton;//返回按钮

    private String stockId;//车辆id
    private List<Fragment> fragments;
    int headerHeight;
    int unusedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);

        fragments = new ArrayList<>();
        // The same id is passed to both pages.
        stockId = getIntent().getStringExtra("id");
        headerHeight = DensityUtil.dp2px(context, 194.0F);

        initViews();
        setClickListeners();
        // setupPager needs viewPager, so it runs after initViews.
        setupPager();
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
     * 控件初始化
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.stock_viewpager);//ViewPager
        tabImage = (ImageView) findViewById(R.id.stock_tab);
        backButton = (ImageView) findViewById(R.id.stock_back);//返回
        detailTab = (TextView) findViewById(R.id.stock_detail);//车辆详情
        msgTab = (TextView) findViewById(R.id.stock_msg);//补充信息
    }

    /**
     * adapter 初始化及添加fragments
     */
    private void setupPager() {
        // The order of these adds fixes the page indices: 0 is the detail page and 1 is the
        // additional-message page. The tab cases in onClick rely on that order.
        fragments.add(StockDetailFragment.newInstance(stockId));
        fragments.add(AdditionalMsgFragment.newInstance(1, stockId, stockId));

        pagerAdapter = new SalesDetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swiping between pages is reported to StockPageChangeListener rather than to the tab
        // click handling.
        viewPager.setOnPageChangeListener(new StockPageChangeListener(this));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stock_back:
                finish();
                break;
            case R.id.stock_detail:
                viewPager.setCurrentItem(0);
                break;
            case R.id.stock_msg:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 事件设置
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        msgTab.setOnClickListener(this);
    }


}
