/*
 * Stores the type of the tapped pay chip in payStatus, looked up by position in payTypes; no
 * request is sent from here.
 */
package com.torrivia.business.sale;

import com.torrivia.business.ChooseTypeAdapter;

/**
 * A final-payment pay chip: that state is searched.
 */
class PayTypeSelectListener implements ChooseTypeAdapter.OnItemClickListener {
    private final SaleListActivity act;

    PayTypeSelectListener(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.payStatus = act.payTypes.get(position).type;
    }
}
