/*
 * Watches the phone field and hides its error icon and hint once the trimmed text passes
 * RegexUtils' simple mobile-number check. Until then the marks stay as they were, because this
 * watcher never shows them.
 */
package com.torrivia.business.sale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;

/**
 * A valid mobile number typed: its error marks go.
 */
class CustomerPhoneWatcher implements TextWatcher {
    private final SaleCustomerActivity act;

    CustomerPhoneWatcher(SaleCustomerActivity act) {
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
        // Trimming lets a number with stray spaces at either end still pass.
        if (RegexUtils.isMobileSimple(s.toString().trim())) {
            act.phoneError.setVisibility(View.GONE);
            act.phoneTips.setVisibility(View.GONE);
        }
    }
}
