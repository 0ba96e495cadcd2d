// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView, written for this project.
// A popup is a full-size shade (dark unless hasShadowBg(false)) holding a content box; a tap on
// the shade outside the box dismisses it. It is shown in an android.app.Dialog, or, with
// isViewMode(true), added over the activity's content view. Subclasses give the content through
// getImplLayoutId() (inflated into the box) and/or onCreate().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        contentView.setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    /** Layout inflated into the content box on first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the impl layout is inflated, before the first show. */
    protected void onCreate() {
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Distance from the top of the window to where the shade begins. */
    protected int getShadeTop(boolean inActivityContent) {
        return 0;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            addView(contentView, new LayoutParams(getContentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity()));
            int id = getImplLayoutId();
            if (id != 0) LayoutInflater.from(getContext()).inflate(id, contentView, true);
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        Activity activity = activityOf(getContext());
        if (popupInfo.isViewMode && activity != null) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = getShadeTop(true);
            root.addView(this, lp);
        } else {
            Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            d.setContentView(this);
            Window window = d.getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.y = getShadeTop(false);
                window.setAttributes(attrs);
            }
            d.setOnDismissListener(x -> dismiss());
            dialog = d;
            d.show();
        }
        showing = true;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        Dialog d = dialog;
        dialog = null;
        if (d != null) d.dismiss();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public boolean isShow() {
        return showing;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
