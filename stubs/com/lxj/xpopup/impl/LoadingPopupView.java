// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView, written for this project.
// A centred loading box: the layout given by the app (its TextView with id name "tv_title", if
// any, gets the title), or a spinner with the title when no layout is given.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        // With no layout given, the box is built in code from a spinner and white text on a dark
        // rounded background. This stands in for the library's own loading layout.
        if (bindLayoutId == 0) {
            Context c = getContext();
            int pad = (int) (20 * c.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(new ProgressBar(c));
            titleView = new TextView(c);
            titleView.setTextColor(Color.WHITE);
            box.addView(titleView);
            contentView.addView(box);
        } else {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            View v = id == 0 ? null : contentView.findViewById(id);
            if (v instanceof TextView) titleView = (TextView) v;
        }
        applyTitle();
    }

    private void applyTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
