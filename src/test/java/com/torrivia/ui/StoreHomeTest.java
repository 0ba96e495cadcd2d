/*
 * Checks the store-home tab as owner 1001: its counters, the screens its links open, and pull to
 * refresh. opensAndReturns taps one target, waits for the expected screen, goes back and waits for
 * MainActivity, so each link is checked from the same starting point. The refresh part edits a
 * backend car row directly, then triggers the SmartRefreshLayout that holds the counters and waits
 * for the new count and the car to appear.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.factory.FactoryCarListActivity;
import com.torrivia.ui.first.CarDetailActivity;
import com.torrivia.ui.selectcar.SelectCarActivity;
import com.torrivia.ui.selectcar.SelectSeriesActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** The store-home tab: the store's counters, its links and pull to refresh. */
@RunWith(HostRunner.class)
public class StoreHomeTest {
    private static final long PATIENCE = 20_000;

    private static void opensAndReturns(Host host, String target, Class<?> screen) {
        host.waitFor(1000); // the list ignores a tap within a second of the last one
        host.tap(target);
        // The target's name heads the failure message, so a failing link can be told apart from
        // the others.
        assertTrue(target + "\n" + host.describe(), host.await(() -> screen.isInstance(host.current()), PATIENCE));
        host.back();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
    }

    @Test
    public void storeHomeShowsCountersOpensItsLinksAndRefreshes() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("京城名车行", PATIENCE));
        String texts = host.describe();
        // describe() lists view ids with their texts, so counters are matched as "id: value".
        assertTrue(texts, texts.contains("on_sale_view: 2") && texts.contains("total_sale_view: 1")
                && texts.contains("data_count_view: 3"));
        host.tap("on_sale_view"); // a plain counter: a tap on it opens nothing
        // The two-second wait has to time out: false means MainActivity stayed in front.
        assertFalse(host.describe(), host.await(() -> !(host.current() instanceof MainActivity), 2000));

        opensAndReturns(host, "image", FactoryCarListActivity.class); // the first maker of the banner
        opensAndReturns(host, "宝马", SelectSeriesActivity.class);
        opensAndReturns(host, "宝马5系2024款 530Li 领先型", CarDetailActivity.class);
        opensAndReturns(host, "priceView", SelectCarActivity.class);

        JsonObject car = BackendServer.get().data().byId("cars", "3003");
        // Car 3003 is changed in the backend only, so the screen shows it after the next load,
        // raising the on-sale count from 2 to 3.
        car.addProperty("status", 1); // back on sale
        android.view.View view = host.find("on_sale_view");
        while (!(view instanceof SmartRefreshLayout)) view = (android.view.View) view.getParent();
        ((SmartRefreshLayout) view).autoRefresh(); // as a pull down does
        assertTrue(host.describe(), host.shows("on_sale_view: 3", PATIENCE));
        // The car put back on sale is listed after the refresh.
        assertTrue(host.describe(), host.shows("2023款 E 300 L 豪华型", PATIENCE));
    }
}
