/*
 * Stores the type of the tapped application-state chip in the activity's status; no request is
 * sent from here.
 */
package com.torrivia.business.sale;

import com.torrivia.business.ChooseTypeAdapter;

/**
 * An application-state chip: that state is searched.
 */
class ApplyTypeSelectListener implements ChooseTypeAdapter.OnItemClickListener {
    private final SaleListActivity act;

    ApplyTypeSelectListener(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.status = act.applyTypes.get(position).type;
    }
}
