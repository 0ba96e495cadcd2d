/*
 * Builds one list AlertDialog from the given labels and reports a tap by its index.
 */
package com.torrivia.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** A list of options; the tapped one's position goes to the listener. */
public class ChooseDialog {
    public interface OnSelectListener {
        void onSelect(int position);
    }

    private final AlertDialog dialog;

    public ChooseDialog(Context context, List<String> options, OnSelectListener listener) {
        // The labels are copied to an array here, so later changes to the list do not reach the
        // dialog.
        dialog = new AlertDialog.Builder(context)
                .setItems(options.toArray(new String[0]), (d, which) -> listener.onSelect(which))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
