/*
 * Parses the funnel response and, on code 200, keeps the ReportFormBean on the activity and writes
 * each count into its view. Any other code only toasts the message and leaves the old figures on
 * screen.
 */
package com.torrivia.business.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.ReportFormBean;
import com.blankj.utilcode.util.ToastUtils;

/** The clue funnel of the chosen month into the count views. */
final class FunnelDataCallback extends StringCallback {
    private final AgentDetailActivity act;

    FunnelDataCallback(AgentDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        ReportFormBean r = json.getObject("data", ReportFormBean.class);
        // Kept on the activity so the latest figures are still there after the views are filled.
        act.reportForm = r;
        act.totalNumView.setText(r.addCount);
        act.validNumView.setText(r.validCount);
        act.unconfirmedNumView.setText(r.unconfirmedCount);
        act.repeatNumView.setText(r.repeatCount);
        act.hasSettlementNumView.setText(r.hasSettlementCount);
        act.noSettlementNumView.setText(r.noSettlementCount);
        act.invalidNumView.setText(r.invalidCount);
        // The percent value is shown as given, with only a "%" sign added, so no rounding or
        // scaling happens here.
        act.percentNumView.setText(r.percent + "%");
    }
}
