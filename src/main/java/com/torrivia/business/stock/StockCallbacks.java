/*
 * Network callbacks and UI listeners for the stock list, stock detail, record, stock-take and
 * add-stock-take screens. Each keeps the screen that built it and writes straight into that
 * screen's fields: drawer filter codes, the picked franchisee, loaded pages and details. Data
 * callbacks extend TradeCallback and get the parsed result in onData; the list callbacks then end
 * their refresh animations, on success and on error.
 */
package com.torrivia.business.stock;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.business.ChooseTypeAdapter;
import com.torrivia.business.store.TradeCallback;
import com.torrivia.entity.FranchiseeBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.StockDetailBean;
import com.torrivia.entity.StockListBean;
import com.torrivia.entity.StockRecordTBean;
import com.torrivia.entity.StockTakeTBean;

import java.util.List;

// The OkGo callbacks and listeners of the stock screens.

/** A page of stock: page 1 replaces the list, later pages add to it. */
class StockListCallback extends TradeCallback<ListBean<StockListBean>> {
    private final StockListActivity a;

    StockListCallback(StockListActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(ListBean<StockListBean> page) {
        // Only the first page clears the list and later pages append, so currentPage must be set
        // before the request goes out.
        if (a.currentPage == 1) a.stockList.clear();
        a.stockList.addAll(page.records);
        a.stockAdapter.notifyDataSetChanged();
        a.noDataLayout.setVisibility(a.stockList.isEmpty() ? View.VISIBLE : View.GONE);
        // Both animations are ended because the callback cannot tell whether a pull-to-refresh or
        // a load-more started the request.
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // A failed later page steps the counter back: with currentPage at 3, a failure leaves 2,
        // the last page that loaded. Page 1 is never lowered.
        if (a.currentPage > 1) a.currentPage--;
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }
}

/**
 * Replaces the franchisee list for the stock filter, then builds the picker, which reads that
 * list; clearing first keeps a second load from doubling the entries.
 */
class FranchiseeCallback extends TradeCallback<List<FranchiseeBean>> {
    private final StockListActivity a;

    FranchiseeCallback(StockListActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(List<FranchiseeBean> list) {
        a.franchisees.clear();
        a.franchisees.addAll(list);
        a.initFranchiseePicker();
    }
}

/** A franchisee picked: the cars it holds. */
class FranchiseePickerListener implements OnOptionsSelectListener {
    private final StockListActivity a;

    FranchiseePickerListener(StockListActivity a) {
        this.a = a;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 is the index of the chosen row in the franchisees list the picker was built
        // from.
        FranchiseeBean bean = a.franchisees.get(options1);
        // The franchisee's id becomes the holder filter, and the button shows its short name in
        // the normal text color; autoRefresh then reloads the stock with that filter.
        a.holderId = bean.id;
        a.franchiseeText.setText(bean.shortName);
        a.franchiseeText.setTextColor(a.getResources().getColor(R.color.text_black));
        a.refreshLayout.autoRefresh();
    }
}

/** A filter drawer that can be swiped shut only while it is open. */
class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    private final DrawerLayout drawer;

    DrawerStateListener(StockListActivity a) {
        this(a.drawerLayout);
    }

    DrawerStateListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Once closed, the drawer is locked shut, so an edge swipe cannot open it; while it is
        // open it is unlocked, so a swipe can close it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}

class StockRecordDrawerListener extends DrawerStateListener {
    StockRecordDrawerListener(StockRecordActivity a) {
        super(a.drawerLayout);
    }
}

class StockTakeDrawerListener extends DrawerStateListener {
    StockTakeDrawerListener(StockTakeActivity a) {
        super(a.drawerLayout);
    }
}

class ChooseCarListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StockListActivity a;

    ChooseCarListener(StockListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // Only the filter code is stored and nothing reloads here, so the choice takes effect on
        // the screen's next request.
        a.physicalStatus = a.carTypes.get(position).type;
    }
}

class ChooseSaleListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StockListActivity a;

    ChooseSaleListener(StockListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        a.sellStatus = a.saleTypes.get(position).type;
    }
}

class ChooseDamageListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StockListActivity a;

    ChooseDamageListener(StockListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // Each drawer list writes its own field, so choices made in different lists combine.
        a.damageStatus = a.damageTypes.get(position).type;
    }
}

/** Moves the tab mark under the page shown and marks its tab. */
class StockPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final StockActivity a;

    StockPageChangeListener(StockActivity a) {
        this.a = a;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The mark follows the finger, moving headerHeight per page: with headerHeight 200,
        // position 0 and offset 0.5, it sits at 100 pixels.
        a.tabImage.setTranslationX(a.headerHeight * (position + positionOffset));
    }

    @Override
    public void onPageSelected(int position) {
        // Only two tabs are colored: position 0 highlights the detail tab and position 1 the
        // message tab; the other tab gets the plain color.
        int blue = a.getResources().getColor(R.color.sales_blue), black = a.getResources().getColor(R.color.black_33);
        a.detailTab.setTextColor(position == 0 ? blue : black);
        a.msgTab.setTextColor(position == 1 ? blue : black);
    }
}

class StockDetailCallback extends TradeCallback<StockDetailBean> {
    private final StockDetailFragment f;

    StockDetailCallback(StockDetailFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(StockDetailBean detail) {
        f.stockBean = detail.carInfo;
        f.nameText.setText(f.stockBean.carModelFullName);
        f.subNameText.setText(f.stockBean.supplierShortName);
        f.carText.setText(f.stockBean.carModelFullName);
        f.carNumText.setText(f.stockBean.vin);
        f.colorText.setText(f.stockBean.carModelColorName);
        color(f.colorOneImage, f.stockBean.carModelColorOne);
        color(f.colorTwoImage, f.stockBean.carModelColorTwo);
        // Status codes become names through StockTexts, which maps 1 upward to its listed names,
        // 32 to a separate label, and anything else to an empty string.
        f.carTypeText.setText(StockTexts.physical(f.stockBean.physicalStatus));
        f.saleTypeText.setText(StockTexts.sell(f.stockBean.sellStatus));
        f.shop1Text.setText(f.stockBean.sellerShortName);
        f.shopText.setText(f.stockBean.holderShortName);
        f.damageText.setText(StockTexts.damage(f.stockBean.damageStatus));
    }

    private static void color(android.widget.ImageView view, String color) {
        // A null or empty color hides the swatch. A non-empty value must be a string
        // Color.parseColor accepts, such as #RRGGBB, or parsing throws.
        view.setVisibility(TextUtils.isEmpty(color) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(color)) view.setBackgroundColor(Color.parseColor(color));
    }
}

class StockRecordChooseCallback implements ChooseTypeAdapter.OnItemClickListener {
    private final StockRecordActivity a;

    StockRecordChooseCallback(StockRecordActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        a.changeType = a.chooseTypes.get(position).type;
    }
}

class StockRecordCallback extends TradeCallback<StockRecordTBean> {
    private final StockRecordActivity a;

    StockRecordCallback(StockRecordActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(StockRecordTBean bean) {
        // The whole reply is kept, and its warehouseChange entries replace the list. There is no
        // paging, so only the refresh animation is ended.
        a.stockRecordTBean = bean;
        a.records.clear();
        a.records.addAll(bean.warehouseChange);
        a.recordAdapter.notifyDataSetChanged();
        a.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        a.refreshLayout.finishRefresh();
    }
}

class StockTakeChooseCallback implements ChooseTypeAdapter.OnItemClickListener {
    private final StockTakeActivity a;

    StockTakeChooseCallback(StockTakeActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // The stock-take screen filters by damage code, which is stored here like the other drawer
        // choices.
        a.damageStatus = a.chooseTypes.get(position).type;
    }
}

class StockTakeCallback extends TradeCallback<StockTakeTBean> {
    private final StockTakeActivity a;

    StockTakeCallback(StockTakeActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(StockTakeTBean bean) {
        a.stockTakeTBean = bean;
        a.stockTakes.clear();
        a.stockTakes.addAll(bean.stocktake);
        a.stockTakeAdapter.notifyDataSetChanged();
        a.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        a.refreshLayout.finishRefresh();
    }
}

class AddStockTakeCallback extends TradeCallback<String> {
    private final AddStockTakeActivity a;

    AddStockTakeCallback(AddStockTakeActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(String id) {
        // The progress dialog is closed before the toast and finish, and also on refusal, so it is
        // not left over the screen.
        a.dismissProgress();
        ToastUtils.showShort("添加成功");
        a.finish();
    }

    @Override
    protected void onRefused(String message) {
        a.dismissProgress();
        super.onRefused(message);
    }
}

/** The picker's cancel: no franchisee filter. */
class FranchiseePickerChangeListener implements View.OnClickListener {
    private final StockListActivity a;

    FranchiseePickerChangeListener(StockListActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        // holderId is set to an empty string, and the button gets its hint text and hint color
        // back before the list reloads.
        a.holderId = "";
        a.franchiseeText.setText("选择加盟商");
        a.franchiseeText.setTextColor(a.getResources().getColor(R.color.search_text_color));
        a.refreshLayout.autoRefresh();
    }
}
