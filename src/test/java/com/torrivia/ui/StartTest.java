package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import app.service.AddressService;
import app.util.MmkvHelper;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.login.LoginActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's start: App -> SplashActivity -> MainActivity with its four tabs. */
@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void startReachesStoreHomeFilledFromServer() {
        Host host = Host.start();
        assertEquals(SplashActivity.class, host.current().getClass());
        host.waitFor(4500);
        assertEquals(MainActivity.class, host.current().getClass());
        String texts = host.texts();
        assertTrue(texts, texts.contains("立即注册/登录"));
        assertTrue(texts, texts.contains("2024款 45 TFSI 臻选动感型"));
    }

    @Test
    public void tabsSwitchScreens() {
        Host host = Host.start();
        host.waitFor(3000);
        host.tap("求车");
        host.waitFor(1500);
        String texts = host.texts();
        assertTrue(texts, texts.contains("2024款 2.5Q 旗舰版"));
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void loggedOutProfileTabOpensLogin() {
        Host host = Host.start();
        host.waitFor(3000);
        host.tap("navigation_profile");
        host.waitFor(800);
        assertEquals(LoginActivity.class, host.current().getClass());
    }

    /** As a login leaves them: the token and the user id (the store state comes from the server). */
    private static void loggedInAs(String userId, String token) {
        MmkvHelper.getInstance().setUserId(userId);
        MmkvHelper.getInstance().setUserToken(token);
    }

    @Test
    public void enteredOwnerSeesStoreProfileAndMarketingTab() {
        loggedInAs("1001", "token-owner-1001");
        Host host = Host.start();
        host.waitFor(3500);
        assertTrue(host.texts(), host.texts().contains("京城名车行"));
        assertEquals(1, MmkvHelper.getInstance().getUserState());
        assertTrue("IM login with the server's signature", TUILogin.isUserLogined());

        host.tap("我的");
        host.waitFor(1500);
        assertTrue(host.texts(), host.texts().contains("王店长"));

        host.tap("营销");
        host.waitFor(1500);
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(host.texts(), host.texts().contains("未支付"));
    }

    @Test
    public void pendingStoreGetsStatusDialogInsteadOfMarketingTab() {
        loggedInAs("1003", "token-pending-1003");
        Host host = Host.start();
        host.waitFor(3500);
        assertEquals(0, MmkvHelper.getInstance().getUserState());
        host.tap("营销");
        host.waitFor(800);
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(host.texts(), host.texts().contains("门店入驻正在审核中,审核通过后才可查看"));
        assertFalse(host.texts(), host.texts().contains("未支付"));
    }

    @Test
    public void backTwiceExits() {
        Host host = Host.start();
        host.waitFor(3000);
        host.back();
        assertFalse(host.current().isFinishing());
        host.back();
        assertTrue(host.current() == null || host.current().isFinishing());
    }

    @Test
    public void carWantedTabFiltersByBrand() {
        Host host = Host.start();
        host.waitFor(3000);
        host.tap("求车");
        host.waitFor(1500);
        host.tap("全部品牌");
        host.waitFor(800);
        host.tap("奥迪");
        host.waitFor(1500);
        String texts = host.texts();
        assertTrue(texts, texts.contains("寻A6L") && texts.contains("寻Q5L"));
        assertFalse(texts, texts.contains("寻凯美瑞"));
    }

    @Test
    public void expiredLoginClearsSessionAndOpensLogin() {
        loggedInAs("1001", "token-expired");
        Host host = Host.start();
        host.waitFor(3500);
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken()));
    }

    @Test
    public void addressServiceIsFilledAtStart() {
        Host.start();
        assertEquals("北京市", AddressService.getAddressList().get(0).label);
        assertTrue(AddressService.getCityNames().get(0).contains("北京市"));
        assertTrue(AddressService.getAreaNames().get(0).get(0).contains("东城区"));
    }
}
