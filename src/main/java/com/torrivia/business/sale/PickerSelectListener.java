/*
 * Takes the franchisee at the picked index, stores its id as applyId, shows its short name and
 * starts a refresh of the list.
 */
package com.torrivia.business.sale;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.entity.FranchiseeBean;

/**
 * A franchisee picked: the list is searched by it.
 */
class PickerSelectListener implements OnOptionsSelectListener {
    private final SaleListActivity act;

    PickerSelectListener(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the same franchisees list the picker was built from.
        FranchiseeBean franchisee = act.franchisees.get(options1);
        act.applyId = franchisee.id;
        act.franchiseeText.setText(franchisee.shortName);
        act.refreshLayout.autoRefresh();
    }
}
