// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView, written for this
// project. Instead of wheels it shows three scrollable columns in a Dialog: the years of the range,
// the months and the days. The bar above has the cancel text (closes and calls the cancel
// listener) and "确定" (reports the chosen date, kept within the range, and closes).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final OnTimeSelectListener listener;
    private final Calendar start, end, picked = Calendar.getInstance();
    private Dialog dialog;
    private final LinearLayout[] columns = new LinearLayout[3];

    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, Calendar start, Calendar end, Calendar date) {
        this.options = options;
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (date != null) picked.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        if (dialog == null) create();
        fill();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void create() {
        Context c = options.context;
        int pad = pad(c, 12);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = label(c, options.textContentCancel, options.textColorCancel, pad);
        TextView submit = label(c, options.textContentConfirm, options.textColorConfirm, pad);
        bar.addView(cancel);
        bar.addView(new TextView(c), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(c);
        int height = c.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        for (int i = 0; i < 3; i++) {
            columns[i] = new LinearLayout(c);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(c);
            scroll.addView(columns[i]);
            row.addView(scroll, new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(row);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        });
        submit.setOnClickListener(v -> {
            dismiss();
            if (start != null && picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
            if (end != null && picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
            listener.onTimeSelect(picked.getTime(), v);
        });
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Years of the range (or around the date), months 1-12, the days of the picked month. */
    private void fill() {
        int year = picked.get(Calendar.YEAR);
        int from = start != null ? start.get(Calendar.YEAR) : year - 10;
        int to = end != null ? end.get(Calendar.YEAR) : year + 10;
        column(0, from, to, year, "年", Calendar.YEAR);
        column(1, 1, 12, picked.get(Calendar.MONTH) + 1, "月", Calendar.MONTH);
        column(2, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), picked.get(Calendar.DAY_OF_MONTH), "日", Calendar.DAY_OF_MONTH);
    }

    private void column(int index, int from, int to, int selected, String unit, int field) {
        LinearLayout column = columns[index];
        column.removeAllViews();
        for (int value = from; value <= to; value++) {
            final int chosen = value;
            TextView tv = label(column.getContext(), value + unit, value == selected ? Color.BLACK : Color.GRAY, pad(column.getContext(), 10));
            tv.setGravity(Gravity.CENTER);
            if (value == selected) tv.setBackgroundColor(0xFFEEEEEE);
            tv.setOnClickListener(v -> {
                if (field == Calendar.MONTH) {
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    picked.set(Calendar.MONTH, chosen - 1);
                } else {
                    picked.set(field, chosen);
                }
                fill();
            });
            column.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static int pad(Context c, int dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density);
    }

    private static TextView label(Context c, String text, int color, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
