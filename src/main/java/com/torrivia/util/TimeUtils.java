/*
 * Converts date-time text to epoch-millisecond text.
 */
package com.torrivia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    /** "yyyy-MM-dd HH:mm:ss" to its milliseconds, as text. */
    public static String dateToStamp(String time) throws ParseException {
        // Parsed in the device's default time zone; text not matching the pattern throws
        // ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime());
    }
}
