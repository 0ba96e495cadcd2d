package com.torrivia.business.selectcar;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** The series drawer can be swiped shut while it is open, and stays locked closed otherwise. */
final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    private final SelectCarActivity activity;

    DrawerStateListener(SelectCarActivity activity) {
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
