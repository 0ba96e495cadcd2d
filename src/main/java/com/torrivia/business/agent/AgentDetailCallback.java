/*
 * Parses the detail response and, on code 200, keeps the whole object on the activity as agent. It
 * then fills the header views from its detail part; any other code only toasts the message.
 */
package com.torrivia.business.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.AgentListBean;
import com.torrivia.entity.AgentListTBean;
import com.blankj.utilcode.util.ToastUtils;

/** The broker's details into the header views. */
final class AgentDetailCallback extends StringCallback {
    private final AgentDetailActivity act;

    AgentDetailCallback(AgentDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        // Kept on the activity so later code can reach the broker beyond the fields shown here.
        act.agent = json.getObject("data", AgentListTBean.class);
        AgentListBean d = act.agent.detail;
        act.nameView.setText(d.name);
        act.phoneView.setText(d.phone);
        act.timeView.setText(d.createdTime);
        // Province and city are joined with a space; a null name appears as "null".
        act.addressView.setText(d.provinceName + " " + d.cityName);
        act.idCardView.setText(d.idCard);
        act.bankView.setText(d.bankName);
        act.bankCardView.setText(d.bankCard);
    }
}
