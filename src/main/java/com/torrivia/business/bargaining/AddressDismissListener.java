package com.torrivia.business.bargaining;

import android.widget.PopupWindow;

import com.torrivia.R;

/**
 * The region popup closed: its label and arrow look closed again.
 */
class AddressDismissListener implements PopupWindow.OnDismissListener {
    private final CarSearchActivity act;

    AddressDismissListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onDismiss() {
        act.addressView.setTextColor(act.getResources().getColor(R.color.text_color));
        act.addressArrow.setBackgroundResource(R.drawable.icon_down_old);
    }
}
