/*
 * Formats doubles without trailing zeros or scientific notation through one DecimalFormat created
 * on the first call, so 2.50 prints "2.5" and 3.0 prints "3".
 */
package app.util;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static DecimalFormat format;

    /**
     * 格式化数字，去掉多余的零且不使用科学计数法
     */
    public static String format(double number) {
        if (format == null) {
            format = new DecimalFormat("###################.###########");
        }
        return format.format(number);
    }

}
