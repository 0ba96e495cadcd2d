package com.torrivia.business.bargain;

import com.torrivia.business.ChooseTypeAdapter;

/**
 * A type chip in the filter drawer: that bargain type is searched.
 */
class TypeSelectListener implements ChooseTypeAdapter.OnItemClickListener {
    private final BargainListActivity act;

    TypeSelectListener(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.typeFilter = act.typeOptions.get(position).type;
    }
}
