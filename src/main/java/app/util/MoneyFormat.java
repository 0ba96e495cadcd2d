/*
 * Formats amounts given in fen (hundredths of a yuan) as strings with two decimal places,
 * switching to units of ten thousand yuan at 1,000,000 fen.
 */
package app.util;

import java.text.DecimalFormat;

public class MoneyFormat {
    /**
     * 金额展示格式，满一万元时以万为单位
     */
    public static String formatMoney(long price){
        // 999999 gives "9999.99", while 1000000 gives "1.00万".
        if(price<1000000){
            return formatYuan(price);
        }else{
            return formatWan(price)+"万";
        }
    }

    /**
     * 价格展示格式化（分转元，保留两位小数）
     */
    public static String formatYuan(long price){
        return new DecimalFormat("#0.00").format((double)price/(double)100);
    }

    /**
     * 分转万元，保留两位小数
     */
    public static String formatWan(long price){
        return new DecimalFormat("#0.00").format((double)price/(double)1000000);
    }

    /**
     * 将分转换为9999.99元格式（经由Float转换）
     */
    public static String formatFloat(long fen){
        // Goes through the double's decimal text and then a float before formatting; for example
        // 12345 becomes "123.45".
        String yuanStr = ""+((double)fen/(double)100);
        return new DecimalFormat("#0.00").format(Float.valueOf(yuanStr));
    }
}
