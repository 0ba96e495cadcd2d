/*
 * Shows one storage record as a swipeable pager. onCreate reads the id, carId and isJia extras,
 * builds the views, then fills the pager with a detail page, adding a second message page and
 * showing the title tabs only when carId is non-empty. The activity listens on EventBus from
 * onCreate until onDestroy. A "com.revoke.btn" event carries the loaded detail bean and decides
 * whether the revoke button shows, and a "com.revoke.ok" event closes the screen and posts refresh
 * events. Taps on the tabs move the pager, and the revoke button opens RevokeActivity with the
 * stored bean.
 */
package com.torrivia.business;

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
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SalesDetailBean;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorageDetailActivity extends BaseAppCompatActivity {
    private TextView revokeButton;
    private RelativeLayout titleLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private SalesDetailPagerAdapter pagerAdapter;
    private ImageView backButton;
    TextView detailButton, msgButton;
    ImageView tabIndicator;
    int indicatorWidth;
    int headerHeight;
    /**
     * Set only by a com.revoke.btn event and null until then, so a revoke tap before the detail
     * has loaded does nothing.
     */
    private SalesDetailBean detailBean;
    private String id, carId;
    /**
     * The revoke button can only appear when this is 1. Any other value, including the default 0
     * when the extra is missing, keeps it hidden.
     */
    private int isJia;

    /**
     * All four views route their taps to this activity's onClick, so initViews must have run first
     * or these calls hit null fields.
     */
    private void bindListeners() {
        revokeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);
    }

    private void initViews() {
        revokeButton = (TextView) findViewById(R.id.sales_detail_revoke);
        titleLayout = (RelativeLayout) findViewById(R.id.sales_detail_title_layout);
        viewPager = (ViewPager) findViewById(R.id.sales_detail_viewpager);
        tabIndicator = (ImageView) findViewById(R.id.sales_detail_tab);
        backButton = (ImageView) findViewById(R.id.sales_detail_back);
        detailButton = (TextView) findViewById(R.id.sales_detail_detail);
        msgButton = (TextView) findViewById(R.id.sales_detail_msg);
    }

    /**
     * id, carId and isJia must already be read from the intent, since the fragments are built from
     * them. Example: an empty carId gives one page and a hidden title bar, while any non-empty
     * carId gives two pages: detail at index 0 and messages at index 1, matching the tab clicks.
     */
    private void setupViewPager() {
        fragments.add(StorageDetailFragment.newInstance(id, isJia));
        if (!TextUtils.isEmpty(carId)) {
            titleLayout.setVisibility(View.VISIBLE);
            fragments.add(AdditionalMsgFragment.newInstance(2, carId, id));
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        pagerAdapter = new SalesDetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // The message string selects the action. Both checks run on every event, and other
        // messages change nothing.
        if (event.getMessage().equals("com.revoke.btn")) {
            detailBean = event.getDetailBean();
            if (isJia == 1) {
                int status = detailBean.status;
                // Example: isJia 1 with status 2 shows revoke, while isJia 1 with status 4, or
                // isJia 0 with status 1, hides it.
                if (status == 1 || status == 2 || status == 3) {
                    revokeButton.setVisibility(View.VISIBLE);
                } else {
                    revokeButton.setVisibility(View.GONE);
                }
            } else {
                revokeButton.setVisibility(View.GONE);
            }
        }
        if (event.getMessage().equals("com.revoke.ok")) {
            // finish only schedules the close, so the two refresh events below are still posted
            // from this call.
            finish();
            EventBus.getDefault().post(new MessageEvent("com.refresh_stock_list"));
            EventBus.getDefault().post(new MessageEvent("com.refresh_first_page_data"));//刷新首页数据
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail);
        // Registration happens before the pager and its fragments are set up, so this activity is
        // already subscribed when they start loading.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        carId = getIntent().getStringExtra("carId");
        isJia = getIntent().getIntExtra("isJia", 0);
        // 194 dp converted to pixels for the current screen density.
        headerHeight = DensityUtil.dp2px(context, 194.0F);
        initViews();
        bindListeners();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running on an instance that is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The action bar is hidden because the layout brings its own title bar and back button.
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
                // Without a loaded detail bean there is nothing to pass, so the tap is ignored.
                // isSale is sent as false here.
                if (detailBean != null) {
                    Intent intent = new Intent(context, RevokeActivity.class);
                    intent.putExtra("isSale", false);
                    intent.putExtra("SalesDetail", detailBean);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
