/*
 * Signs in as the stock keeper through OldStorageTest.onPurchaseTab and opens stock: a car's
 * detail, its in and out records, and its stock takes. It then adds a stock take, checking first
 * that empty content is refused and then that a damage level and content are saved. The saved row
 * in stocktakes is checked last.
 */
package com.torrivia.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivia.business.storage.OldStorageTest;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** The older version's stock: a car's detail and records, a stock take added and listed. */
@RunWith(HostRunner.class)
public class OldStockTest {
    static final long PATIENCE = 20_000;

    @Test
    public void stockTakeIsRefusedWithoutContentThenAddedAndListed() {
        Host host = OldStorageTest.onPurchaseTab();
        host.tap("puche_kucun_layout");
        // List rows join their fields with two spaces, so the exact spacing is part of the match.
        assertTrue(host.texts(), host.shows("LBV5S3102RSA00012  矿石白  已出库  轻损  星河汽贸", PATIENCE));
        host.tap("A6L 2024款 40 TFSI 豪华致雅型");
        assertTrue(host.texts(), host.shows("vstock_detail_car_num: LFV3A28W5R3000011", PATIENCE));
        host.tap("vstock_detail_churuku");
        assertTrue(host.texts(), host.shows("入库  铺车入库", PATIENCE));
        // Goes back to the car's detail before opening its stock takes.
        host.back();
        host.tap("vstock_detail_panku");
        assertTrue(host.texts(), host.shows("正常  车况完好", PATIENCE));
        host.tap("stock_take_add");
        host.tap("add_stock_take_ok");
        // Confirming with nothing entered must show the content prompt and stay on the add screen.
        assertTrue(host.describe(), host.shows("请输入盘库内容", PATIENCE));
        host.tap("add_stock_take_choose_car_layout");
        host.tap("轻损");
        host.type("add_stock_take_content", "左前门划痕");
        host.tap("add_stock_take_ok");
        // Waits for both the stock-take list to be current and the new entry to be in it.
        assertTrue(host.texts(), host.await(() -> host.current() instanceof StockTakeActivity
                && host.texts().contains("轻损  左前门划痕"), PATIENCE));
        List<JsonObject> takes = BackendServer.get().data().table("stocktakes");
        JsonObject added = takes.get(takes.size() - 1);
        // The 轻损 choice is expected to be stored as damageStatus 2.
        assertEquals(2, Data.lng(added, "damageStatus"));
        // The time must be a string of exactly 13 digits, the length of a millisecond count since
        // the epoch in current times.
        assertTrue(Data.str(added, "stocktakeTime"), Data.str(added, "stocktakeTime").matches("\\d{13}"));
    }
}
