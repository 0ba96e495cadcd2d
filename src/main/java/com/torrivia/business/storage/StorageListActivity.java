/*
 * Shows storage applications page by page under three tabs (in circulation, done, revoked),
 * narrowed by a VIN or franchisee search and by three choice grids in a right-side drawer. The
 * tabs, the search box, the drawer and the picker change only shared fields (showUnfinished,
 * statusFilter, depositGatherFilter, depositPayFilter, applyId and the editText contents) and then
 * call refreshLayout.autoRefresh. That triggers onRefresh, which resets pageNo to 1 and calls
 * loadApplications, which sends all of those fields as query parameters; StorageListCallback
 * handles the reply. Load-more reuses the same fields with the next page number. An EventBus
 * message, subscribed in onCreate and dropped in onDestroy, can also force a refresh.
 */
package com.torrivia.business.storage;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.util.NetworkUtil;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class StorageListActivity extends BaseAppCompatActivity implements TextView.OnEditorActionListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ChooseDialog.OnSelectListener,
        TextWatcher {
    private LinearLayout backLayout;
    LinearLayout noDataLayout;

    private TextView addText;

    private LinearLayout circulationLayout;
    private TextView circulationText;
    private View circulationLine;
    private LinearLayout doneLayout;
    private TextView doneText;
    private View doneLine;
    private LinearLayout revokeLayout;
    private TextView revokeText;
    private View revokeLine;

    private ImageView searchIcon;
    private LinearLayout checkLayout;
    private TextView checkText;
    private EditText editText;
    private LinearLayout editDeleteLayout;
    TextView franchiseeText;
    private TextView chooseText;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    DrawerLayout drawerLayout;
    private TextView chooseResetText;
    private TextView chooseOkText;

    private RecyclerView applyRecyclerView;
    private ChooseTypeAdapter applyAdapter;
    private RecyclerView collectRecyclerView;
    private ChooseTypeAdapter collectAdapter;
    private TextView payText;
    private RecyclerView payRecyclerView;
    private ChooseTypeAdapter payAdapter;

    /**
     * Dialog listing searchTypeNames; the chosen index comes back through onSelect.
     */
    private ChooseDialog checkDialog;
    /**
     * Built only by initFranchiseePicker from the franchisees list, and null until that method has
     * run.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView franchiseePicker;

    //是否是流转中订单
    private boolean showUnfinished = true;
    //是否是已完成订单
    private boolean showDone = false;
    //是否是已撤销订单
    private boolean showRevoked = false;

    ListBean<List<SaleDetailBean>> listBean;
    /**
     * Shared by reference with listAdapter, so the rows the adapter draws are this list's
     * contents.
     */
    List<SaleDetailBean> saleList = new ArrayList<>();

    SaleDetailAdapter listAdapter;

    /**
     * Options for the three drawer grids, filled by initChooseData before initRecyclerViews hands
     * them to adapters. Each list starts with 全部 and an empty value, which is what selected
     * position 0 and the reset button stand for.
     */
    List<ChooseTypeBean> applyTypes = new ArrayList<>();
    List<ChooseTypeBean> collectTypes = new ArrayList<>();
    List<ChooseTypeBean> payTypes = new ArrayList<>();

    /**
     * 1-based page number sent as the current parameter. onRefresh sets it back to 1 and
     * onLoadMore adds 1.
     */
    int pageNo = 1;
    /**
     * Filter values sent as status, depositGatherStatus and depositPayStatus. They are null until
     * a tab or the reset button sets them to a string. The Done and Revoked tabs put their own
     * status ("16" or "32") into statusFilter.
     */
    String statusFilter;
    String depositGatherFilter;
    String depositPayFilter;

    private List<String> searchTypeNames = new ArrayList<>();
    List<FranchiseeBean> franchisees = new ArrayList<>();

    /**
     * Franchisee filter sent as applyId. Empty means no franchisee filter, and switching the
     * search mode to VIN clears it again.
     */
    String applyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_list);
        // Must come before initRecyclerViews, because the grid adapters are built over these
        // lists.
        initChooseData();
        findViews();
        bindListeners();
        // Runs after findViews because it toggles views found there. Visibility is decided only by
        // the NetworkUtil role and permission checks.
        updateVisibility();
        initRecyclerViews();
        initCheckDialog();
        // The first page is loaded directly rather than through autoRefresh, using the
        // in-circulation defaults: showUnfinished is true and the filters are still null.
        loadApplications();
        loadJoiningTraders();
        // Registered last; onDestroy unregisters only after checking isRegistered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar supportActionBar) {
        // The layout has its own back control (storage_list_back), so the support action bar is
        // hidden.
        supportActionBar.hide();
        setupStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    private void findViews() {
        backLayout = (LinearLayout) findViewById(R.id.storage_list_back);
        noDataLayout = (LinearLayout) findViewById(R.id.storage_list_no_data);
        addText = (TextView) findViewById(R.id.storage_list_add);

        circulationLayout = (LinearLayout) findViewById(R.id.storage_list_circulation_layout);
        circulationText = (TextView) findViewById(R.id.storage_list_circulation);
        circulationLine = findViewById(R.id.storage_list_circulation_line);
        doneLayout = (LinearLayout) findViewById(R.id.storage_list_done_layout);
        doneText = (TextView) findViewById(R.id.storage_list_done);
        doneLine = findViewById(R.id.storage_list_done_line);
        revokeLayout = (LinearLayout) findViewById(R.id.storage_list_revoke_layout);
        revokeText = (TextView) findViewById(R.id.storage_list_revoke);
        revokeLine = findViewById(R.id.storage_list_revoke_line);

        drawerLayout = (DrawerLayout) findViewById(R.id.storage_list_drawerlayout);
        checkLayout = (LinearLayout) findViewById(R.id.storage_list_check);
        checkText = (TextView) findViewById(R.id.storage_list_check_text);
        searchIcon = (ImageView) findViewById(R.id.storage_list_search_iv);
        editText = (EditText) findViewById(R.id.storage_list_edit);
        editDeleteLayout = (LinearLayout) findViewById(R.id.storage_list_edit_delete);
        franchiseeText = (TextView) findViewById(R.id.storage_list_franchisee);
        chooseText = (TextView) findViewById(R.id.storage_list_choose);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.storage_list_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.storage_list_recyclerview);

        chooseResetText = (TextView) findViewById(R.id.storage_list_choose_reset);
        chooseOkText = (TextView) findViewById(R.id.storage_list_choose_ok);

        applyRecyclerView = (RecyclerView) findViewById(R.id.storage_list_choose_apply_recyclerview);
        collectRecyclerView = (RecyclerView) findViewById(R.id.storage_list_choose_collect_recyclerview);
        payRecyclerView = (RecyclerView) findViewById(R.id.storage_list_choose_pay_recyclerview);
        payText = (TextView) findViewById(R.id.storage_list_choose_pay);
    }

    /**
     * Each ChooseTypeBean pairs a display label with the value sent to the server for that option.
     */
    private void initChooseData() {
        applyTypes.add(new ChooseTypeBean("全部", ""));
        applyTypes.add(new ChooseTypeBean("待审核", "1"));
        applyTypes.add(new ChooseTypeBean("待配车", "2"));
        applyTypes.add(new ChooseTypeBean("待供货方发货", "3"));
        applyTypes.add(new ChooseTypeBean("待销售方入库", "4"));

        collectTypes.add(new ChooseTypeBean("全部", ""));
        collectTypes.add(new ChooseTypeBean("待收取", "1"));
        collectTypes.add(new ChooseTypeBean("已收取", "2"));
        collectTypes.add(new ChooseTypeBean("已退回", "32"));

        payTypes.add(new ChooseTypeBean("全部", ""));
        payTypes.add(new ChooseTypeBean("待支付", "1001"));
        payTypes.add(new ChooseTypeBean("已支付", "1002"));
        payTypes.add(new ChooseTypeBean("已退回", "1032"));
    }

    private void loadApplications() {
        GetRequest request = com.lzy.okgo.OkGo.<String>get("https://car-wap.example/api/trade/car-distribution-application");
        // The VIN is trimmed before sending. In franchisee mode onSelect has already cleared the
        // field, so an empty VIN is sent.
        request.params("vin", editText.getText().toString().trim());
        request.params("applyId", applyId);
        // The "16,32" exclusion applies only on the in-circulation tab, and it lists the statuses
        // that the Done and Revoked tabs request through status. On those two tabs the exclusion
        // is empty, since excluding 16 while asking for status 16 would match nothing.
        request.params("notInStatusList", showUnfinished ? "16,32" : "");
        request.params("status", statusFilter);
        request.params("depositGatherStatus", depositGatherFilter);
        request.params("depositPayStatus", depositPayFilter);
        // The page size is fixed at 10, so pageNo 3 asks for the third block of 10 rows with the
        // same filters.
        request.params("current", pageNo);
        request.params("size", 10);
        request.execute(new StorageListCallback(this));
    }

    private void loadJoiningTraders() {
        com.lzy.okgo.OkGo.<String>get("https://car-wap.example/api/trade/car-distribution-application/joining-trader")
                .execute(new JoiningTraderCallback(this));
    }

    /**
     * Must run before the franchisee text is clicked, because onClick calls
     * franchiseePicker.show() directly. The picker is filled with franchisees as the list stands
     * when this method runs.
     */
    final void initFranchiseePicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new FranchiseeSelectListener(this));
        builder.addOnCancelClickListener(new FranchiseePickerLayoutListener(this));
        franchiseePicker = builder.build();
        franchiseePicker.setPicker(franchisees);
    }

    private void initCheckDialog() {
        // Index 0 is VIN search and index 1 is franchisee search; onSelect depends on this order.
        searchTypeNames.add("车架号");
        searchTypeNames.add("加盟商");
        checkDialog = new ChooseDialog(context, searchTypeNames, this);
    }

    private void bindListeners() {
        circulationLayout.setOnClickListener(this);
        addText.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        revokeLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        franchiseeText.setOnClickListener(this);
        editDeleteLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);

        chooseText.setOnClickListener(this);
        chooseResetText.setOnClickListener(this);
        chooseOkText.setOnClickListener(this);

        editText.setOnEditorActionListener(this);

        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        editText.addTextChangedListener(this);

        // Locked closed so the filter drawer cannot be opened by swiping. Only chooseText opens
        // it, through openDrawer, which this lock mode does not block.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new LFDrawerListener(this));
    }

    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new SaleDetailAdapter(context, saleList);
        recyclerView.setAdapter(listAdapter);

        // Each filter grid shows three options per row. Each grid's choose listener is given this
        // activity.
        applyRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        applyAdapter = new ChooseTypeAdapter(context, applyTypes, new ApplyStatusChooseListener(this));
        applyRecyclerView.setAdapter(applyAdapter);

        collectRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        collectAdapter = new ChooseTypeAdapter(context, collectTypes, new DepositGatherChooseListener(this));
        collectRecyclerView.setAdapter(collectAdapter);

        payRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        payAdapter = new ChooseTypeAdapter(context, payTypes, new DepositPayChooseListener(this));
        payRecyclerView.setAdapter(payAdapter);
    }

    private void updateVisibility() {
        // The VIN/franchisee mode switch appears only for non-suppliers who may filter by
        // franchisee. Everyone else gets the plain search icon and can search by VIN only.
        if (!NetworkUtil.isSupplier(context) && NetworkUtil.canFilterByFranchisee(context)) {
            checkLayout.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        } else {
            checkLayout.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
        // The add button needs the supplier role plus both the storage permission and the apply
        // permission.
        if (NetworkUtil.isSupplier(context) && NetworkUtil.hasStoragePermission(context)
                && NetworkUtil.hasApplyPermission(context)) {
            addText.setVisibility(View.VISIBLE);
        } else {
            addText.setVisibility(View.GONE);
        }
        // The deposit-pay filter grid is hidden for suppliers only; for everyone else it keeps the
        // visibility set by the layout.
        if (NetworkUtil.isSupplier(context)) {
            payText.setVisibility(View.GONE);
            payRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.storage_list_back:
                finish();
                break;
            case R.id.storage_list_add:
                // Started without a result, so nothing in this method reloads the list when that
                // screen returns.
                Intent addIntent = new Intent(context, StorageApplyListActivity.class);
                startActivity(addIntent);
                break;
            case R.id.storage_list_circulation_layout:
                // Each tab sets the three mode flags, enlarges and bolds its own title, shows its
                // own underline, and resets all three drawer filters and grid selections to 全部
                // before refreshing. The in-circulation tab empties the status filter and keeps
                // the drawer button visible.
                showUnfinished = true;
                showDone = false;
                showRevoked = false;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(true);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.VISIBLE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.GONE);
                statusFilter = "";
                depositGatherFilter = "";
                depositPayFilter = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                chooseText.setVisibility(View.VISIBLE);
                break;
            case R.id.storage_list_done_layout:
                showUnfinished = false;
                showDone = true;
                showRevoked = false;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(true);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.VISIBLE);
                revokeLine.setVisibility(View.GONE);
                // Done asks for status 16, and because showUnfinished is now false, no exclusion
                // list is sent.
                statusFilter = "16";
                depositGatherFilter = "";
                depositPayFilter = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                // INVISIBLE keeps the button's space in the header while hiding it, so the drawer
                // filters cannot be opened on this tab.
                chooseText.setVisibility(View.INVISIBLE);
                break;
            case R.id.storage_list_revoke_layout:
                showUnfinished = false;
                showDone = false;
                showRevoked = true;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(true);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.VISIBLE);
                // Revoked works the same way, asking for status 32.
                statusFilter = "32";
                depositGatherFilter = "";
                depositPayFilter = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                chooseText.setVisibility(View.INVISIBLE);
                break;
            case R.id.storage_list_franchisee:
                franchiseePicker.show();
                break;
            case R.id.storage_list_choose:
                // The keyboard is hidden before the filter drawer slides in from the end edge.
                hideSoftInput();
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.storage_list_choose_reset:
                // Reset restores 全部 and the empty values in all three grids, then reloads from
                // page 1 and closes the drawer.
                statusFilter = "";
                depositGatherFilter = "";
                depositPayFilter = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            case R.id.storage_list_choose_ok:
                // Confirming sends no values of its own; loadApplications reads whatever the three
                // filter fields hold at that moment.
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            case R.id.storage_list_edit_delete:
                // Clearing the text also fires onTextChanged, which hides this delete button.
                editText.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.storage_list_check:
                checkDialog.show();
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals("com.refresh_stock_list")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the keyboard's search action reloads the list. Returning false for any other
            // action leaves it to the default handling.
            case EditorInfo.IME_ACTION_SEARCH:
                hideSoftInput();
                refreshLayout.autoRefresh();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer, and leaves the screen only when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    // Pull to refresh: restart from the first page
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        pageNo = 1;
        loadApplications();
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // For example, if pageNo was 2, this requests page 3 with the filters unchanged. Only
        // onRefresh brings it back to 1.
        pageNo++;
        loadApplications();
    }

    @Override
    public void onSelect(int which) {
        // which is an index into searchTypeNames. 0 swaps in the VIN field (dropping the franchisee
        // filter), and any other value swaps in the franchisee text (dropping the VIN).
        checkText.setText(searchTypeNames.get(which));
        if (which == 0) {
            applyId = "";
            // The franchisee label goes back to its prompt text and colour, so an earlier pick is
            // not shown once applyId is cleared.
            franchiseeText.setText("选择加盟商");
            franchiseeText.setTextColor(getResources().getColor(R.color.search_text_color));
            franchiseeText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else {
            // Clearing the VIN fires onTextChanged, which hides the delete button before the field
            // is hidden.
            editText.setText("");
            franchiseeText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        }
        // In either mode the list then reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete button is shown only while the field holds at least one character.
        if (editText.getText().toString().length() > 0) {
            editDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            editDeleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
