/*
 * On code 200, keeps the poster URL from "data" on the activity and loads it into qrImage; any
 * other code only shows the message.
 */
package com.torrivia.business.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.ToastUtils;

/** The invite poster: its URL is kept for sharing and the picture shown. */
final class ShareInfoCallback extends StringCallback {
    private final InviteAgentActivity act;

    ShareInfoCallback(InviteAgentActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        // "data" is read as a plain string, and the share action uses this field.
        act.shareImageUrl = json.getString("data");
        // Glide.with(act) ties the load to the activity's lifecycle, so it stops when the activity
        // is destroyed.
        Glide.with(act).load(act.shareImageUrl).into(act.qrImage);
    }
}
