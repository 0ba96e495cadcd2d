package com.torrivia.util;

import app.util.MoneyFormat;

/** Prices shown in ten-thousand yuan (given in fen) or in yuan. */
public class AmountFormatter {
    public static String formatTenThousand(String fen) {
        return MoneyFormat.formatWan(Long.parseLong(fen.trim()));
    }

    /** An amount typed in yuan (the invoice amount of a new sale), shown with its fen. */
    public static String formatAmount(String yuan) {
        return MoneyFormat.formatYuan(new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValue());
    }
}
