/*
 * Lists sale applications in pages of 10 with three tabs (in circulation, done, revoked), a
 * right-side filter drawer, and a search mode chosen in a dialog between VIN text and a franchisee
 * picker. Tab clicks, drawer buttons, the search key, the clear button, EventBus messages and a
 * successful add flow all end in refreshLayout.autoRefresh, which calls onRefresh; onRefresh and
 * onLoadMore set page and call loadSaleList. loadSaleList builds every query parameter from the
 * shared fields filterRejected, status, gatherStatus, payStatus, applyId, page and the search
 * text, so those must hold the wanted filter before a refresh. onCreate fixes the setup order, and
 * responses go to callback objects that receive this activity.
 */
package com.torrivia.business.sale;

import android.app.Activity;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleListActivity extends BaseAppCompatActivity implements TextView.OnEditorActionListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ChooseDialog.OnSelectListener,
        TextWatcher {

    DrawerLayout drawerLayout;
    private LinearLayout backButton;

    LinearLayout noDataLayout;
    private TextView addButton;

    private LinearLayout circulationLayout;
    private TextView circulationText;
    private View circulationLine;

    private LinearLayout doneLayout;
    private TextView doneText;
    private View doneLine;

    private LinearLayout revokeLayout;
    private TextView revokeText;
    private View revokeLine;

    private LinearLayout checkLayout;
    private TextView checkText;
    private ImageView searchIcon;
    private EditText searchEdit;
    private LinearLayout editDeleteLayout;

    TextView franchiseeText;

    private TextView chooseText;
    private TextView chooseResetText;
    private TextView chooseOkText;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    SaleDetailAdapter adapter;
    /**
     * Holds list responses. The request in loadSaleList is typed to this ListBean shape.
     */
    ListBean<List<SaleDetailBean>> listResult;

    private RecyclerView applyRecyclerView;
    private ChooseTypeAdapter applyAdapter;
    private RecyclerView collectRecyclerView;
    private ChooseTypeAdapter collectAdapter;
    private TextView payText;
    private RecyclerView payRecyclerView;
    private ChooseTypeAdapter payAdapter;

    private ChooseDialog checkDialog;
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    /**
     * True only on the circulation tab (also the initial state); it makes loadSaleList send
     * "16,32" as notInStatusList, the two status values the done and revoke tabs request, so
     * circulation excludes both.
     */
    private boolean filterRejected = true;
    /**
     * status, gatherStatus and payStatus start null and only become strings when a tab, reset or
     * filter selection assigns them, so the first load in onCreate sends them unset.
     */
    String status;
    String gatherStatus;
    String payStatus;
    private boolean isDoneTab = false;      // 是否为已结束tab页
    private boolean isRevokeTab = false;    // 是否为已撤回tab页

    List<SaleDetailBean> saleDetails = new ArrayList<>();
    List<ChooseTypeBean> applyTypes = new ArrayList<>();
    List<ChooseTypeBean> collectTypes = new ArrayList<>();
    List<ChooseTypeBean> payTypes = new ArrayList<>();

    /**
     * 1-based page sent as "current"; onRefresh resets it to 1 and onLoadMore increments it, e.g.
     * two load-mores after a refresh request page 3.
     */
    int page = 1;

    private List<String> tabTitles = new ArrayList<>();
    List<FranchiseeBean> franchisees = new ArrayList<>();

    /**
     * Franchisee filter sent with every list request; cleared by onSelect when the dialog switches
     * back to VIN search.
     */
    String applyId = "";

    private void bindViews() {
        backButton = findViewById(R.id.sale_list_back);
        noDataLayout = findViewById(R.id.sale_list_no_data);
        addButton = findViewById(R.id.sale_list_add);
        circulationLayout = findViewById(R.id.sale_list_circulation_layout);
        circulationText = findViewById(R.id.sale_list_circulation);
        circulationLine = findViewById(R.id.sale_list_circulation_line);
        doneLayout = findViewById(R.id.sale_list_done_layout);
        doneText = findViewById(R.id.sale_list_done);
        doneLine = findViewById(R.id.sale_list_done_line);
        revokeLayout = findViewById(R.id.sale_list_revoke_layout);
        revokeText = findViewById(R.id.sale_list_revoke);
        revokeLine = findViewById(R.id.sale_list_revoke_line);
        drawerLayout = findViewById(R.id.sale_list_drawerlayout);
        checkLayout = findViewById(R.id.sale_list_check);
        checkText = findViewById(R.id.sale_list_check_text);
        searchIcon = findViewById(R.id.sale_list_search_iv);
        searchEdit = findViewById(R.id.sale_list_edit);
        editDeleteLayout = findViewById(R.id.sale_list_edit_delete);
        franchiseeText = findViewById(R.id.sale_list_franchisee);
        chooseText = findViewById(R.id.sale_list_choose);
        refreshLayout = findViewById(R.id.sale_list_refreshlayout);
        recyclerView = findViewById(R.id.sale_list_recyclerview);

        chooseResetText = findViewById(R.id.sale_list_choose_reset);
        chooseOkText = findViewById(R.id.sale_list_choose_ok);
        applyRecyclerView = findViewById(R.id.sale_list_choose_apply_recyclerview);
        collectRecyclerView = findViewById(R.id.sale_list_choose_collect_recyclerview);
        payRecyclerView = findViewById(R.id.sale_list_choose_pay_recyclerview);
        payText = findViewById(R.id.sale_list_choose_pay);
    }

    private void loadSaleList() {
        GetRequest<ListBean<List<SaleDetailBean>>> request = OkGo.get("https://service.example/api/trade/car-sale-application");
        // The search text is trimmed, so input of only spaces sends an empty VIN.
        request.params("vin", searchEdit.getText().toString().trim());
        request.params("applyId", applyId);
        // On the done and revoke tabs this is empty and the exact status ("16" or "32") narrows
        // the list instead.
        request.params("notInStatusList", filterRejected ? "16,32" : "");
        request.params("status", status);
        request.params("gatherFinalPaymentStatus", gatherStatus);
        request.params("payFinalPaymentStatus", payStatus);
        request.params("current", page);
        request.params("size", 10);
        // Results for both refresh and load-more go through the same SaleListCallback; page tells
        // them apart.
        request.execute(new SaleListCallback(this));
    }

    /**
     * Must run before the franchisee text is tapped, because onClick calls show on the pickerView
     * assigned here. Selection and cancel are routed to PickerSelectListener and
     * PickerDismissListener.
     */
    final void initFranchiseePicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new PickerSelectListener(this));
        builder.addOnCancelClickListener(new PickerDismissListener(this));
        pickerView = builder.build();
        // The picker is filled from the franchisees list as it is when this runs.
        pickerView.setPicker(franchisees);
    }

    private void loadFranchisees() {
        String url = "https://service.example/api/trade/car-sale-application/joining-trader";
        // The franchisee response is handled by JoiningTraderCallback, which receives this
        // activity.
        OkGo.<String>get(url).execute(new JoiningTraderCallback(this));
    }

    /**
     * Each group starts with an entry whose value is empty; resets select position 0 so the
     * highlighted chip matches an empty filter string. The lists must be filled before
     * initRecyclerViews hands them to the adapters.
     */
    private void initChooseTypes() {
        applyTypes.add(new ChooseTypeBean("全部", ""));
        applyTypes.add(new ChooseTypeBean("待审核", "1"));
        applyTypes.add(new ChooseTypeBean("销售中", "2"));
        collectTypes.add(new ChooseTypeBean("全部", ""));
        collectTypes.add(new ChooseTypeBean("待收取", "1"));
        collectTypes.add(new ChooseTypeBean("已收取", "2"));
        // The collect filter's last value equals one of the two values excluded on the circulation
        // tab.
        collectTypes.add(new ChooseTypeBean("已退回", "32"));
        payTypes.add(new ChooseTypeBean("全部", ""));
        payTypes.add(new ChooseTypeBean("待支付", "1001"));
        payTypes.add(new ChooseTypeBean("已支付", "1002"));
        payTypes.add(new ChooseTypeBean("已退回", "1032"));
    }

    private void setListeners() {
        circulationLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        revokeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        franchiseeText.setOnClickListener(this);
        editDeleteLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        chooseText.setOnClickListener(this);
        chooseResetText.setOnClickListener(this);
        chooseOkText.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        // Casts pick the SmartRefreshLayout listener interfaces this class implements.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        searchEdit.addTextChangedListener(this);

        // Locked closed so it cannot be opened by swiping; the choose button opens it with
        // openDrawer, which ignores the lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
    }

    private void initCheckDialog() {
        tabTitles.add("车架号");
        tabTitles.add("加盟商");
        checkDialog = new ChooseDialog(context, tabTitles, this);
    }

    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SaleDetailAdapter(context, saleDetails);
        recyclerView.setAdapter(adapter);

        applyRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        applyAdapter = new ChooseTypeAdapter(context, applyTypes, new ApplyTypeSelectListener(this));
        applyRecyclerView.setAdapter(applyAdapter);

        collectRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        collectAdapter = new ChooseTypeAdapter(context, collectTypes, new CollectTypeSelectListener(this));
        collectRecyclerView.setAdapter(collectAdapter);

        payRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        payAdapter = new ChooseTypeAdapter(context, payTypes, new PayTypeSelectListener(this));
        payRecyclerView.setAdapter(payAdapter);
    }

    private void updateViewVisibility() {
        // The VIN/franchisee switch is shown only to non-trader users allowed to view franchisees;
        // everyone else gets a plain search icon and VIN search only.
        if (NetworkUtil.isTrader(context) || !NetworkUtil.canViewFranchisees(context)) {
            checkLayout.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            checkLayout.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        }
        // Adding a sale needs all three checks to pass.
        if (NetworkUtil.isTrader(context) && NetworkUtil.hasAddPermission(context) && NetworkUtil.hasSalePermission(context)) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        // Only hides the pay filter; nothing here shows it again, so the layout's own visibility
        // applies to other users.
        if (NetworkUtil.isTrader(context)) {
            payText.setVisibility(View.GONE);
            payRecyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("com.refresh_sale_list")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the add button's startActivityForResult; SelectSaleCarActivity
        // returns RESULT_OK only after its own child finished with RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sale_list_back:
                finish();
                break;
            case R.id.sale_list_circulation_layout:
                filterRejected = true;
                isDoneTab = false;
                isRevokeTab = false;
                // The selected tab is shown at 17dip and bold, the other two at 16dip and regular;
                // the same pattern repeats in each tab case.
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(true);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.VISIBLE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.GONE);

                // 清空列表筛选状态
                status = "";
                gatherStatus = "";
                payStatus = "";
                // Moving each filter group back to its first "all" entry keeps the drawer's
                // highlight in step with the emptied filter strings.
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                // Only the circulation tab offers the filter drawer; the other tabs use INVISIBLE
                // so the button keeps its space and the header layout does not shift.
                chooseText.setVisibility(View.VISIBLE);
                break;
            case R.id.sale_list_done_layout:
                filterRejected = false;
                isDoneTab = true;
                isRevokeTab = false;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(true);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.VISIBLE);
                revokeLine.setVisibility(View.GONE);

                // The done tab requests exactly this status and turns off the notInStatusList
                // exclusion, which would otherwise filter the same value out.
                status = "16";
                gatherStatus = "";
                payStatus = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                chooseText.setVisibility(View.INVISIBLE);
                break;
            case R.id.sale_list_revoke_layout:
                filterRejected = false;
                isDoneTab = false;
                isRevokeTab = true;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(true);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.VISIBLE);

                // Same as the done tab but for status "32".
                status = "32";
                gatherStatus = "";
                payStatus = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                chooseText.setVisibility(View.INVISIBLE);
                break;
            case R.id.sale_list_add:
                // Request code 1 is the one onActivityResult checks before refreshing.
                startActivityForResult(new Intent(context, SelectSaleCarActivity.class), 1);
                break;
            case R.id.sale_list_edit_delete:
                // Clearing the text also hides the clear button through onTextChanged before the
                // refresh.
                searchEdit.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.sale_list_check:
                checkDialog.show();
                break;
            case R.id.sale_list_franchisee:
                pickerView.show();
                break;
            case R.id.sale_list_choose:
                // Hides the keyboard so it does not overlap the drawer.
                hideSoftInput();
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            // Reset clears all three drawer filters and refreshes at once, unlike the tab switches
            // it keeps the current tab's filterRejected.
            case R.id.sale_list_choose_reset:
                status = "";
                gatherStatus = "";
                payStatus = "";
                applyAdapter.setSelectedPosition(0);
                collectAdapter.setSelectedPosition(0);
                payAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            case R.id.sale_list_choose_ok:
                // Uses whatever status, gatherStatus and payStatus the filter selections have left
                // in the fields.
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_list);

        // initChooseTypes runs before initRecyclerViews so the filter adapters start with their
        // entries, and bindViews before setListeners, updateViewVisibility and initRecyclerViews,
        // which all use the bound views.
        initChooseTypes();
        bindViews();
        setListeners();
        updateViewVisibility();
        initRecyclerViews();
        initCheckDialog();

        // The first page loads directly, without autoRefresh, with page still 1 and the
        // circulation-tab defaults.
        loadSaleList();
        loadFranchisees();      // 加载加盟商

        // Registered after setup so refresh messages never reach a half-built screen; onDestroy
        // checks isRegistered before unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed (returns true); other actions return false
        // and fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    /**
     * Position 0 is VIN search and 1 is franchisee search, matching the order of tabTitles.
     * Switching clears the other mode's value, so a hidden filter is never sent, but it does not
     * refresh the list itself.
     */
    @Override
    public void onSelect(int position) {
        checkText.setText(tabTitles.get(position));
        if (position == 0) {
            applyId = "";
            franchiseeText.setText("");
            franchiseeText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);
        } else {
            searchEdit.setText("");
            franchiseeText.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // Increments before loading so the request asks for the next page.
        page++;
        loadSaleList();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        page = 1;
        loadSaleList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear button whenever the field has any text, including only spaces, which
        // loadSaleList trims away.
        if (searchEdit.getText().toString().length() > 0) {
            editDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            editDeleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
