/*
 * Turns millisecond timestamps held as strings into display text in several patterns, using the
 * default time zone through Calendar. Each converter returns its input unchanged when it cannot be
 * parsed as a long. The shared static formats cover time-only, dash-separated and month-day
 * patterns, and twoDigit pads numbers for display.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFormatter {

    public static SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
            "MM月dd日 HH:mm");

    public static String twoDigit(int i) {
        // 7 becomes "07", while 12 is returned as "12".
        if (i < 10)
            return "0" + i;
        return "" + i;
    }


    /**
     * 长时间戳转化为yyyy/MM/dd HH:mm:ss格式
     */
    public static String formatDateTimeSlash(String times) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String time;
        try {
            // Long.valueOf throws NumberFormatException for non-numeric text and for null, so
            // "abc" is handed back as "abc".
            c.setTimeInMillis(Long.valueOf(times));
            time = format.format(c.getTime());
        } catch (Exception e) {
            // The raw input is shown instead of a date, so callers never get an exception from
            // here.
            time = times;
        }
        return time;
    }

    /**
     * 长时间戳转化为yyyy/MM/dd格式
     */
    public static String formatDate(String times) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String time;
        try {
            c.setTimeInMillis(Long.valueOf(times));
            time = format.format(c.getTime());
        } catch (Exception e) {
            time = times;
        }
        return time;
    }

    /**
     * 转化为 yyyy-MM-dd HH:mm:ss
     *
     * @return 如果为空，则返回空
     */
    public static String formatDateTimeDash(String times) {
        // Unlike formatDateTimeSlash and formatDate, this treats null or empty input as "" rather
        // than passing it through.
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time;
        try {
            // For example, "0" gives "1970-01-01 00:00:00" when the default zone is UTC, and other
            // zones shift the hour.
            c.setTimeInMillis(Long.valueOf(times));
            time = format.format(c.getTime());
        } catch (Exception e) {
            time = times;
        }
        return time;
    }

    /**
     * 转化为 yyyy.MM.dd HH:mm:ss
     *
     * @return 如果为空，则返回空
     */
    public static String formatDateTimeDot(String times) {
        // Same empty-input rule as the dash variant; only the separator differs.
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String time;
        try {
            c.setTimeInMillis(Long.valueOf(times));
            time = format.format(c.getTime());
        } catch (Exception e) {
            time = times;
        }
        return time;
    }
}
