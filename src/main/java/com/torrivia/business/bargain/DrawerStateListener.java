/*
 * Keeps the activity's drawer locked closed while it is shut, so swipes cannot open it, and
 * unlocks it while it is open so it can be swiped shut.
 */
package com.torrivia.business.bargain;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The open filter drawer may be swiped shut; closed, it stays locked.
 */
class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    private final BargainListActivity act;

    DrawerStateListener(BargainListActivity act) {
        this.act = act;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        act.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        act.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
