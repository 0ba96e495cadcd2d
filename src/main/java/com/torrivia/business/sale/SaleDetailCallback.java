/*
 * Parses a sale detail reply and, on code 200 while the fragment still has its view, stores the
 * sale on the fragment, fills the detail texts and colour swatches, and replaces the flow records
 * its adapter shows. It then posts the sale on EventBus for the screen holding the revoke button.
 */
package com.torrivia.business.sale;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.SaleDetailBean;
import app.util.MoneyFormat;
import com.torrivia.util.AmountFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the sale and its flow records, and hands the sale to the detail screen
 * ("com.sale.revoke.btn").
 */
class SaleDetailCallback extends StringCallback {
    private final SaleDetailFragment frag;

    SaleDetailCallback(SaleDetailFragment frag) {
        this.frag = frag;
    }

    private static String gather(int status) {
        // Collection states 1, 2 and 32 get labels; any other value shows as empty.
        return status == 1 ? "待收取" : status == 2 ? "已收取" : status == 32 ? "已退回" : "";
    }

    private static String pay(int status) {
        // Pay states use their own range, 1001, 1002 and 1032; anything else shows as empty.
        return status == 1001 ? "待支付" : status == 1002 ? "已支付" : status == 1032 ? "已退回" : "";
    }

    private static String yuan(long fen) {
        return MoneyFormat.formatYuan(fen) + "元";
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        // A reply that arrives after the fragment's view is gone stops here, before any view is
        // touched.
        if (json.getIntValue("code") != 200 || frag.getView() == null) {
            return;
        }
        SaleDetailBean s = json.getObject("data", SaleDetailBean.class);
        frag.saleDetail = s;
        frag.nameText.setText(SaleDetailAdapter.state(s.status));
        frag.usernameText.setText(s.customerName + "  " + s.customerPhone);
        frag.moneyText.setText(yuan(s.invoiceAmount));
        frag.carText.setText(s.carModelFullName);
        frag.carNumText.setText(s.vin);
        swatch(frag.colorOneImage, s.carModelColorOne);
        swatch(frag.colorTwoImage, s.carModelColorTwo);
        frag.colorText.setText(s.carModelColorName);
        frag.zhidaoText.setText(AmountFormatter.formatTenThousand("" + s.guidePrice) + "万元");
        frag.baozhengText.setText(yuan(s.gatherDepositActualAmount));
        frag.weikuanText.setText(yuan(s.gatherFinalPaymentExpectAmount));
        frag.weikuanTypeText.setText(gather(s.gatherFinalPaymentStatus));
        frag.payBaozhenText.setText(yuan(s.payDepositActualAmount));
        frag.payWeikuanText.setText(yuan(s.payFinalPaymentExpectAmount));
        frag.payWeikuanTypeText.setText(pay(s.payFinalPaymentStatus));
        frag.fourSText.setText(s.franchiseeShortName);
        frag.timeText.setText(s.createdTime);
        frag.typeText.setText(SaleDetailAdapter.state(s.status));
        frag.zhuanLiuList.clear();
        // A sale without flow records leaves the list empty rather than failing.
        if (s.applicationFlowDTOS != null) {
            frag.zhuanLiuList.addAll(s.applicationFlowDTOS);
        }
        frag.adapter.notifyDataSetChanged();
        // Posted only for a 200 reply with a live view, after the views are filled.
        EventBus.getDefault().post(new MessageEvent("com.sale.revoke.btn", s));
    }

    private static void swatch(ImageView view, String color) {
        if (TextUtils.isEmpty(color)) {
            view.setVisibility(View.GONE);
            return;
        }
        ((GradientDrawable) view.getBackground().mutate()).setColor(Color.parseColor(color));
        view.setVisibility(View.VISIBLE);
    }
}
