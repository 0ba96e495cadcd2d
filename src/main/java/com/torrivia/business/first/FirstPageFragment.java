/*
 * Builds a home dashboard: overview tiles and a pending-items list whose content depends on the
 * user's stored permissions, plus a broker section, a year-month picker and a message count.
 * refreshData resets all state, reads roles and permission codes from PreferenceUtil, fires only
 * the requests those permissions allow, and sets pendingCount to the number of responses
 * updateOverview must see. Each updateOverview call lowers that counter, and only the call that
 * reaches zero ends the pull-to-refresh and turns saleNum, stockNum, brokerNum and priceNum into
 * tiles. A refresh starts from onCreateView, the pull listener or an EventBus message, while the
 * message count reloads on creation, resume and each re-showing.
 */
package com.torrivia.business.first;

import com.torrivia.util.PreferenceUtil;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.CompanyBean;
import com.torrivia.entity.FirstNumBean;
import com.torrivia.entity.FirstOverviewBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.PermissionsBean;
import com.torrivia.entity.PositionBean;
import com.torrivia.entity.ReportFormBean;
import com.torrivia.entity.RoleBean;
import com.torrivia.entity.UserBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstPageFragment extends BaseV4Fragment {
    private TextView titleText;
    ImageView newsIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView dataRecyclerView, waitRecyclerView;
    private OverviewAdapter overviewAdapter;
    private WaitAdapter waitAdapter;
    private LinearLayout dataEmptyLayout, waitEmptyLayout;
    LinearLayout reportLayout, reportEmptyLayout;
    private LinearLayout jjrLayout;
    private LinearLayout dateLayout;
    TextView totalNum, validNum, unconfirmedNum, repeatNum,
            settledNum, unsettledNum, invalidNum, percentNum, dateText;
    /**
     * Rebuilt by loadRoles on every refresh; here it is used only to pick the title text.
     */
    private List<RoleBean> roles = new ArrayList<>();
    /**
     * overviews feeds the two-column data grid and reportOverviews the pending list; both are
     * handed to adapters once in initRecyclerViews and are only cleared and refilled in place,
     * never reassigned.
     */
    private List<FirstOverviewBean> overviews = new ArrayList<>();
    private List<FirstOverviewBean> reportOverviews = new ArrayList<>();

    /**
     * Sent as the dateTime parameter of the funnel request; it starts as an empty string.
     */
    String dateTime = "";
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    private boolean hasStockPermission, hasBrokerPermission, hasValuationPermission;
    private List<PermissionsBean> permissions = new ArrayList<>();
    /**
     * Counted responses still outstanding for the current refresh; refreshData resets it to 0
     * before tallying.
     */
    private int pendingCount = 0;
    /**
     * Results for the tiles; refreshData nulls them so values from an earlier refresh are dropped,
     * and updateOverview adds tiles only for the ones that are non-null.
     */
    FirstNumBean saleNum, stockNum, brokerNum, priceNum;
    ReportFormBean reportForm;
    int selectedYear, selectedMonth;
    private UserBean user;
    /**
     * Initial selection shown by the date picker.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Delivered on the main thread, so refreshData can touch views directly; only this exact
     * message string triggers a refresh, others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("com.refresh_first_page_data")) {
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_page_date_layout:
                pickerView.show();
                break;
            case R.id.first_page_news:
                startActivity(new Intent(context, NewsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's whole life, from here to onDestroy, regardless of how
        // often its view is re-created.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_page, container, false);
        bindViews(view);
        setListeners();
        initRecyclerViews();
        // refreshData runs before initDatePicker, so the first funnel request goes out with
        // dateTime still at its initial value.
        refreshData();
        initDatePicker();
        loadMessageCount();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so unregistering is skipped when there is no matching registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The message count is reloaded both when the fragment is shown again and in onResume, so
        // it updates on either kind of return.
        if (!hidden) {
            loadMessageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessageCount();
    }

    /**
     * 车源议价数据
     */
    private void loadBargainData() {
        OkGo.<String>get("https://api.example/api/trade/workbench/car-goods-bargain/app")
                .execute(new BargainCallback(this));
    }

    /**
     * 经纪人数
     */
    private void loadAgentCount() {
        OkGo.<String>get("https://api.example/api/agent/agent/count")
                .execute(new AgentCountCallback(this));
    }

    /**
     * 首页数据
     */
    private void loadAppIndex() {
        OkGo.<String>get("https://api.example/api/trade/app/index/care")
                .execute(new IndexCareCallback(this));
    }

    /**
     * 获取消息数
     */
    private void loadMessageCount() {
        OkGo.<String>get("https://api.example/api/trade/message/number")
                .execute(new MessageNumberCallback(this));
    }

    /**
     * 销售数据
     */
    private void loadCarSaleData() {
        OkGo.<String>get("https://api.example/api/trade/workbench/car-sale/app")
                .execute(new CarSaleCallback(this));
    }

    private void initDatePicker() {
        // Range runs from 1 Jan 1990 (Calendar months are zero-based, so 0 is January) up to the
        // moment the picker is built; the type flags enable only the year and month wheels.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new DateSelectListener(this));
        // The cancel button is relabelled as a clear action and routed to DateClearListener.
        pickerBuilder.addOnCancelClickListener(new DateClearListener(this));
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setSubmitColor(context.getResources().getColor(R.color.sales_blue));
        pickerBuilder.setCancelColor(context.getResources().getColor(R.color.black_66));
        pickerBuilder.setCancelText("清空");
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.setDate(calendar);
        this.pickerView = pickerBuilder.build();
    }

    private void loadRoles() {
        // Merges two sources into roles: each position becomes an entry labelled
        // orgName-positionName, e.g. org "North" with position "Manager" gives "North-Manager";
        // companies are added only when companyTypeId is not 0.
        user = PreferenceUtil.getUser();
        if (user.positionList != null && user.positionList.size() != 0) {
            for (PositionBean position : user.positionList) {
                RoleBean role = new RoleBean();
                role.id = position.id;
                role.companyShortName = position.orgName + "-" + position.positionName;
                role.currentFlag = position.currentFlag;
                roles.add(role);
            }
        }
        if (user.companyList != null && user.companyList.size() != 0) {
            for (CompanyBean company : user.companyList) {
                if (company.companyTypeId != 0) {
                    RoleBean role = new RoleBean();
                    role.id = company.id;
                    role.companyName = company.companyName;
                    role.companyShortName = company.companyShortName;
                    role.companyTypeId = company.companyTypeId;
                    role.currentFlag = company.currentFlag;
                    roles.add(role);
                }
            }
        }
        // The title shows the short name of the role flagged current; if several carry the flag
        // the last one wins, and if none does the title is left as it was.
        for (RoleBean role : roles) {
            if (role.currentFlag) {
                titleText.setText(role.companyShortName);
            }
        }
    }

    private void setListeners() {
        newsIcon.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new FirstPageRefreshListener(this));
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerViews() {
        // Two tiles per row for overviews; the pending list is a single column.
        dataRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        overviewAdapter = new OverviewAdapter(context, overviews);
        dataRecyclerView.setAdapter(overviewAdapter);

        waitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        waitAdapter = new WaitAdapter(context, reportOverviews);
        waitRecyclerView.setAdapter(waitAdapter);
    }

    final void refreshData() {
        // Everything from the previous refresh is reset first, so the lists refill from scratch
        // and no permission flag carries over from an earlier permission set.
        saleNum = null;
        stockNum = null;
        brokerNum = null;
        priceNum = null;
        pendingCount = 0;
        hasStockPermission = false;
        hasBrokerPermission = false;
        hasValuationPermission = false;
        roles.clear();
        overviews.clear();
        reportOverviews.clear();
        permissions.clear();

        loadRoles();
        String permissionsJson = PreferenceUtil.getString("permissionsList");
        // Each stored code is compared by exact string equality below; any matching code turns a
        // flag on, and a later code never turns it off.
        permissions.addAll(JSON.parseArray(permissionsJson, PermissionsBean.class));

        for (PermissionsBean permission : permissions) {
            //判断是否有库存权限 显示库存 销售数据
            if (permission.code.equals("MAI_CAR_JMSCXPCRKSQ1")
                    || permission.code.equals("MAI_CAR_4SDCXGHSQQK1")
                    || permission.code.equals("MAI_CAR_ZJCCXQX4SDSQQK1")
                    || permission.code.equals("MAI_CAR_CXPCRKSQ1")

                    || permission.code.equals("MAI_CAR_4SDCXGHKCQK1")
                    || permission.code.equals("MAI_CAR_ZJCCXQX4SDKCQK1")
                    || permission.code.equals("MAI_CAR_JMSCXPCKC1")
                    || permission.code.equals("MAI_CAR_CXPCKC1")) {
                hasStockPermission = true;
            }
            //判断是否有车管经纪人权限
            if (permission.code.equals("MAI_CAR_CXMCJJR1")) {
                hasBrokerPermission = true;
            }
            //判断是否有车源议价权限
            if (permission.code.equals("MAI_CAR_ZJCCKCYYJ1") || permission.code.equals("MAI_CAR_4SDCKCYYJ1")
                    || permission.code.equals("MAI_CAR_JMSCKCYYJ1") || permission.code.equals("MAI_CAR_CKCYYJ1")) {
                hasValuationPermission = true;
            }
        }
        //需要等待返回的请求数
        if (hasStockPermission) {
            pendingCount += 2;
        }
        if (hasBrokerPermission) {
            pendingCount++;
        }
        if (hasValuationPermission) {
            pendingCount++;
        }
        if (pendingCount == 0) {
            // nothing to wait for: the pull ends here
            refreshLayout.finishRefresh();
        }
        //有销售数据或者库存权限
        if (hasStockPermission) {
            loadAppIndex();    //首页数据
            loadCarSaleData();
        } else {
            overviewAdapter.notifyDataSetChanged();
            waitAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
            if (reportOverviews.size() == 0) {
                waitEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                waitEmptyLayout.setVisibility(View.GONE);
            }
        }
        // Broker access also shows the broker section; it adds only 1 to pendingCount, although
        // both the count and funnel requests are sent.
        if (hasBrokerPermission) {
            loadAgentCount();
            loadFunnelData();
            jjrLayout.setVisibility(View.VISIBLE);
        } else {
            jjrLayout.setVisibility(View.GONE);
        }
        // Same immediate empty-state update as the stock branch, so a user without these
        // permissions sees placeholders without waiting; e.g. broker-only access shows them now
        // and the broker tile arrives later through updateOverview.
        if (hasValuationPermission) {
            loadBargainData();
        } else {
            overviewAdapter.notifyDataSetChanged();
            waitAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
            if (reportOverviews.size() == 0) {
                waitEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                waitEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载漏斗图数据
     */
    final void loadFunnelData() {
        // dateTime is read when the request is built, so a later change to the field needs another
        // call to take effect; agentId is sent blank.
        GetRequest<String> request = OkGo.<String>get("https://api.example/api/agent/clue/funnel-data")
                .params("dateTime", dateTime)
                .params("agentId", "");
        request.execute(new FunnelDataCallback(this));
    }

    /**
     * 所有请求返回后汇总显示数据
     */
    final void updateOverview() {
        // Example: pendingCount 3 drops to 2 and then 1 on the first two calls, which return
        // early; the third reaches 0, stops the refresh and builds the tiles.
        pendingCount--;
        if (pendingCount != 0) {
            return;
        }
        refreshLayout.finishRefresh();
        // Tiles are appended in a fixed order: stock, sale, broker, bargaining. A pending entry is
        // added only when its count is non-zero, and the empty-state check runs after each block
        // so the placeholders match whichever results are present.
        if (stockNum != null) {
            overviews.add(new FirstOverviewBean("当前库存", R.drawable.icon_dqkc, stockNum.inventory));
            if (stockNum.carDistributionDTO != null) {
                if (stockNum.carDistributionDTO.auditApplication != 0) {
                    reportOverviews.add(new FirstOverviewBean("铺车入库申请", R.drawable.icon_db_pcrk, stockNum.carDistributionDTO.auditApplication, true));
                }
            }
            overviewAdapter.notifyDataSetChanged();
            waitAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
            if (reportOverviews.size() == 0) {
                waitEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                waitEmptyLayout.setVisibility(View.GONE);
            }
        }
        if (saleNum != null) {
            overviews.add(new FirstOverviewBean("累计销售", R.drawable.icon_ljxs, saleNum.soldOutCarNumber));
            if (saleNum.carSaleApplicationNumber != 0) {
                reportOverviews.add(new FirstOverviewBean("铺车销售申请", R.drawable.icon_db_xs, saleNum.carSaleApplicationNumber, true));
            }
            overviewAdapter.notifyDataSetChanged();
            waitAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
            if (reportOverviews.size() == 0) {
                waitEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                waitEmptyLayout.setVisibility(View.GONE);
            }
        }
        // The broker count adds only a grid tile, so only the data adapter and its placeholder are
        // updated.
        if (brokerNum != null) {
            overviews.add(new FirstOverviewBean("经纪人", R.drawable.icon_jjr, brokerNum.count));
            overviewAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
        }
        if (priceNum != null) {
            overviews.add(new FirstOverviewBean("车源议价", R.drawable.icon_cyyj, priceNum.totalNumber));
            if (priceNum.handlerNumber != 0) {
                reportOverviews.add(new FirstOverviewBean("车源议价", R.drawable.icon_db_cyyj, priceNum.handlerNumber, true));
            }
            overviewAdapter.notifyDataSetChanged();
            waitAdapter.notifyDataSetChanged();
            if (overviews.size() == 0) {
                dataEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                dataEmptyLayout.setVisibility(View.GONE);
            }
            if (reportOverviews.size() == 0) {
                waitEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                waitEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run before setListeners and initRecyclerViews, which use these views.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(R.id.first_page_title);
        newsIcon = view.findViewById(R.id.first_page_news);
        refreshLayout = view.findViewById(R.id.first_refreshlayout);
        dataRecyclerView = view.findViewById(R.id.first_page_recyclerview_data);
        waitRecyclerView = view.findViewById(R.id.first_page_recyclerview_wait);
        dataEmptyLayout = view.findViewById(R.id.first_page_recyclerview_data_no_data);
        waitEmptyLayout = view.findViewById(R.id.first_page_recyclerview_wait_no_data);
        reportEmptyLayout = view.findViewById(R.id.first_page_recyclerview_report_no_data);
        reportLayout = view.findViewById(R.id.first_page_recyclerview_report_layout);

        jjrLayout = view.findViewById(R.id.first_page_jjr_layout);
        dateLayout = view.findViewById(R.id.first_page_date_layout);
        dateText = view.findViewById(R.id.first_page_date);
        totalNum = view.findViewById(R.id.first_page_total_num);
        validNum = view.findViewById(R.id.first_page_valid_num);
        unconfirmedNum = view.findViewById(R.id.first_page_unconfirmed_num);
        repeatNum = view.findViewById(R.id.first_page_repeat_num);
        settledNum = view.findViewById(R.id.first_page_hassettlement_num);
        unsettledNum = view.findViewById(R.id.first_page_nosettlement_num);
        invalidNum = view.findViewById(R.id.first_page_invalid_num);
        percentNum = view.findViewById(R.id.first_page_percent_num);
    }
}
