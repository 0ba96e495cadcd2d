// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView, written for this
// project: the years, months and days of the range (as setType asks) in the columns of an
// OptionsPickerView; "确定" reports the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView {
    private final OptionsPickerView<String> picker;

    public TimePickerView(PickerOptions o) {
        Calendar start = o.startDate != null ? o.startDate : new GregorianCalendar(1900, 0, 1);
        Calendar end = o.endDate != null ? o.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar at = o.date != null ? o.date : Calendar.getInstance();
        List<String> years = new ArrayList<>();
        List<List<String>> months = new ArrayList<>();
        List<List<List<String>>> days = new ArrayList<>();
        List<int[]> yearMonth = new ArrayList<>();
        int[] initial = new int[3];
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
            years.add(y + "年");
            List<String> ms = new ArrayList<>();
            List<List<String>> ds = new ArrayList<>();
            for (int m = 0; m < 12; m++) {
                Calendar first = new GregorianCalendar(y, m, 1);
                if (first.after(end) || new GregorianCalendar(y, m, first.getActualMaximum(Calendar.DAY_OF_MONTH)).before(start)) continue;
                if (y == at.get(Calendar.YEAR) && m == at.get(Calendar.MONTH)) initial = new int[]{years.size() - 1, ms.size(), at.get(Calendar.DAY_OF_MONTH) - 1};
                ms.add((m + 1) + "月");
                yearMonth.add(new int[]{years.size() - 1, ms.size() - 1, y, m});
                List<String> d = new ArrayList<>();
                for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) d.add(day + "日");
                ds.add(d);
            }
            months.add(ms);
            days.add(ds);
        }
        PickerOptions po = new PickerOptions();
        po.context = o.context;
        po.cancelListener = o.cancelListener;
        po.textContentCancel = o.textContentCancel;
        po.textColorCancel = o.textColorCancel;
        po.textColorConfirm = o.textColorConfirm;
        po.optionsSelectListener = (o1, o2, o3, v) -> {
            for (int[] ym : yearMonth) {
                // The Date is midnight of the chosen day, or of the 1st when type[2] is false;
                // unlike Android-PickerView, this stub never reads type[0], type[1] or the hour,
                // minute and second flags, so year and month always show and no time column
                // exists.
                if (ym[0] == o1 && ym[1] == o2) o.timeSelectListener.onTimeSelect(new GregorianCalendar(ym[2], ym[3], o.type[2] ? o3 + 1 : 1).getTime(), v);
            }
        };
        picker = new OptionsPickerView<>(po);
        if (o.type[2]) picker.setPicker(years, months, days);
        else picker.setPicker(years, months);
        picker.setSelectOptions(initial[0], initial[1], o.type[2] ? initial[2] : 0);
    }

    public void show() {
        picker.show();
    }

    public void dismiss() {
        picker.dismiss();
    }
}
