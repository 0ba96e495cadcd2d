/*
 * Parses the bargain-detail response and, only on code 200, stores the bargain on the activity,
 * fills its labels and decides which action controls to show. The revoke text shows only for a
 * pending bargain viewed from a franchisee account. The confirm/handle layout shows only for a
 * pending bargain when a non-franchisee account holds a permission whose code ends with the suffix
 * checked in the loop. The divider copies the layout's visibility, so it must be set after it.
 */
package com.torrivia.business.bargain;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.PermissionsBean;
import com.torrivia.util.AmountFormatter;
import com.torrivia.util.NetworkUtil;

/**
 * Shows the bargain. A pending one (1 to confirm, 2 to handle) can be revoked by the franchisee
 * that asked, and confirmed or handled by another account with a bargain permission.
 */
class DetailCallback extends StringCallback {
    /**
     * Indexed by the bargain's type. Index 0 is a placeholder so that types 1 to 3 map directly,
     * and any other type shows an empty label.
     */
    private static final String[] TYPES = {"", "满足本次成交", "满足本次提车", "满足本次预备库存"};
    private final BargainDetailActivity act;

    DetailCallback(BargainDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        // Any code other than 200 leaves every view as it was.
        if (json.getIntValue("code") != 200) {
            return;
        }
        BargainBean b = json.getObject("data", BargainBean.class);
        // Kept on the activity so its later actions work on this bargain.
        act.bargain = b;
        act.carNameText.setText(b.carFullName);
        swatch(act.colorOneImage, b.carColorOne);
        swatch(act.colorTwoImage, b.carColorTwo);
        act.colorText.setText(b.carColorName);
        act.priceText.setText(AmountFormatter.formatTenThousand(b.guidePrice) + "万元");
        act.typeText.setText(b.type > 0 && b.type < TYPES.length ? TYPES[b.type] : "");
        act.numText.setText(b.number);
        // Like the guide price, the expected amount is formatted from its string form and given
        // the ten-thousand-yuan unit.
        act.expectText.setText(AmountFormatter.formatTenThousand("" + b.expectAmount) + "万元");
        act.nameText.setText(b.intentionPartyName);
        act.timeText.setText(b.createdTime);
        act.stateText.setText(BargainAdapter.state(b.status));
        // An actual amount of zero or less is treated as not recorded, so the label is blanked
        // instead of showing 0.
        act.expectTwoText.setText(b.actualAmount > 0 ? AmountFormatter.formatTenThousand("" + b.actualAmount) + "万元" : "");
        act.yxRemarksText.setText(b.remark);
        act.handleNameText.setText(b.handleAccountName);
        act.handleTimeText.setText(b.handleTime);
        // Status 3 shows the revoke reason; every other status shows the handling remark.
        act.clRemarksText.setText(b.status == 3 ? b.undoWhy : b.handleRemark);
        boolean pending = b.status == 1 || b.status == 2;
        boolean franchisee = NetworkUtil.isFranchiseeAccount(act), mayHandle = false;
        for (PermissionsBean per : act.permissions) {
            // The flag is ORed over all permissions, so one matching code is enough. A franchisee
            // account never gets it, even with a matching code.
            mayHandle |= !franchisee && per.code.endsWith("CKCYYJ1");
        }
        act.revokeText.setVisibility(pending && franchisee ? View.VISIBLE : View.GONE);
        act.okLayout.setVisibility(pending && mayHandle ? View.VISIBLE : View.GONE);
        // Mirrors okLayout, so this must run after the line above.
        act.lineImage.setVisibility(act.okLayout.getVisibility());
        // Status 1 gets the confirm label and status 2 the handle label; for any other status the
        // layout is hidden anyway.
        act.okButton.setText(b.status == 1 ? "确认" : "处理");
    }

    /**
     * Hides the swatch when no colour is given; otherwise tints the view's background and shows
     * it. Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    private static void swatch(ImageView view, String color) {
        if (TextUtils.isEmpty(color)) {
            view.setVisibility(View.GONE);
            return;
        }
        // mutate() gives this view its own drawable state, so tinting one swatch leaves others
        // that share the background resource unchanged. The cast requires the background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
        drawable.setColor(Color.parseColor(color));
        view.setVisibility(View.VISIBLE);
    }
}
