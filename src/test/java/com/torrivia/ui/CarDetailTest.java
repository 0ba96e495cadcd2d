package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.torrivia.host.Host;
import com.torrivia.entity.CarListBean;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.carconfig.CarConfigActivity;
import com.torrivia.ui.carsource.ReleaceCarSourceActivity;
import com.torrivia.ui.first.CarDetailActivity;
import com.torrivia.ui.sotre.StoreDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** A car source's detail from the store-home list: the shelf, the configuration table, the store link. */
@RunWith(HostRunner.class)
public class CarDetailTest {
    /**
     * Twenty seconds, the longest any wait lets the app run before its assertion fails.
     */
    private static final long PATIENCE = 20_000;

    /** Logged in as that user, from the start to the detail of car 3002 (资源车 of store 2001). */
    private static Host onDetail(String userId, String token) {
        // Set before Host.start so the app reads a logged-in user from its first screen.
        MmkvHelper.getInstance().setUserId(userId);
        MmkvHelper.getInstance().setUserToken(token);
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // Passing host.texts() as the message prints the screen when the title never shows.
        assertTrue(host.texts(), host.shows("宝马5系2024款 530Li 领先型", PATIENCE));
        host.tap("宝马5系2024款 530Li 领先型");
        assertTrue(host.await(() -> host.current() instanceof CarDetailActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("车源类型：门店", PATIENCE));
        return host;
    }

    @Test
    public void ownerTakesCarOffShelf() {
        Host host = onDetail("1001", "token-owner-1001");
        // Views with an id name show as "id: text" in texts(), so this checks what the
        // picture_count view reads.
        assertTrue(host.texts(), host.texts().contains("picture_count: 1/2"));
        assertTrue(host.texts(), host.texts().contains("外观：矿石白  内饰：摩卡棕"));
        // The shelf control has the id name footnote; tap looks for an id name before text.
        host.tap("footnote");
        assertTrue(host.describe(), host.shows("下架成功", PATIENCE));
        assertEquals(0, BackendServer.get().data().byId("cars", "3002").get("status").getAsInt());
        // The same footnote view then offers 上架.
        assertTrue(host.texts(), host.shows("footnote: 上架", PATIENCE));
    }

    @Test
    public void configurationTableShowsModelSections() {
        Host host = onDetail("1001", "token-owner-1001");
        // The likes view is what opens the configuration table.
        host.tap("likes");
        assertTrue(host.await(() -> host.current() instanceof CarConfigActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("发动机", PATIENCE));
        String texts = host.texts();
        assertTrue(texts, texts.contains("基本参数") && texts.contains("华晨宝马") && texts.contains("185kW"));
    }

    /** Another store's owner gets the store, its publishers and links instead of the shelf control. */
    @Test
    public void othersSeeStoreNotShelf() {
        Host host = onDetail("1004", "token-owner-1004");
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        // find returns only shown views, so null means this user has no footnote view, or none
        // that shows.
        assertNull(host.find("footnote"));
        host.tap("views");
        assertTrue(host.await(() -> host.current() instanceof StoreDetailActivity, PATIENCE));
        // The store link carries the car's store id 2001 as the storeId extra.
        assertEquals("2001", host.current().getIntent().getStringExtra("storeId"));
        // back finishes the store page; the host then resumes the detail so more can be tapped.
        host.back();
        host.tap("more");
        assertTrue(host.await(() -> host.current() instanceof ReleaceCarSourceActivity, PATIENCE));
        // The publish screen receives the car itself as the serializable data extra.
        assertEquals("3002", ((CarListBean) host.current().getIntent().getSerializableExtra("data")).id);
    }
}
