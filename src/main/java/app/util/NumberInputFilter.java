/*
 * Limits EditText input to digits and one decimal point, caps the number of digits after the point
 * and rejects edits whose value would exceed maxValue. filter runs on each edit and returns one of
 * three things: "" to drop the insertion, the source text to keep it, or the replaced range of
 * dest to leave the old text as it was.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    public int maxValue = 100000;
    /**
     * The single-argument constructor leaves this at its default of 2.
     */
    public int maxDecimals = 2;
    public Pattern pattern;

    public NumberInputFilter(int value, int decimals) {
        maxValue = value;
        maxDecimals = decimals;
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    public NumberInputFilter(int value) {
        maxValue = value;
        pattern = Pattern.compile("([0-9]|\\.)*");
    }



    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destTextS = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the first character of text such as "5.3" inserts "0" instead, so the field
            // becomes "0.3" rather than ".3".
            if (dstart == 0 && destTextS.indexOf(".") == 1) {
                return "0";
            } else {
                return "";
            }
        }
        Matcher matcher = pattern.matcher(source);
        //1. 检测小数点位数
        if (destTextS.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source)) {
                    return "";
                }
                int index = destTextS.indexOf(".");
                // The length after the dot index includes the point itself. For "12.3" this is
                // 4-2=2, so one more digit is allowed; for "12.34" it is 3, so typing after the
                // point is refused while typing before it still works.
                if (destTextS.trim().length() - index > maxDecimals) { //小数点后位数已达上限
                    if (dstart > index) {
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source) && dstart == 0) {
                    // A point typed at the very start becomes "0.", so typing "." into an empty
                    // field gives "0.".
                    return "0.";
                }
                if ("0".equals(source) && dstart == 0) {
                    // With no point present, a zero at the start is refused, which keeps leading
                    // zeros out.
                    return "";
                }
            }
        }

        //2. 检测最大数字
        double balance;
        try {
            // Builds the text the edit would produce. With maxValue 100 and dest "99", appending
            // "9" gives 999 > 100, so the empty replaced range is returned and nothing changes.
            balance = Double.parseDouble(destTextS.substring(0, dstart) + sourceText + destTextS.substring(dend, destTextS.length()));
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as "1..", keeps the old content.
            return dest.subSequence(dstart, dend);
        }
        if (balance > maxValue) {
            return dest.subSequence(dstart, dend);
        } else {
            return sourceText;
        }
    }
}
