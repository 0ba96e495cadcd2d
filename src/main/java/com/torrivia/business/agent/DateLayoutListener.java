package com.torrivia.business.agent;

import android.view.View;

/** The month picker's "清空": the funnel over all time. */
final class DateLayoutListener implements View.OnClickListener {
    private final AgentDetailActivity activity;

    DateLayoutListener(AgentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateTime = "";
        activity.dateView.setText("全部");
        activity.loadFunnelData();
    }
}
