// Stand-in for Android-PickerView's listener, written for this project (see TimePickerView).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
