// Stand-in for XPopup's com.lxj.xpopup.impl.BottomListPopupView, written for this project.
// A list of texts at the bottom of the screen under an optional title; tapping one reports its
// position and text to the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BasePopupView {
    private CharSequence title;
    private String[] data = new String[0];
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    /** iconIds are not shown by this stand-in. */
    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Plain centred TextViews in a LinearLayout stand in for the library's RecyclerView list and
     * its item layout. The list has no scroll container, so rows that do not fit on screen cannot
     * be reached.
     */
    @Override
    protected void onCreate() {
        Context c = getContext();
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView t = row(c, title, pad);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(t);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = row(c, data[i], pad);
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        contentView.addView(list);
    }

    private static TextView row(Context c, CharSequence text, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
