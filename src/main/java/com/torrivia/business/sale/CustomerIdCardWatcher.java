/*
 * Watches the ID card field and hides its error icon and hint once the trimmed text passes
 * RegexUtils' 18-character ID card check. Invalid text leaves the marks as they are, since nothing
 * here shows them.
 */
package com.torrivia.business.sale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;

/**
 * A valid ID card number typed: its error marks go.
 */
class CustomerIdCardWatcher implements TextWatcher {
    private final SaleCustomerActivity act;

    CustomerIdCardWatcher(SaleCustomerActivity act) {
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
        // Fifteen-digit numbers fail this check.
        if (RegexUtils.isIDCard18(s.toString().trim())) {
            act.idCardError.setVisibility(View.GONE);
            act.idCardTips.setVisibility(View.GONE);
        }
    }
}
