package com.torrivia.util;

import app.util.MoneyFormat;

/** Prices given in fen, shown in ten-thousand yuan or in yuan. */
public class AmountFormatter {
    public static String formatTenThousand(String fen) {
        return MoneyFormat.formatWan(Long.parseLong(fen.trim()));
    }

    public static String formatAmount(String fen) {
        return MoneyFormat.formatYuan(Long.parseLong(fen.trim()));
    }
}
