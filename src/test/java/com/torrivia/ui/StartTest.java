/*
 * Checks the program's start as a visitor, as owner 1001, and as pending user 1003. The login
 * state is set through MmkvHelper before Host.start, since the splash and main screens read it
 * when the app starts. The tests cover the splash delay, tab switching, the profile tab leading to
 * login, the owner's store, profile and marketing tabs, the pending store's status dialog, leaving
 * the app with back, the car-wanted brand filter, an expired token, and AddressService being
 * filled.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import app.service.AddressService;
import app.util.MmkvHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrivia.R;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.login.LoginActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's start: App -> SplashActivity -> MainActivity with its four tabs. */
@RunWith(HostRunner.class)
public class StartTest {
    /** Long enough for a slow machine; the waits end as soon as the screen shows what they wait for. */
    private static final long PATIENCE = 20_000;

    /** Starts the app and waits for the main screen, as the splash leads there after 2 s. */
    private static Host started() {
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    /** As a login leaves them: the token and the user id (the store state comes from the server). */
    private static void loggedInAs(String userId, String token) {
        // Only the local part of a login is written; the user state is left for the server's
        // answer to set.
        MmkvHelper.getInstance().setUserId(userId);
        MmkvHelper.getInstance().setUserToken(token);
    }

    @Test
    public void startReachesStoreHomeFilledFromServer() {
        long started = System.currentTimeMillis();
        Host host = Host.start();
        assertEquals(SplashActivity.class, host.current().getClass());
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // At least 2000 ms have passed before MainActivity is in front, which is the splash delay.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        // A car from the server appears on the store home, and with nobody logged in the 立即注册/登录
        // prompt is shown.
        assertTrue(host.texts(), host.shows("2024款 45 TFSI 臻选动感型", PATIENCE));
        assertTrue(host.texts(), host.texts().contains("立即注册/登录"));
    }

    @Test
    public void tabsSwitchScreens() {
        Host host = started();
        host.tap("求车");
        assertTrue(host.texts(), host.shows("寻凯美瑞 2024款 2.5Q 旗舰版", PATIENCE));
        // The tabs swap content inside MainActivity rather than opening new screens.
        assertEquals(MainActivity.class, host.current().getClass());
        host.tap("店铺");
        assertTrue(host.texts(), host.shows("热门品牌", PATIENCE));
        // The car-wanted text is gone once another tab is selected.
        assertFalse(host.texts(), host.texts().contains("寻凯美瑞"));
    }

    @Test
    public void loggedOutProfileTabOpensLogin() {
        Host host = started();
        host.tap("navigation_profile");
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        host.waitFor(1000);
        host.back();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // Back from login lands on navigation_contact, the tab whose page shows 热门品牌, rather than
        // leaving the profile tab selected.
        assertEquals(R.id.navigation_contact, selectedTab(host));
        assertTrue(host.texts(), host.texts().contains("热门品牌"));
    }

    private static int selectedTab(Host host) {
        return ((BottomNavigationView) host.find("bottom_nav")).getSelectedItemId();
    }

    @Test
    public void enteredOwnerSeesStoreProfileAndMarketingTab() {
        loggedInAs("1001", "token-owner-1001");
        Host host = started();
        assertTrue(host.texts(), host.shows("京城名车行", PATIENCE));
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 1, PATIENCE));
        // The IM login is awaited separately, as it completes after the store data has loaded.
        assertTrue("IM login with the server's signature", host.await(TUILogin::isUserLogined, PATIENCE));

        host.tap("我的");
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));

        host.tap("营销");
        assertTrue(host.texts(), host.shows("未支付", PATIENCE));
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void pendingStoreGetsStatusDialogInsteadOfMarketingTab() {
        loggedInAs("1003", "token-pending-1003");
        Host host = started();
        // User 1003's store is still under review, so the server sets state 0.
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 0, PATIENCE));
        host.tap("营销");
        assertTrue(host.texts(), host.shows("门店入驻正在审核中,审核通过后才可查看", PATIENCE));
        assertEquals(MainActivity.class, host.current().getClass());
        // The dialog is shown in place of the marketing page, and the selection returns to
        // navigation_contact.
        assertTrue(host.await(() -> selectedTab(host) == R.id.navigation_contact, PATIENCE));
        assertFalse(host.texts(), host.texts().contains("未支付"));
    }

    @Test
    public void backTwiceExits() {
        Host host = started();
        host.back();
        // The first back leaves MainActivity open; only the second exits.
        assertFalse(host.current().isFinishing());
        host.back();
        // After the second back, either no activity is current or the current one is finishing.
        assertTrue(host.current() == null || host.current().isFinishing());
    }

    @Test
    public void carWantedTabFiltersByBrand() {
        Host host = started();
        host.tap("求车");
        assertTrue(host.texts(), host.shows("寻凯美瑞", PATIENCE));
        host.tap("全部品牌");
        assertTrue(host.texts(), host.shows("奥迪", PATIENCE));
        host.tap("奥迪");
        // Choosing a brand removes the other brands' requests and shows only its own, here two of
        // them.
        assertTrue(host.await(() -> !host.texts().contains("寻凯美瑞"), PATIENCE));
        assertTrue(host.texts(), host.shows("寻Q5L", PATIENCE));
        assertTrue(host.texts(), host.texts().contains("寻A6L"));
    }

    @Test
    public void expiredLoginClearsSessionAndOpensLogin() {
        loggedInAs("1001", "token-expired");
        Host host = Host.start();
        // An expired token sends the app to login, and the stored token is emptied.
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        assertTrue(TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken()));
    }

    @Test
    public void addressServiceIsFilledAtStart() {
        Host.start();
        // AddressService is filled at start: the first province, its first city and that city's
        // first district come from the loaded list.
        assertEquals("北京市", AddressService.getAddressList().get(0).label);
        assertTrue(AddressService.getCityNames().get(0).contains("北京市"));
        assertTrue(AddressService.getAreaNames().get(0).get(0).contains("东城区"));
    }
}
