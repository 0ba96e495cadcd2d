/*
 * Network callbacks and UI listeners for the storage application screens: the paged list with its
 * franchisee picker and filter drawer, the cart of cars to apply for, and the address-and-submit
 * step. Each keeps the activity that built it and writes results into that activity's fields and
 * views. Loaded lists are cleared before refilling, and the list callback ends its refresh
 * animations on error too.
 */
package com.torrivia.business.storage;

import android.content.DialogInterface;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.business.ChooseTypeAdapter;
import com.torrivia.business.store.TradeCallback;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.FranchiseeBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.entity.StoreAddressBean;
import com.torrivia.util.AmountFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

// The OkGo callbacks and listeners of the storage application screens.

/** A page of applications: page 1 replaces the list, later pages add to it. */
class StorageListCallback extends TradeCallback<ListBean<SaleDetailBean>> {
    private final StorageListActivity a;

    StorageListCallback(StorageListActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(ListBean<SaleDetailBean> page) {
        // As on the stock list, pageNo decides between replacing the list on page 1 and appending
        // for later pages.
        if (a.pageNo == 1) a.saleList.clear();
        a.saleList.addAll(page.records);
        a.listAdapter.notifyDataSetChanged();
        a.noDataLayout.setVisibility(a.saleList.isEmpty() ? View.VISIBLE : View.GONE);
        // Both animations are ended, since either gesture may have started the load.
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // A failed later page lowers pageNo, so failing at page 4 leaves 3, the last page that
        // loaded; page 1 stays 1.
        if (a.pageNo > 1) a.pageNo--;
        a.refreshLayout.finishRefresh();
        a.refreshLayout.finishLoadMore();
    }
}

/** The franchisees to filter by; the picker is built once they are in. */
class JoiningTraderCallback extends TradeCallback<List<FranchiseeBean>> {
    private final StorageListActivity a;

    JoiningTraderCallback(StorageListActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(List<FranchiseeBean> list) {
        // Clearing first means a repeated load replaces the entries instead of adding to them.
        a.franchisees.clear();
        a.franchisees.addAll(list);
        a.initFranchiseePicker();
    }
}

/** A franchisee picked: its applications only. */
class FranchiseeSelectListener implements OnOptionsSelectListener {
    private final StorageListActivity a;

    FranchiseeSelectListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        FranchiseeBean bean = a.franchisees.get(options1);
        // options1 indexes franchisees. The picked franchisee's id becomes applyId, and
        // autoRefresh reloads the list with it.
        a.applyId = bean.id;
        a.franchiseeText.setText(bean.shortName);
        a.franchiseeText.setTextColor(a.getResources().getColor(R.color.text_black));
        a.refreshLayout.autoRefresh();
    }
}

/** The filter drawer can be swiped shut only while it is open. */
class LFDrawerListener extends DrawerLayout.SimpleDrawerListener {
    private final StorageListActivity a;

    LFDrawerListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locking shut after closing stops edge swipes from opening the drawer; unlocking while it
        // is open lets a swipe close it.
        a.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}

class ApplyStatusChooseListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StorageListActivity a;

    ApplyStatusChooseListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // Each drawer list writes its own filter field; nothing reloads here.
        a.statusFilter = a.applyTypes.get(position).type;
    }
}

class DepositGatherChooseListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StorageListActivity a;

    DepositGatherChooseListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // The deposit-gather choice is stored as a code for the next load.
        a.depositGatherFilter = a.collectTypes.get(position).type;
    }
}

class DepositPayChooseListener implements ChooseTypeAdapter.OnItemClickListener {
    private final StorageListActivity a;

    DepositPayChooseListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(int position) {
        // Stores the deposit-pay code of the tapped option in payTypes.
        a.depositPayFilter = a.payTypes.get(position).type;
    }
}

/** Deleting a car takes its price off the total. */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final StorageApplyListActivity a;
    private final int position;

    DeleteConfirmListener(StorageApplyListActivity a, int position) {
        this.a = a;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // remove returns the car it takes out, so its price is parsed and taken off the total in
        // one step: a total of 350000 and a price of 120000 leave 230000. The price must be a
        // whole-number string for Long.parseLong.
        a.totalPrice -= Long.parseLong(a.carList.remove(position).price);
        a.carAdapter.notifyDataSetChanged();
        a.priceText.setText(AmountFormatter.formatTenThousand(a.totalPrice + "") + "万元");
        // An empty cart shows the no-data view and hides the price bar; otherwise the reverse.
        a.noDataLayout.setVisibility(a.carList.isEmpty() ? View.VISIBLE : View.GONE);
        a.priceLayout.setVisibility(a.carList.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.dismiss();
    }
}

class CancelListener implements DialogInterface.OnClickListener {
    CancelListener(StorageApplyListActivity a) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/** The franchisee's own address as the default delivery address. */
class FranchiseeAddressCallback extends TradeCallback<StoreAddressBean> {
    private final StorageApplyAddressActivity a;

    FranchiseeAddressCallback(StorageApplyAddressActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(StoreAddressBean bean) {
        // These are the same fields PickerSelectListener writes, so the address starts as the
        // store's own and a pick in the picker overrides it.
        a.storeAddress = bean;
        a.provinceId = bean.provinceId;
        a.cityId = bean.cityId;
        a.areaId = bean.areaId;
        a.provinceName = bean.province;
        a.cityName = bean.city;
        a.areaName = bean.area;
        a.addressText.setText(bean.province + " " + bean.city + " " + bean.area);
    }
}

class PickerSelectListener implements OnOptionsSelectListener {
    private final StorageApplyAddressActivity a;

    PickerSelectListener(StorageApplyAddressActivity a) {
        this.a = a;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1, options2 and options3 walk the three levels: the province in addressList, the
        // city among its children, and the area among the city's children.
        AddressAllBean province = a.addressList.get(options1);
        AddressAllBean.CityBean city = province.getChildren().get(options2);
        AddressAllBean.CityBean area = city.getChildren().get(options3);
        a.provinceId = province.getValue();
        a.cityId = city.getValue();
        a.areaId = area.getValue();
        a.provinceName = province.getLabel();
        a.cityName = city.getLabel();
        a.areaName = area.getLabel();
        a.addressText.setText(a.provinceName + " " + a.cityName + " " + a.areaName);
    }
}

/** Submitted: the application list reloads and the cart screen under this one closes too. */
class SubmitCallback extends TradeCallback<List<String>> {
    private final StorageApplyAddressActivity a;

    SubmitCallback(StorageApplyAddressActivity a) {
        this.a = a;
    }

    @Override
    protected void onData(List<String> ids) {
        ToastUtils.showShort("提交成功");
        EventBus.getDefault().post(new MessageEvent("com.refresh_stock_list"));
        // RESULT_OK is set before finish, since the result must be in place when the screen closes
        // for the caller to receive it.
        a.setResult(android.app.Activity.RESULT_OK);
        a.finish();
    }
}

/** The picker's cancel: no franchisee filter. */
class FranchiseePickerLayoutListener implements View.OnClickListener {
    private final StorageListActivity a;

    FranchiseePickerLayoutListener(StorageListActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        // applyId is emptied, the button returns to its hint text and color, and the list reloads.
        a.applyId = "";
        a.franchiseeText.setText("选择加盟商");
        a.franchiseeText.setTextColor(a.getResources().getColor(R.color.search_text_color));
        a.refreshLayout.autoRefresh();
    }
}
