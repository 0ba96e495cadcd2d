/*
 * Finishes the photo wall with the chosen paths, or stays open with a prompt when the activity
 * returns no list.
 */
package com.torrivia.util.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/** "下一步": returns the ticked pictures' paths under "paths". */
final class ConfirmClickListener implements View.OnClickListener {
    private final PhotoWallActivity activity;

    ConfirmClickListener(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> paths = activity.getSelectedPaths();
        // On a null list the user is asked to choose pictures and the activity stays open.
        if (paths == null) {
            Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // setResult has to come before finish for the caller to receive the list.
        activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        activity.finish();
    }
}
