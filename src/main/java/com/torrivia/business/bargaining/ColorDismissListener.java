package com.torrivia.business.bargaining;

import android.widget.PopupWindow;

import com.torrivia.R;

/**
 * The colour popup closed: its label and arrow look closed again.
 */
class ColorDismissListener implements PopupWindow.OnDismissListener {
    private final CarSearchActivity act;

    ColorDismissListener(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onDismiss() {
        act.colorView.setTextColor(act.getResources().getColor(R.color.text_color));
        act.colorArrow.setBackgroundResource(R.drawable.icon_down_old);
    }
}
