/*
 * Checks what the main screen does after signing in: which tabs an account sees, the push alias it
 * registers, an update prompt that downloads a file, and sharing through the JavaScript bridge. A
 * second path covers an account whose first login forces a password change before it reaches a
 * main screen without the purchase and store tabs. PATIENCE, signIn and started come from
 * OldLoginTest, so both tests start from the same launch and login steps.
 */
package com.torrivia.business;

import static com.torrivia.business.OldLoginTest.PATIENCE;
import static com.torrivia.business.OldLoginTest.signIn;
import static com.torrivia.business.OldLoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import cn.jpush.android.api.JPushInterface;
import com.torrivia.MainActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.view.webview.JsBridge;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The older main screen: tabs by permission codes, the update, sharing, the push alias. */
@RunWith(HostRunner.class)
public class OldMainTest {
    @Test
    public void newerVersionIsDownloadedAndSharedAndTheAliasRegistered() throws Exception {
        // Granted before signing in so the download into the public Downloads directory can happen
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = signIn("13900000001");
        assertTrue(host.find("main_ll_puche") != null && host.find("main_ll_store") != null);
        // The alias is read from a static field on JPushInterface and is expected to equal the
        // account id after login.
        assertEquals("3001", JPushInterface.alias);
        assertTrue(host.texts(), host.shows("发现新版本 V2.0.0", PATIENCE));
        host.tap("立即更新");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torrivia.apk");
        // Waits for the file to appear, then compares its whole content, decoded as UTF-8, with
        // the expected text.
        assertTrue(host.await(apk::exists, PATIENCE));
        assertEquals("package 2.0.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        // Calls share directly on a bridge built on the current activity, as a web page would, and
        // expects the download link to be shown.
        new JsBridge(host.current()).share();
        assertTrue(host.texts(), host.shows("https://app.carshop.example/downLoadApp", PATIENCE));
    }

    @Test
    public void clerkWithoutPermissionsChangesThePasswordFirstAndSeesNoPurchaseOrStoreTab() {
        Host host = started();
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        host.type("login_phone", "13900000002");
        host.type("login_pwd", "123456");
        host.tap("login_login");
        // Account 13900000002 is stopped at login by the forced password change. Once the change
        // succeeds, the test signs in again with the new password.
        assertTrue(host.texts(), host.shows("首次登录请修改密码", PATIENCE));
        host.type("change_pwd_old", "123456");
        host.type("change_pwd_new", "abcdef");
        host.type("change_pwd_new_two", "abcdef");
        host.tap("change_pwd_ok");
        assertTrue(host.texts(), host.shows("密码修改成功", PATIENCE));
        host.type("login_pwd", "abcdef");
        host.tap("login_login");
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // Both tabs must be missing entirely, not just hidden, since find has to return null.
        assertNull(host.find("main_ll_puche"));
        assertNull(host.find("main_ll_store"));
    }
}
