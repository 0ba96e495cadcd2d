// Stand-in for the action-sheet library's com.sheet.dialog.view.ActionSheetDialog (not on Maven
// Central), written from its caller: a bottom Dialog with a title and one row per item; tapping a
// row closes it and reports the row's position and text.
package com.sheet.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheetDialog extends Dialog {
    public interface OnItemClickListener {
        void onClick(int position, String item);
    }

    private final LinearLayout root;

    public ActionSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public ActionSheetDialog setItems(String title, String[] items, OnItemClickListener listener) {
        root.removeAllViews();
        root.addView(row(title, Color.GRAY));
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = row(items[i], Color.BLACK);
            row.setOnClickListener(v -> {
                dismiss();
                listener.onClick(position, items[position]);
            });
            root.addView(row);
        }
        TextView cancel = row("取消", Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return this;
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(getContext());
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }
}
