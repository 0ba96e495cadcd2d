/*
 * Watches the name field and hides its error icon and hint as soon as the trimmed text is
 * non-empty; nothing here shows them again.
 */
package com.torrivia.business.sale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * A name typed: its error marks go.
 */
class CustomerNameWatcher implements TextWatcher {
    private final SaleCustomerActivity act;

    CustomerNameWatcher(SaleCustomerActivity act) {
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
        // A name of only spaces is treated as not typed.
        if (s.toString().trim().length() > 0) {
            act.nameError.setVisibility(View.GONE);
            act.nameTips.setVisibility(View.GONE);
        }
    }
}
