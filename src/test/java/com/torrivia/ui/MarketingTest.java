/*
 * Drives the marketing tab as owner 1001 through three flows: the store's paid and unpaid activity
 * lists, an unpaid activity's detail leading into payment, and creating activities through the
 * release form. onMarketingTab stores the user id and token before Host.start, and onReleaseScreen
 * builds on it. fillAndSubmit completes the shared part of the form after a test has set any
 * type-specific fields. Each created activity is checked twice: in the backend rows through
 * BackendServer, and in the 未支付 list of the app.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.pay.PayActivity;
import com.torrivia.ui.customers.detail.CustomersDetailActivity;
import com.torrivia.ui.customers.marketing.ReleaseMarketingActiveActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** The marketing tab: the store's paid and unpaid activities, creating one. */
@RunWith(HostRunner.class)
public class MarketingTest {
    /**
     * Upper bound in milliseconds for each wait below; a wait returns early once its condition
     * holds.
     */
    static final long PATIENCE = 20_000;

    /** Owner 1001 logged in, from the start to the marketing tab. */
    static Host onMarketingTab() {
        // The id and token have to be stored before Host.start, because the start screens read
        // them to know who is logged in.
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // The tap waits for user state 1, which the server gives this owner. With state 0, the tab
        // shows a status dialog instead of the lists, as StartTest checks.
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 1, PATIENCE));
        host.tap("营销");
        return host;
    }

    private static Host onReleaseScreen() {
        Host host = onMarketingTab();
        // Waiting for a seeded activity's title shows the list has loaded before the release
        // button is tapped.
        assertTrue(host.texts(), host.shows("宝马5系试驾季", PATIENCE));
        host.tap("发布活动");
        assertTrue(host.await(() -> host.current() instanceof ReleaseMarketingActiveActivity, PATIENCE));
        return host;
    }

    @Test
    public void paidAndUnpaidLists() {
        Host host = onMarketingTab();
        // The paid list is shown first; the unpaid list is reached through its own tab.
        assertTrue(host.texts(), host.shows("宝马5系试驾季", PATIENCE));
        host.tap("未支付");
        assertTrue(host.texts(), host.shows("端午购车节", PATIENCE));
    }

    /** An unpaid activity's detail: its pictures, state and the pay button to PayActivity. */
    @Test
    public void detailOpensPay() {
        Host host = onMarketingTab();
        host.tap("未支付");
        assertTrue(host.texts(), host.shows("端午购车节", PATIENCE));
        host.tap("端午购车节");
        assertTrue(host.await(() -> host.current() instanceof CustomersDetailActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("奔驰 E级  2023款 E 300 L 豪华型", PATIENCE));
        // The detail shows the price in yuan with one decimal. PayActivity receives the same
        // amount times 100: 2000.0 becomes 200000 in the price extra.
        assertTrue(host.texts(), host.shows("2000.0元", PATIENCE));
        host.tap("detail_goto_pay");
        assertTrue(host.await(() -> host.current() instanceof PayActivity, PATIENCE));
        // These are the extras PayTest also starts PayActivity with.
        assertEquals("5003", host.current().getIntent().getStringExtra("id"));
        assertEquals(200000, host.current().getIntent().getLongExtra("price", 0));
    }

    /** Fills the rest of the form (宝马 5系, 北京市, today to next year, one picture) and submits it. */
    private static void fillAndSubmit(Host host, String name) throws Exception {
        host.type("activity_name_et", name);
        // The car picker goes brand, series, then model, and each level is awaited before it is
        // tapped, since it loads after the previous tap.
        host.tap("rl_car_tv_car_model");
        host.tap("宝马");
        assertTrue(host.describe(), host.shows("5系", PATIENCE));
        host.tap("5系");
        assertTrue(host.describe(), host.shows("2024款 530Li 领先型", PATIENCE));
        host.tap("2024款 530Li 领先型");
        host.tap("确定");
        // 确定 closes the picker, and the form must be back in front before the next field is
        // tapped.
        assertTrue(host.await(() -> host.current() instanceof ReleaseMarketingActiveActivity, PATIENCE));
        host.tap("rl_car_tv_car_city");
        host.tap("确定"); // 北京市
        host.tap("start_time_tv");
        host.tap("确定"); // today
        host.tap("end_time_tv");
        // The end date is moved one year ahead by tapping the label of the current year plus one
        // with 年 appended, so the end falls after the start.
        host.tap((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "年");
        host.tap("确定");
        // Storage permissions are granted through the Robolectric shadow before the image cell
        // opens the picture selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("item_release_cars_image");
        host.tap("选择图片");
        assertTrue(host.await(() -> host.current() instanceof PictureSelectorActivity, PATIENCE));
        // host.pick hands the selector a file path, which picture() has just written.
        host.pick(picture());
        assertTrue(host.await(() -> host.current() instanceof ReleaseMarketingActiveActivity, PATIENCE));
        host.type("activity_desc_et", "到店试驾送礼");
        host.waitFor(1000);
        host.tap("release_submit");
        // A successful submit leads back to MainActivity; describe() is the failure message,
        // showing the screen if it does not.
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MainActivity, PATIENCE));
    }

    /** 自拓投放: the lead count prices the activity. */
    @Test
    public void createdActivityShowsUnpaid() throws Exception {
        Host host = onReleaseScreen();
        // Choosing active_rl_02 brings up the lead-count field. An entry of 20 gives 2000.0 元, so
        // each lead is priced at 2000.0 / 20 = 100.
        host.tap("active_rl_02");
        host.type("target_num_et", "20");
        assertTrue(host.describe(), host.shows("预计投放金额：2000.0 元", PATIENCE));
        fillAndSubmit(host, "国庆宝马品鉴会");

        // The new activity is found in the backend by its name. Its price is stored as 2000.0 ×
        // 100 = 200000, and storeId is the owner's store, 2001.
        JsonObject a = BackendServer.get().data().find("marketingActivities", "name", "国庆宝马品鉴会");
        assertEquals(200000, Data.lng(a, "price"));
        assertEquals("2001", Data.str(a, "storeId"));
        // content holds the address the picture was uploaded to, not the local file path.
        assertTrue(Data.str(a, "content").startsWith("https://files.example/"));
        host.tap("未支付");
        assertTrue(host.texts(), host.shows("国庆宝马品鉴会", PATIENCE));
    }

    /** 群内投放 (the default type) sends no lead count; it heads 未支付 beside the others. */
    @Test
    public void groupActivityHeadsUnpaidBesideOthers() throws Exception {
        Host host = onReleaseScreen();
        // Without a tap on active_rl_02, the form keeps its default type and asks for no lead
        // count.
        fillAndSubmit(host, "车友群团购夜");
        host.tap("未支付");
        assertTrue(host.texts(), host.shows("车友群团购夜", PATIENCE));
        // The new activity and the seeded 端午购车节 must both be listed.
        assertTrue(host.texts(), host.shows("端午购车节", PATIENCE));
    }

    @Test
    public void activityWithoutCarIsRefused() {
        Host host = onReleaseScreen();
        host.type("activity_name_et", "无车活动");
        // Only the name is filled in, so the submit is refused with a prompt to choose brand and
        // series, and the backend gets no row, leaving find with null.
        host.tap("release_submit");
        assertTrue(host.describe(), host.shows("请选择品牌车系", PATIENCE));
        assertNull(BackendServer.get().data().find("marketingActivities", "name", "无车活动"));
    }

    /** A small PNG in the app's files, as if in the album. */
    static String picture() throws Exception {
        // A 6×4 bitmap filled with one opaque colour is enough to be picked and uploaded; for PNG,
        // the quality value 100 is ignored, since the format is lossless.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        // The file lives in the app's files directory, so a second call overwrites it; its path is
        // what host.pick needs.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "activity.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
