package com.torrivia.util.album.ui;

import android.view.View;

/** "取消": leaves the photo wall without a choice. */
final class CancelClickListener implements View.OnClickListener {
    private final PhotoWallActivity activity;

    CancelClickListener(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
