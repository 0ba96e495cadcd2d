package com.torrivia.business.agent;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** The filter drawer can be swiped shut while it is open, and stays locked closed otherwise. */
final class FilterDrawerListener extends DrawerLayout.SimpleDrawerListener {
    private final AgentListActivity activity;

    FilterDrawerListener(AgentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
