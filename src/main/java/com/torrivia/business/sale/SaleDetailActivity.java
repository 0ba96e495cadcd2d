/*
 * Shows one sale's detail in a ViewPager and offers a revoke action. onCreate reads the sale id,
 * car id and sale type from the Intent, registers with EventBus and builds the pages. The detail
 * page is always present, and an additional-information page is added only when a car id exists. A
 * "com.sale.revoke.btn" event supplies both the sale bean and the revoke button's visibility. A
 * "com.revoke.ok" event closes the screen and asks other screens to refresh.
 */
package com.torrivia.business.sale;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.AdditionalMsgFragment;
import com.torrivia.business.RevokeActivity;
import com.torrivia.business.SalesDetailPagerAdapter;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SaleDetailBean;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购-销售清单详情页
 */

public class SaleDetailActivity extends BaseAppCompatActivity {

    private ImageView backButton;
    private RelativeLayout titleLayout;
    TextView detailTab;
    TextView msgTab;
    ImageView tabImage;
    private ViewPager viewPager;

    private TextView revokeButton;//撤销按钮

    /**
     * Null until the revoke-button event delivers it; clicking revoke does nothing while it is
     * null.
     */
    private SaleDetailBean saleDetail;
    private String saleId;//销售id
    private String carId;

    /**
     * Set in onCreate to 194dp converted to pixels for the current screen density.
     */
    int tabWidth;//这个变量代表获取滑动view的长度
    int tabMargin;

    private SalesDetailPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the "isJia" extra, defaulting to 0; only the value 1 allows the revoke button.
     */
    private int saleType;

    private void initViews() {
        revokeButton = (TextView) findViewById(R.id.sales_detail_revoke);
        titleLayout = (RelativeLayout) findViewById(R.id.sales_detail_title_layout);
        viewPager = (ViewPager) findViewById(R.id.sales_detail_viewpager);
        tabImage = (ImageView) findViewById(R.id.sales_detail_tab);
        backButton = (ImageView) findViewById(R.id.sales_detail_back);
        detailTab = (TextView) findViewById(R.id.sales_detail_detail);
        msgTab = (TextView) findViewById(R.id.sales_detail_msg);
    }

    private void bindListeners() {
        revokeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        msgTab.setOnClickListener(this);
    }

    private void initFragments() {
        fragments.add(SaleDetailFragment.newInstance(saleId, saleType));
        // Without a car id there is only the detail page and the header is hidden. With one, the
        // additional-information fragment becomes page 1, the index the message tab selects.
        if (TextUtils.isEmpty(carId)) { //没有carId时隐藏头部
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            fragments.add(AdditionalMsgFragment.newInstance(3, carId, saleId));//补充信息fragment
        }
        pagerAdapter = new SalesDetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new SaleDetailPageChangeListener(this));
    }

    /**
     * Runs on the main thread so it can touch views directly. Messages are matched by exact
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("com.sale.revoke.btn")) {
            saleDetail = messageEvent.getSaleDetailBean();
            // The revoke button shows only for sale type 1 with status 1; every other combination
            // hides it.
            if (saleType == 1) {
                if (saleDetail.status != 1) {
                    revokeButton.setVisibility(View.GONE);
                } else {
                    revokeButton.setVisibility(View.VISIBLE);
                }
            } else {
                revokeButton.setVisibility(View.GONE);
            }
        }
        if (messageEvent.getMessage().equals("com.revoke.ok")) {
            // Closing comes first, and the two refresh posts still go out in the same call.
            finish();
            //刷新首页和销售列表
            EventBus.getDefault().post(new MessageEvent("com.refresh_first_page_data"));
            EventBus.getDefault().post(new MessageEvent("com.refresh_sale_list"));
        }
    }

    /**
     * 配置Toolbar
     */
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The action bar is hidden because the layout supplies its own title row and back button.
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sales_detail_back:
                finish();
                break;
            case R.id.sales_detail_detail:
                viewPager.setCurrentItem(0);
                break;
            case R.id.sales_detail_msg:
                viewPager.setCurrentItem(1);
                break;
            case R.id.sales_detail_revoke:
                //点击撤销事件
                if (saleDetail != null) {
                    Intent intent = new Intent(context, RevokeActivity.class);//撤销页面需判断
                    intent.putExtra("isSale", true);
                    intent.putExtra("SaleDetail", saleDetail);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_detail);
        // Registered here and unregistered in onDestroy, so the subscription matches the
        // activity's lifetime.
        EventBus.getDefault().register(this);

        saleId = getIntent().getStringExtra("id");
        carId = getIntent().getStringExtra("carId");
        saleType = getIntent().getIntExtra("isJia", 0);
        tabWidth = DensityUtil.dp2px(context, 194.0F);
        initViews();
        bindListeners();
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an object EventBus does not
        // hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
