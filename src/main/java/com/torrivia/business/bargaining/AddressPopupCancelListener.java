/*
 * Closes the activity's region popup when the popup's cancel button is tapped.
 */
package com.torrivia.business.bargaining;

import android.view.View;

/**
 * The region popup's cancel button closes it.
 */
class AddressPopupCancelListener implements View.OnClickListener {
    private final CarSearchActivity act;

    AddressPopupCancelListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.addressPopup.dismiss();
    }
}
