/*
 * Clears the franchisee filter and its label, then refreshes so the list reloads unfiltered.
 */
package com.torrivia.business.bargain;

import android.view.View;

/**
 * The picker's cancel button clears the franchisee search.
 */
class PickerDismissListener implements View.OnClickListener {
    private final BargainListActivity act;

    PickerDismissListener(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.franchiseeFilter = "";
        act.franchiseeText.setText("");
        act.refreshLayout.autoRefresh();
    }
}
