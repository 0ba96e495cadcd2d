/*
 * Holds two helpers of the storage-application detail. The pager listener moves
 * StorageDetailActivity's tab mark and tab colours as pages scroll and change. The TradeCallback
 * fills StorageDetailFragment's header and flow list from a SalesDetailBean, then posts that bean
 * on the event bus. Both write straight into package-visible fields of the object they are given.
 */
package com.torrivia.business;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torrivia.R;
import com.torrivia.business.store.TradeCallback;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SalesDetailBean;
import com.torrivia.util.AmountFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

// The pager listener of StorageDetailActivity and the OkGo callback of StorageDetailFragment.

/** Moves the tab mark under the page shown and marks its tab. */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final StorageDetailActivity a;

    PageChangeListener(StorageDetailActivity a) {
        this.a = a;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each page step is headerHeight. For example, with headerHeight 300 the mark sits at 150
        // halfway between pages 0 and 1, and at 300 on page 1.
        a.tabIndicator.setTranslationX(a.headerHeight * (position + positionOffset));
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 have tabs; any other position leaves both tabs black.
        int blue = a.getResources().getColor(R.color.sales_blue), black = a.getResources().getColor(R.color.black_33);
        a.detailButton.setTextColor(position == 0 ? blue : black);
        a.msgButton.setTextColor(position == 1 ? blue : black);
    }
}

/** The application's header and flow; the screen learns from it whether it may be revoked. */
class DetailCallback extends TradeCallback<SalesDetailBean> {
    /**
     * Status codes not listed here get an empty label through getOrDefault below.
     */
    private static final Map<Integer, String> STATES = Map.of(1, "待审核", 2, "待配车", 3, "待供货方发货",
            4, "待销售方入库", 16, "已完成", 32, "已撤销");
    /**
     * Keyed by payDepositStatus, and unknown codes also show an empty label.
     */
    private static final Map<Integer, String> PAY = Map.of(1001, "待支付", 1002, "已支付", 1032, "已退回");
    private final StorageDetailFragment f;

    DetailCallback(StorageDetailFragment f) {
        this.f = f;
    }

    @Override
    protected void onData(SalesDetailBean bean) {
        // Kept on the fragment so code there can use the latest bean after this callback.
        f.detailBean = bean;
        f.headName.setText(bean.franchiseeShortName);
        f.headCar.setText(bean.carModelFullName);
        f.headCarNum.setText(bean.vin);
        f.headColor.setText(bean.carModelColorName);
        color(f.headColorOne, bean.carModelColorOne);
        color(f.headColorTwo, bean.carModelColorTwo);
        f.headZhidao.setText(AmountFormatter.formatTenThousand(bean.guidePrice + "") + "万元");
        f.headBaozheng.setText(AmountFormatter.formatTenThousand(bean.payDepositExpectAmount + "") + "万元");
        f.head4s.setText(bean.supplierShortName);
        f.headTime.setText(bean.createdTime);
        f.headType.setText(STATES.getOrDefault(bean.status, ""));
        f.payType.setText(PAY.getOrDefault(bean.payDepositStatus, ""));
        f.headLiuzhuan.setText("流转记录");
        // The list is refilled in place rather than replaced, then the adapter rebinds. A null
        // flow list leaves it empty.
        f.zhuanLiuList.clear();
        if (bean.applicationFlowDTOS != null) f.zhuanLiuList.addAll(bean.applicationFlowDTOS);
        f.adapter.notifyDataSetChanged();
        // Posted last, after every header field is set.
        EventBus.getDefault().post(new MessageEvent("com.revoke.btn", bean));
    }

    private static void color(ImageView view, String color) {
        view.setVisibility(TextUtils.isEmpty(color) ? View.GONE : View.VISIBLE);
        // Empty or null hides the swatch, while a malformed string makes Color.parseColor throw
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(color)) view.setBackgroundColor(Color.parseColor(color));
    }
}
