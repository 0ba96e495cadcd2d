// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView, written for this project.
// Shows its content full-width right below the builder's atView, with the shade covering only
// the part of the screen under that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getShadeTop(boolean inActivityContent) {
        View at = popupInfo.atView;
        if (at == null) return 0;
        int[] loc = new int[2];
        if (inActivityContent) {
            at.getLocationInWindow(loc);
            int bottom = loc[1] + at.getHeight();
            View content = at.getRootView().findViewById(android.R.id.content);
            if (content != null) {
                content.getLocationInWindow(loc);
                bottom -= loc[1];
            }
            return Math.max(bottom, 0);
        }
        at.getLocationOnScreen(loc);
        return loc[1] + at.getHeight();
    }
}
