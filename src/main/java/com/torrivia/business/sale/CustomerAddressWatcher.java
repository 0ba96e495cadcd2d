/*
 * Watches the address field and, once it holds anything besides whitespace, hides its error icon
 * and hint. It only ever hides them; emptying the field again brings nothing back.
 */
package com.torrivia.business.sale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * An address typed: its error marks go.
 */
class CustomerAddressWatcher implements TextWatcher {
    private final SaleCustomerActivity act;

    CustomerAddressWatcher(SaleCustomerActivity act) {
        this.act = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means spaces alone count as empty.
        if (s.toString().trim().length() > 0) {
            act.addressErrorIcon.setVisibility(View.GONE);
            act.addressTips.setVisibility(View.GONE);
        }
    }
}
