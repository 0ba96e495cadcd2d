/*
 * Covers sign-in and the profile tab against the in-process server. The SMS tests type a phone on
 * LoginActivity and read the code the server stored in smsCodes, and the WeChat test binds a
 * phone. The profile and about tests sign in by writing a user id and token into MmkvHelper before
 * start. Sign-in is checked in MmkvHelper, in the users table and in TUILogin's IM state. Logout
 * and account cancelling are checked by an empty local token and a missing token on the users row.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.util.MmkvHelper;
import com.tencent.qcloud.tuicore.TUILogin;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.carsource.ReleaceCarSourceActivity;
import com.torrivia.ui.enter.EnterActivity;
import com.torrivia.ui.examine.ExamineActivity;
import com.torrivia.ui.login.BindPhoneActivity;
import com.torrivia.ui.login.LoginActivity;
import com.torrivia.ui.login.VerificationActivity;
import com.torrivia.ui.my.AboutActivity;
import com.torrivia.ui.my.AccountSecurityActivity;
import com.torrivia.ui.my.ReminderProtocolWebViewActivity;
import com.torrivia.ui.my.SettingActivity;
import com.torrivia.ui.order.OrderActivity;
import com.torrivia.ui.sotre.StoreDetailActivity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** Login by SMS code or WeChat, the profile tab, settings, about and logout. */
@RunWith(HostRunner.class)
public class LoginTest {
    private static final long PATIENCE = 20_000;

    private static Host started() {
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    /** The login screen, its agreement accepted and the phone number typed. */
    private static void onLoginScreen(Host host, String phone) {
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        // tv_agree accepts the agreement before the phone is typed; the WeChat test passes an
        // empty phone but still taps it.
        host.tap("tv_agree");
        host.type("input_field", phone);
    }

    private static String sentCode(String phone) {
        // Reads the code the server generated for the phone from smsCodes, so the test never has
        // to know the code in advance.
        return data().find("smsCodes", "phone", phone).get("code").getAsString();
    }

    private static server.Data data() {
        return BackendServer.get().data();
    }

    @Test
    public void smsLoginSignsInAndReplaysTheClickThatAskedForIt() {
        Host host = started();
        host.tap("contentLayout"); // the release button needs a login
        onLoginScreen(host, "13800000001");
        host.tap("login_btn");
        assertTrue(host.await(() -> host.current() instanceof VerificationActivity, PATIENCE));
        assertTrue(host.texts(), host.texts().contains("13800000001"));

        // Types a code that differs from the real one, 111111 when the real code is 000000 and
        // 000000 otherwise, so the error case cannot pass by chance.
        host.type("codeInput", "000000".equals(sentCode("13800000001")) ? "111111" : "000000");
        assertTrue(host.describe(), host.shows("验证码错误", PATIENCE));
        assertTrue(host.current() instanceof VerificationActivity);
        // After the wrong code the user stays signed out, with no token stored.
        assertTrue(TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken()));

        // The right code signs in and continues to ReleaceCarSourceActivity, the screen the first
        // tap asked for.
        host.type("codeInput", sentCode("13800000001"));
        assertTrue(host.await(() -> host.current() instanceof ReleaceCarSourceActivity, PATIENCE));
        assertEquals("1001", MmkvHelper.getInstance().getUserId());
        // The stored token must equal the token on users row 1001, the account of this phone
        // number.
        assertEquals(MmkvHelper.getInstance().getUserToken(), data().byId("users", "1001").get("token").getAsString());
        assertTrue("IM login", host.await(TUILogin::isUserLogined, PATIENCE));
        host.back();
        // Back on the main screen the state must reach 1, the value for this store owner, against
        // -1 for a user without a store.
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 1, PATIENCE));
    }

    @Test
    public void newNumberGetsAnAccountWithoutStore() {
        Host host = started();
        host.tap("navigation_home");
        host.tap("label_view");
        onLoginScreen(host, "13900000009");
        host.tap("login_btn");
        assertTrue(host.await(() -> host.current() instanceof VerificationActivity, PATIENCE));
        host.type("codeInput", sentCode("13900000009"));
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // The new number 13900000009 gets a name built from its last four digits, 用户0009, and
        // state -1 because it has no store.
        assertTrue(host.texts(), host.shows("用户0009", PATIENCE));
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == -1, PATIENCE));
    }

    @Test
    public void wechatLoginLeadsToPhoneBinding() {
        Host host = started();
        host.tap("navigation_home");
        host.tap("label_view");
        onLoginScreen(host, "");
        // WeChat login leads to BindPhoneActivity, where sendCodeView completes the binding for
        // the typed number.
        host.tap("wechat_login");
        assertTrue(host.await(() -> host.current() instanceof BindPhoneActivity, PATIENCE));
        host.type("phoneField", "13900000008");
        host.tap("sendCodeView");
        assertTrue(host.describe(), host.shows("绑定成功", PATIENCE));
        // the entry screen opens; signed out, its dictionary asks for the login on top of it
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        while (host.current() instanceof LoginActivity) host.back();
        assertTrue(host.describe(), host.current() instanceof EnterActivity);
        // The binding still stored a six-digit code for the number.
        assertEquals(6, sentCode("13900000008").length());
    }

    @Test
    public void profileTabLinksOpenTheirScreens() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = started();
        host.tap("navigation_home");
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        assertTrue(host.texts(), host.shows("京城名车行", PATIENCE));
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 1, PATIENCE));
        // Each link is paired by index with the screen it should open; all but the last are closed
        // with back, which leaves SettingActivity open for the buttons below.
        String[] links = {"order_layout", "arrow_view", "header_layout", "subtitle_view"};
        Class<?>[] screens = {OrderActivity.class, ExamineActivity.class, StoreDetailActivity.class, SettingActivity.class};
        for (int i = 0; i < links.length; i++) {
            host.tap(links[i]);
            Class<?> screen = screens[i];
            assertTrue(links[i], host.await(() -> screen.isInstance(host.current()), PATIENCE));
            if (i < links.length - 1) {
                host.back();
                assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
            }
        }
        // btnLeft on the settings screen opens AccountSecurityActivity.
        host.tap("btnLeft");
        assertTrue(host.await(() -> host.current() instanceof AccountSecurityActivity, PATIENCE));
        host.back();
        // btnExit asks for confirmation. After it, the profile shows 登录/注册, the token is empty
        // locally and gone from the users row, and the IM user is logged out.
        host.tap("btnExit");
        host.tap("btn_message_confirm");
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("登录/注册", PATIENCE));
        assertTrue(TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken()));
        assertNull(data().byId("users", "1001").get("token"));
        assertTrue("IM logout", host.await(() -> !TUILogin.isUserLogined(), PATIENCE));
    }

    @Test
    public void aboutShowsAgreementPagesAndCancelsTheAccount() throws Exception {
        MmkvHelper.getInstance().setUserId("1002");
        MmkvHelper.getInstance().setUserToken("token-guest-1002");
        Host host = started();
        host.tap("navigation_home");
        host.tap("subtitle_view");
        // btn3 on the settings screen opens AboutActivity.
        host.tap("btn3");
        assertTrue(host.await(() -> host.current() instanceof AboutActivity, PATIENCE));
        host.tap("label_three");
        assertTrue(host.await(() -> host.current() instanceof ReminderProtocolWebViewActivity, PATIENCE));
        // The agreement's WebView is the first child of the content view; its last loaded URL is
        // fetched directly to check the page text.
        ViewGroup content = host.current().findViewById(android.R.id.content);
        String url = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("用户协议"));
        host.back();
        // label_one with its confirmation cancels the account: the app opens LoginActivity, and
        // the token is cleared in MmkvHelper and on users row 1002.
        host.tap("label_one");
        host.tap("btn_message_confirm");
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        assertTrue(TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken()));
        assertNull(data().byId("users", "1002").get("token"));
    }
}
