// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView, written for
// this project. Instead of wheels it shows two scrollable columns in a Dialog: the first-level
// options and the second-level options of the chosen first-level one. The bar above has the
// cancel text (closes and calls the cancel listener) and "确定" (reports the chosen positions to
// the OnOptionsSelectListener and closes). Labels come from IPickerViewData or toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<? extends T> options1Items = Collections.emptyList();
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;
    private int selected1, selected2, selected3;
    private Dialog dialog;
    private LinearLayout column1, column2, column3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    /**
     * The real library declares List<T> and List<List<T>>; the wildcards here also accept, from
     * Kotlin, lists of a subtype of T (such as ArrayList<String> for an OptionsPickerView<Any>).
     */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        selected1 = 0;
        selected2 = 0;
        if (dialog != null) fillColumns();
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options3Items = options3Items;
        selected3 = 0;
        setPicker(options1Items, options2Items);
    }

    /**
     * In this stub the new positions appear in the columns only at the next show(), while
     * Android-PickerView moves its wheels to them at once.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected1 = option1;
        selected2 = option2;
        selected3 = option3;
    }

    public void show() {
        if (dialog == null) create();
        fillColumns();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void create() {
        Context c = options.context;
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label(c, options.textContentCancel, options.textColorCancel, pad);
        TextView title = label(c, "", options.textColorTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = label(c, options.textContentConfirm, options.textColorConfirm, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(c);
        column1 = new LinearLayout(c);
        column1.setOrientation(LinearLayout.VERTICAL);
        column2 = new LinearLayout(c);
        column2.setOrientation(LinearLayout.VERTICAL);
        column3 = new LinearLayout(c);
        column3.setOrientation(LinearLayout.VERTICAL);
        int height = c.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        // The columns are fixed once, when the first show() builds the dialog: a third only if
        // options3Items was set by then, and later setPicker calls never add or remove one;
        // Android-PickerView instead shows or hides its third wheel on every setPicker.
        LinearLayout[] shown = options3Items == null ? new LinearLayout[]{column1, column2} : new LinearLayout[]{column1, column2, column3};
        for (LinearLayout column : shown) {
            ScrollView scroll = new ScrollView(c);
            scroll.addView(column);
            columns.addView(scroll, new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(columns);

        cancel.setOnClickListener(v -> {
            dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        });
        submit.setOnClickListener(v -> {
            dismiss();
            if (options.optionsSelectListener != null && selected1 < options1Items.size()) {
                options.optionsSelectListener.onOptionsSelect(selected1, selected2, selected3, v);
            }
        });

        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    private void fillColumns() {
        int pad = (int) (10 * options.context.getResources().getDisplayMetrics().density);
        fill(column1, options1Items, selected1, pad, position -> {
            selected1 = position;
            selected2 = 0;
            selected3 = 0;
            fillColumns();
        });
        List<? extends T> second = options2Items != null && selected1 < options2Items.size() ? options2Items.get(selected1) : null;
        fill(column2, second == null ? Collections.emptyList() : second, selected2, pad, position -> {
            selected2 = position;
            selected3 = 0;
            fillColumns();
        });
        List<? extends List<? extends T>> third2 = options3Items != null && selected1 < options3Items.size() ? options3Items.get(selected1) : null;
        List<? extends T> third = third2 != null && selected2 < third2.size() ? third2.get(selected2) : null;
        fill(column3, third == null ? Collections.emptyList() : third, selected3, pad, position -> {
            selected3 = position;
            fillColumns();
        });
    }

    private interface OnPick {
        void pick(int position);
    }

    private static <E> void fill(LinearLayout column, List<E> items, int selected, int pad, OnPick onPick) {
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            E item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            TextView tv = label(column.getContext(), text, i == selected ? Color.BLACK : Color.GRAY, pad);
            tv.setGravity(Gravity.CENTER);
            if (i == selected) tv.setBackgroundColor(0xFFEEEEEE);
            tv.setOnClickListener(v -> onPick.pick(position));
            column.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static TextView label(Context c, String text, int color, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
