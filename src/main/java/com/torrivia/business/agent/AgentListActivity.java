/*
 * Lists agents page by page, with a search box, a status filter in a right-hand drawer, and a
 * province/city picker built from a bundled address file. Every query goes through loadAgentList,
 * which sends the trimmed search text, provinceId, cityId, status and a 1-based page number with a
 * page size of 10. onRefresh restarts at page 1 and onLoadMore moves to the next page. The search
 * key, the clear button and both filter buttons all start a refresh through autoRefresh. The
 * activity itself listens for clicks, refresh, load-more, editor actions and text changes, and
 * passes itself to the same-package callback and listener classes. The add button, which opens the
 * invite screen, is shown only if the network was available when the screen was created.
 */
package com.torrivia.business.agent;

import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.ChooseTypeAdapter;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.AgentListBean;
import com.torrivia.entity.ChooseTypeBean;
import com.torrivia.entity.ListBean;
import app.util.AssetReader;
import com.torrivia.util.NetworkUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgentListActivity extends BaseAppCompatActivity implements OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, TextView.OnEditorActionListener, TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);

        // The filter options are filled in before initRecyclerViews hands this list to
        // ChooseTypeAdapter.
        initChooseTypes();
        // bindViews must come before bindListeners, initRecyclerViews and loadAgentList, which all
        // use the views it looks up; loadAgentList also reads the keyword from searchEdit.
        bindViews();
        bindListeners();
        initRecyclerViews();
        loadAgentList();
        // The address file is read and the picker is built synchronously, so addressPicker is set
        // by the end of onCreate unless reading or parsing throws.
        loadAddressData();
        // Network availability is checked once here, so the add button does not change if
        // connectivity changes later.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    List<AgentListBean> agents = new ArrayList<>();
    List<ChooseTypeBean> chooseTypes = new ArrayList<>();
    /**
     * Page numbers are 1-based. onRefresh resets to 1, and onLoadMore advances by one before
     * loading.
     */
    int pageNumValue = 1;
    /**
     * An empty status means no status filter (the "全部" option); "1" and "2" are the values of the
     * other two options.
     */
    String status = "";
    String chooseYear;
    String chooseMonth;

    //编辑
    private EditText searchEdit;
    private LinearLayout clearSearchLayout;

    //筛选
    private TextView chooseView;
    DrawerLayout drawerLayout;

    private LinearLayout addressLayout;
    TextView addressView;
    private TextView resetButton;
    private TextView okButton;
    private com.bigkoo.pickerview.view.OptionsPickerView addressPicker;
    /**
     * addresses holds the parsed provinces, provinceLabels holds one label list per province at
     * the same index, and cityLabels holds the area labels gathered per province.
     */
    List<AddressAllBean> addresses = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinceLabels = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> cityLabels = new ArrayList<>();


    private void loadAddressData() {
        // The JSON is read from the app's assets and parsed into AddressAllBean entries, whose
        // nested children give cities and areas.
        String data = AssetReader.readAsset(this, "address.json");
        List<AddressAllBean> list = JSON.parseArray(data, AddressAllBean.class);
        addresses.addAll(list);
        for (int i = 0; i < addresses.size(); i++) {
            ArrayList<String> labelBeans = new ArrayList<>();
            ArrayList<ArrayList<String>> childrenBeans = new ArrayList<>();
            for (int j = 0; j < addresses.get(i).getChildren().size(); j++) {
                String cityLabel = addresses.get(i).getChildren().get(j).getLabel();
                // "不限" is placed before the first city label, so a province with cities A and B
                // gives ["不限", "A", "B"], and a province with no cities gives an empty list.
                if (j == 0) {
                    labelBeans.add("不限");
                }
                labelBeans.add(cityLabel);
                ArrayList<String> labelList = new ArrayList<>();
                // Area labels of the current city are collected into labelList, which is added to
                // the province's childrenBeans.
                for (int k = 0; k < addresses.get(i).getChildren().get(j).getChildren().size(); k++) {
                    String areaLabel = addresses.get(i).getChildren().get(j).getChildren().get(k).getLabel();

                    labelList.add(areaLabel);
                    childrenBeans.add(labelList);
                }
            }
            provinceLabels.add(labelBeans);
            cityLabels.add(childrenBeans);
        }
        initAddressPicker();
    }

    private void initAddressPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, new AddressSelectListener(this));
        builder.addOnCancelClickListener(new AddressDismissListener(this));

        builder.setCancelText("清空");
        builder.setSubmitColor(mContext.getResources().getColor(R.color.sales_blue));
        builder.setCancelColor(mContext.getResources().getColor(R.color.black_66));
        // Tapping outside the picker dismisses it.
        builder.setOutSideCancelable(true);
        addressPicker = builder.build();
        // In this two-level picker, the first column shows addresses and the second shows the
        // provinceLabels entry at the same index, so the first row of the second column is "不限".
        addressPicker.setPicker(addresses, provinceLabels);
    }

    private void initChooseTypes() {
        // Each option pairs a display label with the status value it stands for.
        chooseTypes.add(new ChooseTypeBean("全部", ""));
        chooseTypes.add(new ChooseTypeBean("未完善", "1"));
        chooseTypes.add(new ChooseTypeBean("已完善", "2"));
    }

    /**
     * 列表
     */
    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    AgentListAdapter agentAdapter;

    /**
     * 筛选列表
     */
    private RecyclerView chooseRecyclerView;
    private ChooseTypeAdapter chooseTypeAdapter;


    private void bindViews() {
        addButton = (TextView) findViewById(R.id.agent_list_add);
        backLayout = (LinearLayout) findViewById(R.id.agent_list_back);

        //地址
        addressLayout = (LinearLayout) findViewById(R.id.agent_list_address_layout);
        addressView = (TextView) findViewById(R.id.agent_list_address);
        searchEdit = (EditText) findViewById(R.id.agent_list_edittext);
        clearSearchLayout = (LinearLayout) findViewById(R.id.agent_list_edit_delete);
        chooseView = (TextView) findViewById(R.id.agent_list_choose);
        drawerLayout = (DrawerLayout) findViewById(R.id.agent_list_drawerlayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.agent_list_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.agent_list_recyclerview);
        chooseRecyclerView = (RecyclerView) findViewById(R.id.agent_list_choose_recyclerview);
        resetButton = (TextView) findViewById(R.id.agent_list_choose_reset);
        okButton = (TextView) findViewById(R.id.agent_list_choose_ok);
    }

    private TextView addButton;
    private LinearLayout backLayout;


    private void bindListeners() {
        addButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        chooseView.setOnClickListener(this);
        clearSearchLayout.setOnClickListener(this);
        // The casts select which listener interface this activity is registered as.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);//刷新监听
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);//加载更多监听
        // Load-more starts disabled, so onLoadMore fires only after load-more is switched on.
        refreshLayout.setEnableLoadMore(false);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        // Locking the drawer closed stops a swipe from opening it; the openDrawer call in onClick
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new FilterDrawerListener(this));
    }

    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        agentAdapter = new AgentListAdapter(mContext, agents);
        recyclerView.setAdapter(agentAdapter);

        // The status options are laid out in a three-column grid.
        chooseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        chooseTypeAdapter = new ChooseTypeAdapter(mContext, chooseTypes, new ChooseTypeClickListener(this));
        chooseRecyclerView.setAdapter(chooseTypeAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer, and leaves the screen only when no drawer is
        // open.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both start empty and are sent as they are, so the first query has no area filter.
     */
    String provinceId = "";
    String cityId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加经纪人
            case R.id.agent_list_add:
                Intent inviteIntent = new Intent(mContext, InviteAgentActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.agent_list_address_layout:
                if (addressPicker != null) {
                    addressPicker.show();
                } else {
                    ToastUtils.showShort("正在加载地址数据，请稍后");
                }
                break;
            //返回
            case R.id.agent_list_back:
                finish();
                break;
            //筛选
            case R.id.agent_list_choose:
                drawerLayout.openDrawer(Gravity.END);
                break;
            //筛选清空
            case R.id.agent_list_choose_reset:
                // Reset sets status back to "" and highlights option 0 ("全部"); provinceId and
                // cityId are left unchanged.
                status = "";
                chooseTypeAdapter.setSelectedPosition(0);
                // autoRefresh calls onRefresh, which goes back to page 1 before loading.
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            //筛选确定
            case R.id.agent_list_choose_ok:
                // OK reloads with whatever status is set at that moment; this branch does not
                // change it.
                refreshLayout.autoRefresh();
                drawerLayout.closeDrawers();
                break;
            //编辑内容清空
            case R.id.agent_list_edit_delete:
                // Clearing the text also hides the clear button, through onTextChanged.
                searchEdit.setText("");
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void loadAgentList() {

        // The keyword is trimmed, so a query of only spaces is sent as an empty keyword; current
        // comes from pageNumValue, and size is fixed at 10.
        OkGo.<String>get("https://mobile.example/api/agent/agent/client/page")
                .params("keyWord", searchEdit.getText().toString().trim())
                .params("provinceId", provinceId)
                .params("cityId", cityId)
                .params("status", status)
                .params("current", pageNumValue)
                .params("size", 10)
                .execute(new AgentListCallback(this));
    }

    /**
     * Holds the last page result object; it is not assigned in this class's own methods.
     */
    ListBean<List<AgentListBean>> agentPage;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is handled: it hides the keyboard and refreshes, and returning true
        // consumes the action. Returning false for other actions leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            refreshLayout.autoRefresh();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the search box has text.
        if (searchEdit.getText().toString().length() > 0) {
            clearSearchLayout.setVisibility(View.VISIBLE);
        } else {
            clearSearchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes a refresh load results from the start.
        pageNumValue = 1;
        loadAgentList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number goes up before loading, so after a refresh the first load-more asks for
        // page 2 and the next asks for page 3.
        pageNumValue++;
        loadAgentList();
    }

}
