package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's start: App -> SplashActivity -> MainActivity with its four tabs. */
@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void startReachesStoreHomeFilledFromServer() {
        Host host = Host.start();
        assertEquals(SplashActivity.class, host.current().getClass());
        host.waitFor(3000);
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
}
