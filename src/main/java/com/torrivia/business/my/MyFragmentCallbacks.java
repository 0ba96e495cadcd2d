/*
 * Two callbacks fill MyFragment from server replies: one stores the "data" user bean and shows its
 * name and phone, the other records whether the agreement is signed and shows the matching label.
 * Each writes straight into the fragment's fields.
 */
package com.torrivia.business.my;

import com.alibaba.fastjson.JSONObject;
import com.torrivia.entity.UserBean;

/** The signed-in user: name and phone. */
class UserContextCallback extends MyCallback {
    private final MyFragment fragment;

    UserContextCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    void onData(JSONObject body) {
        fragment.user = body.getObject("data", UserBean.class);
        fragment.nameText.setText(fragment.user.name);
        fragment.phoneText.setText(fragment.user.phone);
    }
}

/** Whether the franchise agreement is signed (signStatus "2"). */
class SignStatusCallback extends MyCallback {
    private final MyFragment fragment;

    SignStatusCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    void onData(JSONObject body) {
        // Any other signStatus, or a missing one, leaves agreed false.
        fragment.agreed = "2".equals(body.getJSONObject("data").getString("signStatus"));
        fragment.agreementText.setText(fragment.agreed ? "已签署" : "未签署");
    }
}
