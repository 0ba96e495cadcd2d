/*
 * Builds one two-button AlertDialog up front and shows it on demand; only the positive button
 * calls back.
 */
package com.torrivia.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A message with 取消 / 确定; 确定 goes to the listener. */
public class ConfirmDialog {
    public interface OnConfirmListener {
        void onSubmitConfirmed();
    }

    private final AlertDialog dialog;

    public ConfirmDialog(Context context, String message, OnConfirmListener listener) {
        // With a null listener, 取消 just closes the dialog; both buttons dismiss it after their
        // click.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onSubmitConfirmed())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
