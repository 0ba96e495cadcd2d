/*
 * Drives the login screen end to end through a Host that starts the app, types into and taps views
 * by id or text, and waits on conditions with the PATIENCE timeout. Each test then checks both the
 * screen and the rows BackendServer keeps. SMS and image codes are read back from the server's
 * tables instead of the screen, so the flows never need real delivery. The static helpers issued,
 * started and signIn are imported by other test classes, so changing their steps or the password
 * they type changes those tests too.
 */
package com.torrivia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivia.MainActivity;
import com.torrivia.business.login.LoginActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** The older version's login: password and image code, forgotten password, account settings. */
@RunWith(HostRunner.class)
public class OldLoginTest {
    /**
     * Timeout passed to every await and shows call here and in the classes that import it
     * statically.
     */
    static final long PATIENCE = 20_000;

    /** The last code the stand-in issued in that table (SMS or image code). */
    static String issued(String table) {
        // Reads the newest row, so the code must have been issued by the step just before; on an
        // empty table rows.get(-1) throws IndexOutOfBoundsException.
        List<JsonObject> rows = BackendServer.get().data().table(table);
        return rows.get(rows.size() - 1).get("code").getAsString();
    }

    /** The app started (its current main screen up), so that an opened screen stays on top. */
    static Host started() {
        Host host = Host.start();
        // Waits for com.torrivia.ui.MainActivity, which is a different class from the imported
        // com.torrivia.MainActivity that signIn waits for after login.
        assertTrue(host.await(() -> host.current() instanceof com.torrivia.ui.MainActivity, PATIENCE));
        return host;
    }

    /** Opens the old login screen (past the first-run notice) and signs in. */
    static Host signIn(String phone) {
        Host host = started();
        // The screen is opened by class name, and tv_agree must be tapped before the phone and
        // password fields are used.
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        host.type("login_phone", phone);
        host.type("login_pwd", "123456");
        host.tap("login_login");
        // A login counts as successful only once the imported com.torrivia.MainActivity is the
        // current activity.
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    @Test
    public void wrongPasswordIsRefusedThenTheImageCodeIsAskedFor() {
        Host host = started();
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        host.type("login_phone", "13900000001");
        host.type("login_pwd", "654321");
        host.tap("login_login");
        // A wrong password must both show the error text and bring up the login_code field; the
        // retry below depends on that field existing.
        assertTrue(host.texts(), host.shows("用户名或密码错误", PATIENCE));
        assertTrue(host.await(() -> host.find("login_code") != null, PATIENCE));
        // The password is typed again with the right value, and the image code is read from the
        // imageCodes table instead of from the picture.
        host.type("login_pwd", "123456");
        host.type("login_code", issued("imageCodes"));
        host.tap("login_login");
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("示例4S店", PATIENCE));
    }

    @Test
    public void accountSettingsChangeThePhoneAndSignOut() {
        Host host = signIn("13900000001");
        host.tap("main_ll_my");
        host.tap("my_setting_layout");
        host.tap("account_setting_change_phone");
        host.type("change_phone_pwd", "123456");
        host.type("change_phone_phone", "13900000009");
        host.tap("change_phone_code_btn");
        assertTrue(host.texts(), host.shows("验证码已发送", PATIENCE));
        host.type("change_phone_code", issued("smsCodes"));
        host.tap("change_phone_ok");
        assertTrue(host.texts(), host.shows("手机号修改成功", PATIENCE));
        // The new phone is checked in the oldAccounts row with id 3001, not only on screen.
        assertEquals("13900000009", BackendServer.get().data().find("oldAccounts", "id", "3001").get("phone").getAsString());
        host.tap("account_setting_out");
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        // Gson's get returns null only when the member is absent, so this passes only if signing
        // out removed the token member entirely; a JsonNull value would fail it.
        assertEquals(null, BackendServer.get().data().find("oldAccounts", "id", "3001").get("token"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Host host = started();
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        // Takes the forgotten-password path from the login screen without signing in.
        host.tap("login_forgetpwd");
        host.type("forget_phone", "13900000002");
        host.tap("forget_code_btn");
        assertTrue(host.texts(), host.shows("验证码已发送", PATIENCE));
        host.type("forget_code", issued("smsCodes"));
        // forget_next is tapped twice: first to submit the SMS code, then to submit the new
        // password typed twice.
        host.tap("forget_next");
        host.type("forget_newpwd", "abcdef");
        host.type("forget_newpwdtwo", "abcdef");
        host.tap("forget_next");
        assertTrue(host.texts(), host.shows("密码重置成功", PATIENCE));
        assertTrue(host.await(() -> host.current() instanceof LoginActivity, PATIENCE));
        // Checks the exact value the server stored in row 3002 for the new password, not the typed
        // text.
        assertEquals("E80B5017098950FC58AAD83C8C14978E",
                BackendServer.get().data().find("oldAccounts", "id", "3002").get("password").getAsString());
    }
}
