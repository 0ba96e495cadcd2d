/*
 * Turns the three wheel indexes into a province, its city and that city's district, stores their
 * codes on the activity, and shows their labels joined by spaces while hiding the address hint.
 */
package com.torrivia.business.sale;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.entity.AddressAllBean;

/**
 * Province, city and district picked: their codes are kept and their names shown.
 */
class AddressSelectListener implements OnOptionsSelectListener {
    private final SaleCustomerActivity act;

    AddressSelectListener(SaleCustomerActivity act) {
        this.act = act;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        AddressAllBean province = act.addressList.get(options1);
        AddressAllBean.CityBean city = province.getChildren().get(options2);
        // Each index only means something inside its parent: options2 within the province's
        // children, options3 within that city's, so a pick of P, C, D shows "P C D".
        AddressAllBean.CityBean area = city.getChildren().get(options3);
        act.provinceId = province.getValue();
        act.cityId = city.getValue();
        act.areaId = area.getValue();
        act.address = province.getLabel() + " " + city.getLabel() + " " + area.getLabel();
        act.addressText.setText(act.address);
        act.addressTips.setVisibility(View.GONE);
    }
}
