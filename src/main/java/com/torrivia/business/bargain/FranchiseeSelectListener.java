/*
 * Takes the franchisee at the first wheel's index, stores its id as the list filter and shows its
 * short name. It then triggers a refresh so the list reloads with that filter.
 */
package com.torrivia.business.bargain;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.entity.FranchiseeBean;

/**
 * A franchisee picked: the list is searched by it.
 */
class FranchiseeSelectListener implements OnOptionsSelectListener {
    private final BargainListActivity act;

    FranchiseeSelectListener(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the same franchisees list the picker was built over; the other two
        // wheels are ignored.
        FranchiseeBean franchisee = act.franchisees.get(options1);
        act.franchiseeFilter = franchisee.id;
        act.franchiseeText.setText(franchisee.shortName);
        act.refreshLayout.autoRefresh();
    }
}
