package com.torrivia.business.bargain;

import com.torrivia.business.ChooseTypeAdapter;

/**
 * A state chip in the filter drawer: its statuses are searched.
 */
class StateSelectListener implements ChooseTypeAdapter.OnItemClickListener {
    private final BargainListActivity act;

    StateSelectListener(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.statusList = act.stateOptions.get(position).type;
    }
}
