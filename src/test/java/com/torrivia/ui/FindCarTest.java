/*
 * Exercises the 求车 tab, where car-wanted requests are listed, filtered, published, closed and
 * quoted on. startedAs can store a user id and token, then starts the app, opens the tab and waits
 * for the 凯美瑞 request from 广州市 as proof that the list loaded. row reads one record from a server
 * table by field and value, and the tests compare the findCars and quotes rows with what was
 * entered. The tests expect server rows for users 1001 and 1004 and for requests 4002 and 4006.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.pay.PayActivity;
import com.torrivia.ui.clue.ReleaseClueCarActivity;
import com.torrivia.ui.clue.detail.ClueCarDetailActivity;
import com.torrivia.ui.clue.detail.ClueCarOfferActivity;
import com.torrivia.ui.clue.myclue.MyClueActivity;
import com.torrivia.ui.clue.myclue.MyOfferDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** The car-wanted tab, publishing a request, its detail, quoting, my requests and my quotes. */
@RunWith(HostRunner.class)
public class FindCarTest {
    private static final long PATIENCE = 20_000;

    private static Host startedAs(String userId, String token) {
        // A null userId skips both writes, so this call sets no credentials; the province test
        // uses that.
        if (userId != null) {
            MmkvHelper.getInstance().setUserId(userId);
            MmkvHelper.getInstance().setUserToken(token);
        }
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("求车");
        // Every test starts from this loaded list, so a filter or item tap never lands on an empty
        // tab.
        assertTrue(host.describe(), host.shows("寻凯美瑞 2024款 2.5Q 旗舰版，卖广州市", PATIENCE));
        return host;
    }

    private static JsonObject row(String table, String field, Object value) {
        return BackendServer.get().data().find(table, field, value);
    }

    @Test
    public void tabFiltersByProvince() {
        Host host = startedAs(null, null);
        // 全国 opens the province choice. After 广东省 the A6L request must disappear, while 凯美瑞 and
        // the 广东省 label remain.
        host.tap("全国");
        host.tap("广东省");
        // This is awaited rather than checked at once because the filtered list replaces the old
        // one later.
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("寻A6L"), PATIENCE));
        assertTrue(host.describe(), host.texts().contains("寻凯美瑞"));
        assertTrue(host.describe(), host.texts().contains("广东省"));
    }

    @Test
    public void publishedRequestShowsInTheTab() {
        Host host = startedAs("1001", "token-owner-1001");
        host.tap("发布求车");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ReleaseClueCarActivity, PATIENCE));
        host.tap("select_car_view");
        assertTrue(host.describe(), host.shows("奥迪", PATIENCE));
        host.tap("奥迪");
        assertTrue(host.describe(), host.shows("A6L", PATIENCE));
        host.tap("A6L");
        assertTrue(host.describe(), host.shows("2024款 40 TFSI 豪华致雅型", PATIENCE));
        host.tap("2024款 40 TFSI 豪华致雅型");
        // 确定 confirms the model, and the release screen shows brand, series and model separated by
        // spaces.
        host.tap("确定");
        assertTrue(host.describe(), host.shows("奥迪 A6L 2024款 40 TFSI 豪华致雅型", PATIENCE));
        host.tap("outer_color_view");
        host.tap("冰川白");
        host.tap("city_view");
        host.tap("确定"); // the first province and city: 北京市
        host.tap("clue_validity");
        // 3天 is stored as effectiveDate "3" and the 需高开 tag as remark, as checked below.
        host.tap("3天");
        host.tap("需高开");
        host.tap("clue_submit");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // The tab lists the request as 寻 followed by series and model, then 卖 and the city.
        assertTrue(host.describe(), host.shows("寻A6L 2024款 40 TFSI 豪华致雅型，卖北京市", PATIENCE));

        JsonObject f = row("findCars", "modelId", "112");
        assertEquals("1001", Data.str(f, "uid"));
        assertEquals("3", Data.str(f, "effectiveDate"));
        assertEquals("需高开", Data.str(f, "remark"));
    }

    @Test
    public void urgentRequestGoesOnToPay() {
        Host host = startedAs("1001", "token-owner-1001");
        host.tap("发布求车");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ReleaseClueCarActivity, PATIENCE));
        host.tap("select_car_view");
        assertTrue(host.describe(), host.shows("大众", PATIENCE));
        host.tap("大众");
        assertTrue(host.describe(), host.shows("帕萨特", PATIENCE));
        host.tap("帕萨特");
        assertTrue(host.describe(), host.shows("2024款 330TSI 精英版", PATIENCE));
        host.tap("2024款 330TSI 精英版");
        host.tap("确定");
        host.tap("city_view");
        host.tap("确定");
        // clue_urgent_check marks the request urgent, so submit goes to PayActivity instead of
        // back to the list.
        host.tap("clue_urgent_check");
        host.tap("clue_submit");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof PayActivity, PATIENCE));
        // PayActivity carries the request's id as the productId extra, which is used to find its
        // findCars row.
        JsonObject f = row("findCars", "id", host.current().getIntent().getStringExtra("productId"));
        assertEquals("1001", Data.str(f, "uid"));
        assertEquals(0, Data.lng(f, "isUrgent")); // until its fee is paid
    }

    @Test
    public void requestWithoutCarIsRefused() {
        Host host = startedAs("1001", "token-owner-1001");
        host.tap("发布求车");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ReleaseClueCarActivity, PATIENCE));
        // Only the city is set. Submitting without a car shows 请选择品牌车型, and ReleaseClueCarActivity
        // stays current.
        host.tap("city_view");
        host.tap("确定");
        host.tap("clue_submit");
        assertTrue(host.describe(), host.shows("请选择品牌车型", PATIENCE));
        assertEquals(ReleaseClueCarActivity.class, host.current().getClass());
        // No findCars row with id 4007 may exist after the refused submit.
        assertNull(row("findCars", "id", 4007));
    }

    @Test
    public void ownerClosesTheirRequest() {
        Host host = startedAs("1001", "token-owner-1001");
        host.tap("全国");
        host.tap("上海市");
        // The 上海市 filter brings the 5系 request into view; for user 1001 its detail offers 关闭寻车.
        assertTrue(host.describe(), host.shows("寻5系 2024款 530Li 领先型，卖上海市", PATIENCE));
        host.tap("寻5系 2024款 530Li 领先型，卖上海市");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ClueCarDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("关闭寻车", PATIENCE));
        host.tap("关闭寻车");
        host.tap("确定");
        assertTrue(host.describe(), host.shows("已关闭", PATIENCE));
        // Closing sets status 2 on request 4006 in the server, and after back the list no longer
        // shows it.
        assertEquals(2, Data.lng(row("findCars", "id", 4006), "status"));
        host.back();
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("寻5系 2024款 530Li 领先型，卖上海市"), PATIENCE));
    }

    @Test
    public void storeQuotesOnARequest() {
        Host host = startedAs("1004", "token-owner-1004");
        // 全部品牌 then 宝马 narrows the list by brand before the 北京市 request is opened.
        host.tap("全部品牌");
        host.tap("宝马");
        assertTrue(host.describe(), host.shows("寻5系 2024款 530Li 领先型，卖北京市", PATIENCE));
        host.tap("寻5系 2024款 530Li 领先型，卖北京市");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ClueCarDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("我要报价", PATIENCE));
        host.tap("我要报价");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ClueCarOfferActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("5系2024款 530Li 领先型", PATIENCE));
        // 46.5 is stored as quotation 46500000 (times 1,000,000), and the deposit 5000 as 500000
        // (times 100).
        host.type("clue_price_input", "46.5");
        host.type("clue_deposit_input", "5000");
        host.tap("clue_offer_validity");
        host.tap("1天");
        host.tap("clue_offer_city");
        host.tap("确定");
        // 可开增票 is stored as invoiceType 2.
        host.tap("可开增票");
        host.tap("clue_offer_submit");
        // Submitting returns to the request's detail, now marked 已报价 and counting one quoting
        // store.
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ClueCarDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("已报价", PATIENCE));
        assertTrue(host.describe(), host.texts().contains("已有1家门店报价"));

        // The quote is found by findCarId 4002, the 5系 request, and storeId 2003 is expected for
        // user 1004.
        JsonObject q = row("quotes", "findCarId", 4002);
        assertEquals("2003", Data.str(q, "storeId"));
        assertEquals(46500000, Data.lng(q, "quotation"));
        assertEquals(500000, Data.lng(q, "deposit"));
        assertEquals(2, Data.lng(q, "invoiceType"));
    }

    @Test
    public void myRequestsAndMyQuoteDetail() {
        Host host = startedAs("1004", "token-owner-1004");
        host.tap("我的");
        assertTrue(host.describe(), host.shows("陈老板", PATIENCE));
        host.tap("我的求车");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MyClueActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("寻Q5L 2024款 40 TFSI 豪华动感型，卖上海市", PATIENCE));
        // 报价 switches MyClueActivity to the quotes tab, where the quote on the 凯美瑞 request is
        // listed.
        host.tap("报价");
        assertTrue(host.describe(), host.shows("寻凯美瑞 2024款 2.5Q 旗舰版，卖广州市", PATIENCE));
        android.app.Activity shown = host.current();
        shown.recreate(); // a rotation: the tabs' lists are rebuilt from their saved state
        // Waiting for a new Activity instance makes sure the list checked next comes from the
        // recreated screen.
        assertTrue(host.await(() -> host.current() != shown, PATIENCE));
        assertTrue(host.describe(), host.shows("寻凯美瑞 2024款 2.5Q 旗舰版，卖广州市", PATIENCE));
        host.tap("寻凯美瑞 2024款 2.5Q 旗舰版，卖广州市");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof ClueCarDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("报价详情", PATIENCE));
        // On a request already quoted, the detail shows 报价详情 and no 我要报价.
        assertFalse(host.describe(), host.texts().contains("我要报价"));
        // Tapping the quoting store opens MyOfferDetailActivity, which shows the price as 22.00万
        // together with 赵女士.
        host.tap("羊城车港");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MyOfferDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("22.00万", PATIENCE));
        assertTrue(host.describe(), host.texts().contains("赵女士"));
    }
}
