/*
 * Turns a picker choice into provinceId and cityId on the list activity, sets the label to the
 * narrowest choice made, then starts a refresh so the list reloads with them.
 */
package com.torrivia.business.agent;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.entity.AddressAllBean;

/** The region picker's choice: a province, and one of its cities or "不限" (the first city label). */
final class AddressSelectListener implements OnOptionsSelectListener {
    private final AgentListActivity activity;

    AddressSelectListener(AgentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        AddressAllBean province = activity.addresses.get(options1);
        activity.provinceId = province.getValue();
        // The second column has the "不限" label at index 0, so real cities are offset by one. For
        // example, options2 3 picks getChildren().get(2), and options2 0 means the whole province.
        if (options2 > 0) {
            AddressAllBean.CityBean city = province.getChildren().get(options2 - 1);
            activity.cityId = city.getValue();
            activity.addressView.setText(city.getLabel());
        } else {
            activity.cityId = "";
            // For the whole province the label shows the province name and cityId is emptied.
            activity.addressView.setText(province.getLabel());
        }
        activity.refreshLayout.autoRefresh();
    }
}
