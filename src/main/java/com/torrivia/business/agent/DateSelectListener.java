/*
 * Turns the picked date into year, month and a yyyy-MM string on the activity, shows it, and
 * reloads the funnel.
 */
package com.torrivia.business.agent;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The month picked for the funnel: shown and sent as yyyy-MM. */
final class DateSelectListener implements OnTimeSelectListener {
    private final AgentDetailActivity activity;

    DateSelectListener(AgentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.selectedDate.setTime(date);
        activity.selectedYear = activity.selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get months 1 to 12.
        activity.selectedMonth = activity.selectedDate.get(Calendar.MONTH) + 1;
        // %02d pads the month, so month 3 becomes "03", matching the yyyy-MM form the funnel
        // request uses.
        activity.dateTime = String.format(Locale.CHINA, "%d-%02d", activity.selectedYear, activity.selectedMonth);
        activity.dateView.setText(activity.dateTime);
        activity.loadFunnelData();
    }
}
