/*
 * Click handler that closes the search activity's colour popup.
 */
package com.torrivia.business.bargaining;

import android.view.View;

/**
 * The colour popup's cancel button closes it.
 */
class ColorCancelListener implements View.OnClickListener {
    private final CarSearchActivity act;

    ColorCancelListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.colorPopup.dismiss();
    }
}
