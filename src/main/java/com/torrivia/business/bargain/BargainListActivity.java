/*
 * Shows a paged, pull-to-refresh list of bargains split into three tabs: pending (statuses 1 and
 * 2), processed (4 and 5) and revoked (3). Searches can use a car name typed into the search field
 * or a franchisee chosen from a picker. A right-hand drawer narrows the list by status and by
 * type. Tab clicks, drawer buttons and the keyboard search action all end in
 * refreshLayout.autoRefresh, which resets page to 1 and calls loadBargains. loadBargains sends the
 * current values of statusList, typeFilter, franchiseeFilter and the search text as query
 * parameters, so these fields are the state that every list request shares.
 */
package com.torrivia.business.bargain;

import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.ChooseTypeBean;
import com.torrivia.entity.FranchiseeBean;
import com.torrivia.entity.ListBean;
import com.torrivia.util.NetworkUtil;
import com.torrivia.dialog.ChooseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BargainListActivity extends BaseAppCompatActivity implements TextView.OnEditorActionListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ChooseDialog.OnSelectListener,
        TextWatcher {
    private LinearLayout backLayout;
    LinearLayout noDataLayout;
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
    DrawerLayout drawerLayout;
    private TextView checkText, chooseText, chooseOk, chooseReset;
    private ImageView searchImage;
    private EditText searchEdit;
    private LinearLayout editDeleteLayout;
    /**
     * Drives paging: a pull runs onRefresh and a scroll to the bottom runs onLoadMore, and both go
     * through loadBargains.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView bargainRecycler;
    BargainAdapter bargainAdapter;
    private RecyclerView stateRecycler, typeRecycler;
    private ChooseDialog typeDialog;
    private com.bigkoo.pickerview.view.OptionsPickerView franchiseePicker;
    ListBean<List<BargainBean>> bargainPage;
    private ChooseTypeAdapter stateAdapter, typeAdapter;
    /**
     * Backing list of the bargain adapter; the list request's callback receives this activity and
     * so can reach it.
     */
    List<BargainBean> bargains = new ArrayList<>();
    /**
     * Status choices for the drawer. Tab clicks clear and refill this same instance, so
     * stateAdapter, which was built on it, sees the tab's options.
     */
    List<ChooseTypeBean> stateOptions = new ArrayList<>();
    List<ChooseTypeBean> typeOptions = new ArrayList<>();
    /**
     * One-based page sent as "current". onRefresh sets it to 1 and onLoadMore adds one before each
     * request.
     */
    int page = 1;
    /**
     * Exactly one flag is true at a time: each tab click sets one and clears the other two. The
     * drawer reset uses them to restore the tab's full status set.
     */
    private boolean circulationSelected = true, doneSelected = false, revokeSelected = false;
    /**
     * Search modes for the type dialog. Index 0 searches by the typed text, and any other index
     * uses the franchisee picker; onSelect relies on this order.
     */
    private List<String> typeNames = new ArrayList<>();
    TextView franchiseeText;
    List<FranchiseeBean> franchisees = new ArrayList<>();
    /**
     * Comma-separated status codes sent as "statusList". It starts as "1,2" to match the pending
     * tab, which is selected when the screen opens.
     */
    String statusList = "1,2";
    /**
     * Type code sent as "type". An empty string is the first type option, which covers all types.
     */
    String typeFilter = "";
    /**
     * Franchisee id sent as "intentionPartyId". It is emptied when the user switches back to text
     * search.
     */
    String franchiseeFilter = "";

    private void initViews() {
        backLayout = findViewById(R.id.bargain_list_back);
        noDataLayout = findViewById(R.id.bargain_list_no_data);
        circulationLayout = findViewById(R.id.bargain_list_circulation_layout);
        circulationText = findViewById(R.id.bargain_list_circulation);
        circulationLine = findViewById(R.id.bargain_list_circulation_line);
        doneLayout = findViewById(R.id.bargain_list_done_layout);
        doneText = findViewById(R.id.bargain_list_done);
        doneLine = findViewById(R.id.bargain_list_done_line);
        revokeLayout = findViewById(R.id.bargain_list_revoke_layout);
        revokeText = findViewById(R.id.bargain_list_revoke);
        revokeLine = findViewById(R.id.bargain_list_revoke_line);
        drawerLayout = findViewById(R.id.bargain_list_drawerlayout);
        checkLayout = findViewById(R.id.bargain_list_check);
        checkText = findViewById(R.id.bargain_list_check_text);
        searchImage = findViewById(R.id.bargain_list_search_iv);
        searchEdit = findViewById(R.id.bargain_list_edit);
        editDeleteLayout = findViewById(R.id.bargain_list_edit_delete);
        franchiseeText = findViewById(R.id.bargain_list_franchisee);
        chooseText = findViewById(R.id.bargain_list_choose);
        refreshLayout = findViewById(R.id.bargain_list_refreshlayout);
        bargainRecycler = findViewById(R.id.bargain_list_recyclerview);
        chooseReset = findViewById(R.id.bargain_list_choose_reset);
        chooseOk = findViewById(R.id.bargain_list_choose_ok);
        stateRecycler = findViewById(R.id.bargain_list_choose_state_recyclerview);
        typeRecycler = findViewById(R.id.bargain_list_choose_type_recyclerview);
    }

    private void loadBargains() {
        GetRequest request = OkGo.get("https://trade-api.example/api/trade/car-goods-bargain");
        // Each request carries the trimmed search text along with every filter. With page 3, the
        // request asks for items 21 to 30, in pages of 10.
        request.params("carFullName", searchEdit.getText().toString().trim())
                .params("statusList", statusList)
                .params("type", typeFilter)
                .params("intentionPartyId", franchiseeFilter)
                .params("current", page)
                .params("size", 10)
                .execute(new BargainListCallback(BargainListActivity.this));
    }

    /**
     * The franchisee click calls show() on franchiseePicker, so this must run before that click.
     * The picker takes the franchisees list as its options, so that list should already be filled
     * when this runs.
     */
    final void initFranchiseePicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context,
                new FranchiseeSelectListener(this));
        builder.addOnCancelClickListener(new PickerDismissListener(this));
        franchiseePicker = builder.build();
        franchiseePicker.setPicker(franchisees);
    }

    private void loadFranchisees() {
        GetRequest request = OkGo.get("https://trade-api.example/api/trade/car-goods-bargain/franchisee");
        // Only the first page of up to 100 franchisees is requested; the callback gets this
        // activity.
        request.params("current", 1)
                .params("size", 100)
                .execute(new FranchiseeCallback(BargainListActivity.this));
    }

    private void initChooseTypes() {
        // The status options start with the pending tab's set, and "1,2" matches statusList's
        // initial value. Position 0 of each list is the option that covers every value.
        stateOptions.add(new ChooseTypeBean("全部", "1,2"));
        stateOptions.add(new ChooseTypeBean("待确认", "1"));
        stateOptions.add(new ChooseTypeBean("已确认", "2"));
        typeOptions.add(new ChooseTypeBean("全部", ""));
        typeOptions.add(new ChooseTypeBean("采购", "1"));
        typeOptions.add(new ChooseTypeBean("铺车", "2"));
    }

    private void bindListeners() {
        circulationLayout.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        revokeLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        franchiseeText.setOnClickListener(this);
        editDeleteLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        chooseText.setOnClickListener(this);
        chooseReset.setOnClickListener(this);
        chooseOk.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        // The casts pick the SmartRefresh listener interfaces this activity implements.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        searchEdit.addTextChangedListener(this);
        // Locked closed, the drawer cannot be opened by a swipe; only the choose button opens it,
        // through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerStateListener(BargainListActivity.this));
    }

    private void initTypeDialog() {
        typeNames.add("车型");
        typeNames.add("加盟商");
        typeDialog = new ChooseDialog(context, typeNames, this);
    }

    private void initRecyclerViews() {
        bargainRecycler.setLayoutManager(new LinearLayoutManager(context));
        bargainAdapter = new BargainAdapter(context, bargains);
        bargainRecycler.setAdapter(bargainAdapter);

        // Both filter grids show three options per row, and each selection goes to its own
        // listener object that is given this activity.
        stateRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        stateAdapter = new ChooseTypeAdapter(context, stateOptions, new StateSelectListener(this));
        stateRecycler.setAdapter(stateAdapter);

        typeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        typeAdapter = new ChooseTypeAdapter(context, typeOptions, new TypeSelectListener(this));
        typeRecycler.setAdapter(typeAdapter);
    }

    private void updateSearchVisibility() {
        // Type-dialog trigger and search icon are exclusive: the dialog trigger shows only for
        // non-franchisee accounts with a manage role, and every other account sees only the icon.
        if (!NetworkUtil.isFranchiseeAccount(context)
                && NetworkUtil.hasManageRole(context)) {
            checkLayout.setVisibility(View.VISIBLE);
            searchImage.setVisibility(View.GONE);
        } else {
            checkLayout.setVisibility(View.GONE);
            searchImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the filter drawer if it is open, and only leaves the screen when the
        // drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_list_back:
                // back
                finish();
                break;
            case R.id.bargain_list_franchisee:
                // 加盟商搜索
                franchiseePicker.show();
                break;
            case R.id.bargain_list_edit_delete:
                // 清空
                searchEdit.setText("");
                // autoRefresh runs onRefresh, so the list reloads from page 1 with the cleared
                // search text.
                refreshLayout.autoRefresh();
                break;
            case R.id.bargain_list_check:
                // 选类型
                typeDialog.show();
                break;
            case R.id.bargain_list_circulation_layout:
                // 待处理
                circulationSelected = true;
                doneSelected = false;
                revokeSelected = false;
                // The selected tab is shown larger (17dp) and bold, while the other two are 16dp
                // and regular, with only its underline visible.
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(true);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.VISIBLE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.GONE);
                // Switching tabs resets the status filter to the tab's full set and clears the
                // type filter. The franchisee filter and search text are kept.
                statusList = "1,2";
                typeFilter = "";
                // The status grid is rebuilt for this tab. Position 0 covers all of the tab's
                // statuses, and selection returns to it so the drawer matches statusList.
                stateOptions.clear();
                stateOptions.add(new ChooseTypeBean("全部", "1,2"));
                stateOptions.add(new ChooseTypeBean("待确认", "1"));
                stateOptions.add(new ChooseTypeBean("已确认", "2"));
                stateAdapter.setSelectedPosition(0);
                typeAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                // The adapter is told which tab is showing: 0 for pending, 1 for processed, 2 for
                // revoked.
                bargainAdapter.setTab(0);
                break;
            case R.id.bargain_list_done_layout:
                // 已处理
                circulationSelected = false;
                doneSelected = true;
                revokeSelected = false;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(true);
                revokeText.getPaint().setFakeBoldText(false);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.VISIBLE);
                revokeLine.setVisibility(View.GONE);
                statusList = "4,5";
                typeFilter = "";
                // Processed tab: the status grid becomes the full set plus the single codes 4 and
                // 5.
                stateOptions.clear();
                stateOptions.add(new ChooseTypeBean("全部", "4,5"));
                stateOptions.add(new ChooseTypeBean("已达成", "4"));
                stateOptions.add(new ChooseTypeBean("未达成", "5"));
                stateAdapter.setSelectedPosition(0);
                typeAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                bargainAdapter.setTab(1);
                break;
            case R.id.bargain_list_revoke_layout:
                // 已撤销
                circulationSelected = false;
                doneSelected = false;
                revokeSelected = true;
                circulationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                revokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                circulationText.getPaint().setFakeBoldText(false);
                doneText.getPaint().setFakeBoldText(false);
                revokeText.getPaint().setFakeBoldText(true);
                circulationLine.setVisibility(View.GONE);
                doneLine.setVisibility(View.GONE);
                revokeLine.setVisibility(View.VISIBLE);
                statusList = "3";
                typeFilter = "";
                // The revoked tab has a single status, so its grid holds only the one option
                // covering "3".
                stateOptions.clear();
                stateOptions.add(new ChooseTypeBean("全部", "3"));
                stateAdapter.setSelectedPosition(0);
                typeAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                bargainAdapter.setTab(2);
                break;
            case R.id.bargain_list_choose_reset:
                // 筛选重置
                if (circulationSelected) {
                    statusList = "1,2";
                }
                if (doneSelected) {
                    statusList = "4,5";
                }
                if (revokeSelected) {
                    statusList = "3";
                }
                typeFilter = "";
                stateAdapter.setSelectedPosition(0);
                typeAdapter.setSelectedPosition(0);
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            case R.id.bargain_list_choose_ok:
                // 筛选确认
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            case R.id.bargain_list_choose:
                // 右抽屉打开按钮
                hideSoftInput();
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_list);
        // Option lists are filled before initRecyclerViews builds the filter adapters on them.
        initChooseTypes();
        initViews();
        bindListeners();
        initRecyclerViews();
        updateSearchVisibility();
        initTypeDialog();
        // The first page loads with the default pending statuses. Franchisees are fetched at the
        // same time for the picker.
        loadBargains();
        loadFranchisees();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a reload, and returning true consumes it. Any
        // other action returns false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadBargains();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent. After a refresh (page 1), the first
        // load-more asks for "current" 2.
        page++;
        loadBargains();
    }

    @Override
    public void onSelect(int pos) {
        checkText.setText(typeNames.get(pos));
        // Position 0 switches back to text search and clears the franchisee filter and its label.
        // Any other position hides the text field and clears its contents, leaving the franchisee
        // label to be filled by the picker. Neither branch reloads the list.
        if (pos == 0) {
            franchiseeFilter = "";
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
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the search field has text. Clearing it, by the clear
        // button or by onSelect, hides the button again.
        if (searchEdit.getText().toString().length() > 0) {
            editDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            editDeleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
