/*
 * Resets colour paging to page 1 before asking the activity to load colours, so the colour
 * callback clears the list and re-adds its leading row.
 */
package com.torrivia.business.bargaining;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pulling the colour list reloads it from page 1.
 */
class AddressCancelListener implements OnRefreshListener {
    private final CarSearchActivity act;

    AddressCancelListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        act.colorPage = 1;
        act.loadColors();
    }
}
