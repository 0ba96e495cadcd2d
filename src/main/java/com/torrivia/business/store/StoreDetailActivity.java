/*
 * Hosts a store's detail screen. onCreate reads the title, id, tab, bound flag and parent id from
 * the launching Intent. It then builds a ViewPager whose pages depend on tab, and relabels the two
 * right-hand tab buttons to match. Tab buttons jump to pages 0, 1 or 2, and an indicator image
 * slides with the scroll. EventBus messages reload the matching page; the screen registers in
 * onCreate and unregisters in onDestroy. Unbinding asks for confirmation, then sends a DELETE with
 * companyId and parentId; the binding button opens BindingFranchiseeActivity.
 */
package com.torrivia.business.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.SalesDetailPagerAdapter;
import com.torrivia.entity.MessageEvent;
import app.util.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreDetailActivity extends BaseAppCompatActivity {

    /**
     * Filled once in setupViewPager; list order is page order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout backLayout; // 返回
    private ViewPager viewPager ;

    TextView msgText; // 详情
    TextView bdText;
    TextView franchiseeText;
    TextView bindingText; // 绑定
    private TextView unbindText; // 解绑
    private TextView titleText; // 标题
    /**
     * Written only by onPageSelected; nothing shown here reads it.
     */
    int selectedIndex; // 选中项 0/1/2
    /**
     * Pixel distance the indicator moves per page, converted from dp once in onCreate.
     */
    int tabWidth;
    ImageView tabImage; // 下标
    private String title;
    private String storeId;
    int tab;
    /**
     * Only decides whether the unbind button is visible.
     */
    private boolean bound; // 是否已绑定（解绑的已绑定）
    /**
     * Sent as parentId in the unbind request body.
     */
    private String parentId; // 绑定时的数据id
    private StoreInducteFragment inducteFragment;
    /**
     * businessMsgFragment, bdFragment and franchiseeFragment stay null when the tab excludes their
     * page, which is why Event checks these for null. inducteFragment is always created.
     */
    private StoreBusinessMsgFragment businessMsgFragment;
    private StoreBDFragment bdFragment;
    private StoreFranchiseeFragment franchiseeFragment;
    private SalesDetailPagerAdapter pagerAdapter;

    //点击事件
    private void bindListeners() {
        backLayout.setOnClickListener(this);
        msgText.setOnClickListener(this);
        bdText.setOnClickListener(this);
        franchiseeText.setOnClickListener(this);
        unbindText.setOnClickListener(this);
        bindingText.setOnClickListener(this);
    }

    //初始化控件
    private void bindViews() {
        backLayout = findViewById(R.id.store_detail_back);
        titleText = findViewById(R.id.store_detail_title);
        bindingText = findViewById(R.id.store_detail_binding);
        unbindText = findViewById(R.id.store_detail_unbind);
        msgText = findViewById(R.id.store_detail_msg);
        bdText = findViewById(R.id.store_detail_bd);
        franchiseeText = findViewById(R.id.store_detail_franchisee);
        tabImage = findViewById(R.id.store_detail_tab);
        viewPager = findViewById(R.id.store_detail_viewpager);
    }

    private void setupViewPager() {
        //门店信息
        inducteFragment = StoreInducteFragment.newInstance(storeId, tab);
        fragments.add(inducteFragment);
        //业务信息
        if (tab != 2) {
            if (tab == 0) {
                businessMsgFragment = StoreBusinessMsgFragment.newInstance(storeId);
                fragments.add(businessMsgFragment);
            }
            // BD人员
            bdFragment = StoreBDFragment.newInstance(storeId, tab);
            fragments.add(bdFragment);
        }
        //加盟商
        if (tab == 1) {
            franchiseeFragment = StoreFranchiseeFragment.newInstance(storeId);
            fragments.add(franchiseeFragment);
        }
        // The adapter is built only after the list is complete.
        pagerAdapter = new SalesDetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator moves one tabWidth per page. For example, from page 1 halfway
                // toward page 2 (offset 0.5), it sits 1.5 × tabWidth from the start.
                float translateX = tabWidth * positionOffset + position * tabWidth;
                // The indicator moves in step with the pager, from 0 at page 0 to 2 × tabWidth at
                // page 2.
                tabImage.setTranslationX(translateX);
            }

            @Override
            public void onPageSelected(int position) {
                // selectedIndex is updated only here.
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /** 弹出解绑对话框 */
    private void showUnbindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否解绑该条数据");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The unbind request is sent only from the positive button; cancel just dismisses.
                unbindStore();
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

    /** 解绑门店 */
    final void unbindStore() {
        // The request body is a JSON object with two keys, companyId set to storeId and parentId
        // set to the Intent's "fid".
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", storeId);
        map.put("parentId", parentId);
        JSONObject jsonObject = new JSONObject(map);
        DeleteRequest request = OkGo.<String>delete("https://mobile-api.example/api/trade/companyJoint").upJson(jsonObject);
        // UnbindCallback gets this activity and handles the response.
        request.execute(new UnbindCallback(this));
    }

    //更新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        //门店信息
        if(event.getMessage().equals("com.refresh_store_msg")){
            // No null check is needed here, since setupViewPager always creates inducteFragment
            // before the activity registers for events.
            inducteFragment.loadData();
        }
        //业务信息
        if(event.getMessage().equals("com.refresh_store_business") && businessMsgFragment != null){
            businessMsgFragment.loadData();
        }
        //BD人员
        if(event.getMessage().equals("com.refresh_store_bd") && bdFragment != null){
            bdFragment.refresh();
        }
        //加盟商
        if(event.getMessage().equals("com.refresh_bind_franchisee") && franchiseeFragment != null){
            // Messages are matched by exact string, and each check is independent of the others.
            franchiseeFragment.requestDealers();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_detail_back:
                finish();
                break;
            case R.id.store_detail_msg:
                // Buttons map to fixed pages 0, 1 and 2. Under tab 0 and tab 1, the relabeling in
                // onCreate makes each label name the page it jumps to; under tab 2 the two right
                // buttons are hidden.
                viewPager.setCurrentItem(0);
                break;
            case R.id.store_detail_bd:
                viewPager.setCurrentItem(1);
                break;
            case R.id.store_detail_franchisee:
                viewPager.setCurrentItem(2);
                break;
            case R.id.store_detail_unbind:
                showUnbindDialog();
                break;
            case R.id.store_detail_binding:
                Intent intent = new Intent(context, BindingFranchiseeActivity.class);
                intent.putExtra("id", storeId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail_old);

        title = getIntent().getStringExtra("title"); // 标题
        storeId = getIntent().getStringExtra("id"); //id
        tab = getIntent().getIntExtra("tab", 0);
        bound = getIntent().getBooleanExtra("isBind", false); //是否绑定 （解绑的绑定）
        parentId = getIntent().getStringExtra("fid"); //绑定数据id

        // Set before setupViewPager, because scroll callbacks read it.
        tabWidth = DensityUtil.dp2px(context, 196.0F);

        bindViews();
        bindListeners();
        // Runs after the Intent extras are read and the views are bound, since the fragments need
        // storeId and tab and the adapter needs viewPager.
        setupViewPager();

        // Relabels the two right buttons to match the page order built in setupViewPager.
        switch (tab) {
            case 0:
                bdText.setText("业务信息");
                franchiseeText.setText("BD人员");
                break;
            case 1:
                bdText.setText("BD人员");
                franchiseeText.setText("加盟商");
                break;
            case 2:
                bdText.setVisibility(View.GONE);
                franchiseeText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        titleText.setText(title);
        // Only screens opened with isBind true show the unbind button.
        if(bound) {
            unbindText.setVisibility(View.VISIBLE);
        } else {
            unbindText.setVisibility(View.GONE);
        }

        //注册Eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册Eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The action bar is hidden; the layout's own back button and title text take its place.
        actionBar.hide();
        setupStatusBar();
    }
}
