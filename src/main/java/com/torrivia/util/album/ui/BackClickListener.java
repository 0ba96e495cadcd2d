/*
 * Hands a click on the photo wall's left button to the activity, which opens the album list.
 */
package com.torrivia.util.album.ui;

import android.view.View;

/** The left button "相册": the album list. */
final class BackClickListener implements View.OnClickListener {
    private final PhotoWallActivity activity;

    BackClickListener(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbum();
    }
}
