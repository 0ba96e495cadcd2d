package com.torrivia.business.stock;

/** The names of the stock codes, as the filters of StockListActivity list them. */
final class StockTexts {
    private StockTexts() {
    }

    static String physical(int code) {
        return name(code, "待铺车", "在途", "在库", "已出库");
    }

    static String sell(int code) {
        return name(code, "待铺车", "可售", "被预定", "已出售");
    }

    static String damage(int code) {
        return name(code, "正常", "轻损", "中损", "重损", "丢失");
    }

    private static String name(int code, String... names) {
        return code == 32 ? "已撤销" : code >= 1 && code <= names.length ? names[code - 1] : "";
    }
}
