/*
 * Clears both region ids, resets the label to "地区" and starts a refresh so the list reloads
 * without the region.
 */
package com.torrivia.business.agent;

import android.view.View;

/** The region picker's "清空": no region filter. */
final class AddressDismissListener implements View.OnClickListener {
    private final AgentListActivity activity;

    AddressDismissListener(AgentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The city is cleared together with the province, so no city id is left under an empty
        // province.
        activity.provinceId = "";
        activity.cityId = "";
        activity.addressView.setText("地区");
        activity.refreshLayout.autoRefresh();
    }
}
