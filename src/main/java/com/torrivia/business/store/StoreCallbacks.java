/*
 * Holds the OkGo response callbacks and date-picker listeners of the dealer screens. Each keeps a
 * reference to its screen and writes that screen's package-visible fields and adapters directly.
 * The TradeCallback subclasses get a typed result in onData, and the paged ones also undo their
 * page step in onError. Callbacks that end an edit post a MessageEvent on the default EventBus, so
 * other screens can reload, and then close the activity that sent the request.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.entity.BDbean;
import com.torrivia.entity.BusinessMsgBean;
import com.torrivia.entity.FranchiseeDetailBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.StoreBDBean;
import com.torrivia.entity.StoreBean;
import app.util.DateFormatter;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// The OkGo callbacks and picker listeners of the dealer screens.

/** A page of dealers: page 1 replaces the list, later pages add to it. */
class StoreListCallback extends TradeCallback<ListBean<StoreBean>> {
    private final StoreFragment f;

    StoreListCallback(StoreFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(ListBean<StoreBean> page) {
        // On page 1 the old rows are dropped; every later page is appended to what is already
        // shown.
        if (f.pageNum == 1) f.storeData.clear();
        f.storeData.addAll(page.records);
        f.storeAdapter.notifyDataSetChanged();
        // The count shows the server's total, not the number of rows loaded so far.
        f.countText.setText("共" + page.total + "条");
        f.noDataLayout.setVisibility(f.storeData.isEmpty() ? View.VISIBLE : View.GONE);
        // Both indicators are closed because this one callback serves pull-to-refresh and
        // load-more alike.
        f.refreshLayout.finishRefresh();
        f.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Rolls the page counter back after a failed load-more, so it again names the last page
        // that loaded; page 1 is never lowered. Example: pageNum 3 fails and becomes 2.
        if (f.pageNum > 1) f.pageNum--;
        f.refreshLayout.finishRefresh();
        f.refreshLayout.finishLoadMore();
    }
}

/** Unbound second-level dealers, paged as in StoreListCallback. */
class FranchiseeListCallback extends TradeCallback<ListBean<StoreBean>> {
    private final BindingFranchiseeActivity a;

    FranchiseeListCallback(BindingFranchiseeActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(ListBean<StoreBean> page) {
        // Same paging rule as StoreListCallback, over the activity's pageIndex and storeList.
        if (a.pageIndex == 1) a.storeList.clear();
        a.storeList.addAll(page.records);
        a.storeAdapter.notifyDataSetChanged();
        a.noDataLayout.setVisibility(a.storeList.isEmpty() ? View.VISIBLE : View.GONE);
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (a.pageIndex > 1) a.pageIndex--;
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }
}

/**
 * On success it shows a toast, posts com.refresh_bind_franchisee and closes the binding screen.
 */
class BindFranchiseeCallback extends TradeCallback<Integer> {
    private final BindingFranchiseeActivity a;

    BindFranchiseeCallback(BindingFranchiseeActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(Integer count) {
        ToastUtils.showShort("绑定成功");
        EventBus.getDefault().post(new MessageEvent("com.refresh_bind_franchisee"));
        a.finish();
    }
}

/** The second-level dealers bound to a first-level one. */
class DealerListCallback extends TradeCallback<ListBean<FranchiseeDetailBean>> {
    private final StoreFranchiseeFragment f;

    DealerListCallback(StoreFranchiseeFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(ListBean<FranchiseeDetailBean> page) {
        // Replaces the whole list, as this request is not paged.
        f.dealerList.clear();
        f.dealerList.addAll(page.records);
        // A reload can come before the page's view (binding from the detail's first page).
        if (f.adapter != null) f.adapter.notifyDataSetChanged();
    }
}

class UnbindCallback extends TradeCallback<Boolean> {
    private final StoreDetailActivity a;

    UnbindCallback(StoreDetailActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(Boolean done) {
        ToastUtils.showShort("解绑成功");
        // Posts the same event as a bind, so one subscriber reloads after either change.
        EventBus.getDefault().post(new MessageEvent("com.refresh_bind_franchisee"));
        a.finish();
    }
}

/**
 * Hands the dealer's business record to the fragment to display.
 */
class BusinessMsgCallback extends TradeCallback<BusinessMsgBean> {
    private final StoreBusinessMsgFragment f;

    BusinessMsgCallback(StoreBusinessMsgFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(BusinessMsgBean bean) {
        f.showBusinessMsg(bean);
    }
}

/** A dealer's own record: its BD (the BD page, or the BD form's current choice). */
class SecondaryDealerCallback extends TradeCallback<BusinessMsgBean> {
    /**
     * Exactly one of a and f is set, by the constructor used; onData tests f first.
     */
    private AddStoreBDActivity a;
    private StoreBDFragment f;

    SecondaryDealerCallback(AddStoreBDActivity a) {
        this.a = a;
    }

    SecondaryDealerCallback(StoreBDFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(BusinessMsgBean bean) {
        if (f != null) {
            f.showBdName(bean);
        } else {
            // The activity keeps the whole propertyMap as its current BD choice and shows its
            // bdName; a null propertyMap throws here.
            a.currentPeople = bean.propertyMap;
            a.nameText.setText(bean.propertyMap.bdName);
        }
    }
}

/**
 * Same handling as SecondaryDealerCallback; it adds no members of its own.
 */
class PrimaryDealerCallback extends SecondaryDealerCallback {
    PrimaryDealerCallback(AddStoreBDActivity a) {
        super(a);
    }

    PrimaryDealerCallback(StoreBDFragment f) {
        super(f);
    }
}

/** The first-level dealers a second-level dealer is bound to. */
class SecondaryPrimaryDealerCallback extends TradeCallback<List<StoreBDBean>> {
    private AddStoreBDActivity a;
    private StoreBDFragment f;

    SecondaryPrimaryDealerCallback(AddStoreBDActivity a) {
        this.a = a;
    }

    SecondaryPrimaryDealerCallback(StoreBDFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(List<StoreBDBean> list) {
        // Writes into the fragment's list and adapter when built with a fragment, else into the
        // activity's; the list is replaced, not appended.
        List<StoreBDBean> target = f != null ? f.beanList : a.storeBdList;
        target.clear();
        target.addAll(list);
        (f != null ? f.adapter : a.adapter).notifyDataSetChanged();
    }
}

/** After the BD is saved: the store list and detail reload, the form closes. */
class SubmitSecondaryBdCallback extends TradeCallback<String> {
    private final AddStoreBDActivity a;

    SubmitSecondaryBdCallback(AddStoreBDActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(String id) {
        // Only isEdit changes the outcome, and only in the toast text; the event and the close are
        // the same for new and edited records.
        ToastUtils.showShort(a.isEdit ? "编辑成功" : "提交成功");
        EventBus.getDefault().post(new MessageEvent("com.refresh_store_bd"));
        a.finish();
    }
}

/**
 * Same handling as SubmitSecondaryBdCallback.
 */
class SubmitPrimaryBdCallback extends SubmitSecondaryBdCallback {
    SubmitPrimaryBdCallback(AddStoreBDActivity a) {
        super(a);
    }
}

/**
 * Replaces the BD choices with the returned list and redraws the chooser.
 */
class SubBDCallback extends TradeCallback<List<BDbean>> {
    private final SelectBDActivity a;

    SubBDCallback(SelectBDActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(List<BDbean> list) {
        a.bdList.clear();
        a.bdList.addAll(list);
        a.bdAdapter.notifyDataSetChanged();
    }
}

/** Fills the business form with what the dealer has. */
class StoreDetailCallback extends TradeCallback<BusinessMsgBean> {
    private final AddStoreBusinessActivity a;

    StoreDetailCallback(AddStoreBusinessActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(BusinessMsgBean bean) {
        // The text fields are filled directly; each two-way choice is also stored on the activity
        // next to its check images.
        a.placeAreaEdit.setText(bean.placeArea);
        a.annualSalesEdit.setText(bean.annualSales);
        a.monthlySalesEdit.setText(bean.monthlySales);
        a.financialProductsEdit.setText(bean.financialProducts);
        a.salesTeamEdit.setText(bean.salesTeamNumber);
        // openTime is a millisecond count held as text. A null or empty value leaves the date
        // unset, and text that is not a whole number makes parseLong throw NumberFormatException.
        if (bean.openTime != null && !bean.openTime.isEmpty()) {
            a.openTime = bean.openTime;
            a.selectedDate.setTimeInMillis(Long.parseLong(bean.openTime));
            a.timeText2.setText(DateFormatter.formatDate(bean.openTime));
        }
        a.investorStructure = bean.investorStructure;
        // check marks at most one of the two images: a value equal to neither, or null, leaves
        // both unchecked.
        check(a.investOneImage, a.investTwoImage, bean.investorStructure, "独资", "合资");
        a.storeBusinessType = bean.storeBusinessType;
        check(a.operateOneImage, a.operateTwoImage, bean.storeBusinessType, "综合", "专营");
        a.businessLicense = bean.businessLicense;
        check(a.licenseOneImage, a.licenseTwoImage, bean.businessLicense, "true", "false");
        a.afterSales = bean.afterSales;
        check(a.afterSalesOneImage, a.afterSalesTwoImage, bean.afterSales, "true", "false");
        // invoiceType is a comma list; for example "普票,增票" adds both entries and both ticket
        // images become checked, while null adds nothing.
        if (bean.invoiceType != null) Collections.addAll(a.invoiceTypes, bean.invoiceType.split(","));
        a.ticketOneImage.setImageResource(a.invoiceTypes.contains("普票") ? R.drawable.icon_more_check : R.drawable.icon_more_uncheck);
        a.ticketTwoImage.setImageResource(a.invoiceTypes.contains("增票") ? R.drawable.icon_more_check : R.drawable.icon_more_uncheck);
    }

    /**
     * Calls first.equals(value) rather than the reverse, so a null value does not throw.
     */
    private static void check(android.widget.ImageView one, android.widget.ImageView two, String value, String first, String second) {
        one.setImageResource(first.equals(value) ? R.drawable.icon_check : R.drawable.icon_uncheck);
        two.setImageResource(second.equals(value) ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }
}

/** The chosen opening date, sent as a millisecond time. */
class TimeSelectCallback implements OnTimeSelectListener {
    private final AddStoreBusinessActivity a;

    TimeSelectCallback(AddStoreBusinessActivity a) {
        this.a = a;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The same date is kept three ways: in the selectedDate Calendar, as milliseconds in text
        // in openTime, and as yyyy-MM-dd text for display.
        a.selectedDate.setTime(date);
        a.openTime = String.valueOf(date.getTime());
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared.
        a.timeText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        a.timeText2.setText(a.timeText);
    }
}

/** Keeps the date the wheels show. */
class TimeChangeCallback implements OnTimeSelectChangeListener {
    private final AddStoreBusinessActivity a;

    TimeChangeCallback(AddStoreBusinessActivity a) {
        this.a = a;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        // Fires while the wheels turn, before any confirm; it updates only the year, month and day
        // fields, not openTime.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        a.selectedYear = c.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added: January comes back as 0 and is stored as
        // 1.
        a.selectedMonth = c.get(Calendar.MONTH) + 1;
        a.selectedDay = c.get(Calendar.DAY_OF_MONTH);
    }
}

/** Saved: the detail reloads; a new dealer goes on to its BD. */
class SubmitBusinessCallback extends TradeCallback<String> {
    private final AddStoreBusinessActivity a;

    SubmitBusinessCallback(AddStoreBusinessActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(String id) {
        ToastUtils.showShort("保存成功");
        EventBus.getDefault().post(new MessageEvent("com.refresh_store_business"));
        // Only a new dealer continues to AddStoreBDActivity with its storeId; an edit just closes.
        if (!a.isEdit) {
            Intent intent = new Intent(a, AddStoreBDActivity.class);
            intent.putExtra("id", a.storeId);
            a.startActivity(intent);
        }
        // The form finishes after starting the BD screen, so going back from there skips the
        // finished form.
        a.finish();
    }
}
