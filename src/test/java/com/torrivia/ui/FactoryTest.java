/*
 * Checks the owner's store page and the factory-car order flow for owner 1001, whose id and token
 * are stored before start. The shelf test opens the store page from the profile header and
 * switches to 已下架. The order test picks a maker from the main banner, orders a car with colours,
 * an option, a count and an address, then finds the order on OrderActivity. The refusal test opens
 * the order screen directly for car 3001 and counts the server's orders table, so it needs that
 * table to hold exactly three rows at the start.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.factory.FactoryCarListActivity;
import com.torrivia.ui.factory.FactoryCarSubmitActivity;
import com.torrivia.ui.first.CarDetailActivity;
import com.torrivia.ui.order.OrderActivity;
import com.torrivia.ui.sotre.StoreDetailActivity;
import com.youth.banner.Banner;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** The own store page with its shelf filter; a factory car ordered and listed under 我的订单. */
@RunWith(HostRunner.class)
public class FactoryTest {
    private static final long PATIENCE = 20_000;

    private static Host startedAsOwner() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    @Test
    public void ownStorePageFiltersByShelf() {
        Host host = startedAsOwner();
        host.tap("navigation_home");
        // The owner's name 王店长 marks the profile tab as loaded before header_layout is tapped.
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        host.tap("header_layout");
        assertTrue(host.await(() -> host.current() instanceof StoreDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("A6L 2024款 45 TFSI 臻选动感型", PATIENCE));
        assertTrue(host.describe(), host.shows("京城名车行", PATIENCE));
        // After 已下架 the off-shelf E级 shows and no A6L text remains anywhere in the description, so
        // the on-shelf list has been replaced entirely.
        host.tap("已下架");
        assertTrue(host.describe(), host.shows("E级 2023款 E 300 L 豪华型", PATIENCE));
        assertFalse(host.describe(), host.describe().contains("A6L"));
    }

    @Test
    public void factoryCarOrderShowsInMyOrders() {
        Host host = startedAsOwner();
        // Waits for the banner's image view before touching the banner.
        assertTrue(host.describe(), host.await(() -> host.find("image") != null, PATIENCE));
        Banner<?, ?> banner = (Banner<?, ?>) host.find("banner");
        // Autoplay is stopped first so that the page set at index 1 stays put while its image is
        // tapped; the 300 wait lets the page change settle.
        banner.stop();
        banner.setCurrentItem(1, false); // the first maker, 一汽奥迪
        host.waitFor(300);
        host.tap("image");
        assertTrue(host.await(() -> host.current() instanceof FactoryCarListActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("A6L2024款 45 TFSI 臻选动感型", PATIENCE));
        host.tap("A6L2024款 45 TFSI 臻选动感型");
        assertTrue(host.await(() -> host.find("submit") != null, PATIENCE)); // the car detail's 订购
        host.tap("submit");
        assertTrue(host.await(() -> host.current() instanceof FactoryCarSubmitActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("全景天窗", PATIENCE));
        // Outer and inner colours are set, then 全景天窗 is added; the option raises the price checked
        // at the end by 8000.
        host.tap("cl_outer_select");
        host.tap("冰川白");
        host.tap("cl_inner_select");
        host.tap("黑色");
        host.tap("全景天窗");
        host.type("et_num", "2");
        host.tap("cl_address_select");
        host.tap("确定");
        host.type("et_detail_address", "朝阳区建国路88号");
        // This submit has an outer colour, which the last test shows is required, so it reaches
        // 下单成功.
        host.tap("tv_order_submit");
        assertTrue(host.describe(), host.shows("下单成功", PATIENCE));
        host.back();
        host.back();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("navigation_home");
        host.tap("order_layout");
        assertTrue(host.await(() -> host.current() instanceof OrderActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("订单号：6004", PATIENCE));
        assertTrue(host.describe(), host.describe().contains("price_tv: ¥406000.00")); // 398000 + 8000 for 全景天窗
    }

    @Test
    public void orderWithoutColourIsRefused() {
        Host host = startedAsOwner();
        // open starts FactoryCarSubmitActivity with the extra id 3001, skipping the banner and the
        // list.
        host.open(FactoryCarSubmitActivity.class.getName(), Map.of("id", "3001"));
        assertTrue(host.describe(), host.shows("全景天窗", PATIENCE));
        host.type("et_num", "1");
        host.tap("tv_order_submit");
        assertTrue(host.describe(), host.shows("请选择外观颜色", PATIENCE));
        // Three rows means the refused submit added no order to the server.
        assertEquals(3, BackendServer.get().data().table("orders").size());
    }
}
