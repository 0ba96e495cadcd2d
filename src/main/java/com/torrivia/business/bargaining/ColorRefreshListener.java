package com.torrivia.business.bargaining;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Scrolling the colour list to its end loads the next page of colours.
 */
class ColorRefreshListener implements OnLoadMoreListener {
    private final CarSearchActivity act;

    ColorRefreshListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        act.colorPage++;
        act.loadColors();
    }
}
