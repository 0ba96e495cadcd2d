/*
 * Stores the type of the tapped collection chip in gatherStatus, looked up by position in
 * collectTypes; no request is sent from here.
 */
package com.torrivia.business.sale;

import com.torrivia.business.ChooseTypeAdapter;

/**
 * A final-payment collection chip: that state is searched.
 */
class CollectTypeSelectListener implements ChooseTypeAdapter.OnItemClickListener {
    private final SaleListActivity act;

    CollectTypeSelectListener(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.gatherStatus = act.collectTypes.get(position).type;
    }
}
