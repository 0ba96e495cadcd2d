// Stand-in for AriesHoo UIWidget's com.aries.ui.view.title.TitleBarView, written for this
// project: a title bar with a left text (default "返回"), a centred main title and a right text.
// The texts can come from the layout through the attributes title_leftText, title_titleMainText
// and title_rightText when the app's resources declare them.
package com.aries.ui.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain horizontal bar of three single-line texts with no status-bar handling, unlike
 * UIWidget's TitleBarView, which can pad itself for an immersive status bar.
 */
public class TitleBarView extends LinearLayout {
    private final TextView leftText;
    private final TextView titleMainText;
    private final TextView rightText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        leftText = text(context, pad);
        titleMainText = text(context, pad);
        titleMainText.setGravity(Gravity.CENTER);
        titleMainText.setTypeface(Typeface.DEFAULT_BOLD);
        titleMainText.setTextSize(17);
        rightText = text(context, pad);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleMainText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        CharSequence left = attrText(context, attrs, "title_leftText");
        leftText.setText(left == null ? "返回" : left);
        titleMainText.setText(attrText(context, attrs, "title_titleMainText"));
        showRightText(attrText(context, attrs, "title_rightText"));
    }

    private static TextView text(Context context, int pad) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(15);
        tv.setPadding(pad, pad, pad, pad);
        tv.setSingleLine();
        return tv;
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        // The library declares these attributes itself; here each is looked up by name, so when
        // the app declares none the text stays null or "返回".
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private void showRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMainText.setText(text);
        return this;
    }
}
