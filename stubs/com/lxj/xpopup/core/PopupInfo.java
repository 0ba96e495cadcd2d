// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo, written for this project: the options
// collected by XPopup.Builder for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public View watchView;
    public Boolean hasShadowBg = true;
    public boolean isViewMode;
    public XPopupCallback xPopupCallback;
}
