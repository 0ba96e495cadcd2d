/*
 * Clears the chosen franchisee id and its shown name, then starts a refresh so the list is
 * reloaded without that franchisee.
 */
package com.torrivia.business.sale;

import android.view.View;

/**
 * The picker's cancel button clears the franchisee search.
 */
class PickerDismissListener implements View.OnClickListener {
    private final SaleListActivity act;

    PickerDismissListener(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.applyId = "";
        act.franchiseeText.setText("");
        act.refreshLayout.autoRefresh();
    }
}
