/*
 * Drives the app's car catalogue screens through a Host and then checks what the in-process
 * BackendServer stored. Each test starts the app with Host.start and waits for MainActivity.
 * startedAsOwner first writes user 1001's id and token into MmkvHelper, so the release screen
 * opens without a login. choose walks the three-step brand, series and model picker and must be
 * called only once that picker is showing. The publishing tests read the server's cars table
 * afterwards, so their expected values depend on server rows such as model 112 and store 2001.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.carsource.ReleaceCarSourceActivity;
import com.torrivia.ui.first.CarDetailActivity;
import com.torrivia.ui.first.MoreSeriesActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** The car catalogue: brands and series, choosing a car, publishing a car source. */
@RunWith(HostRunner.class)
public class CatalogTest {
    /**
     * Bound passed to every await and shows call in this class; when one of them returns false,
     * the surrounding assertTrue fails the test.
     */
    private static final long PATIENCE = 20_000;

    private static Host started() {
        Host host = Host.start();
        // Stops the test here if MainActivity never becomes current, so no later tap runs against
        // an earlier screen.
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    private static Host startedAsOwner() {
        // The id and token must be written before Host.start; when signed out, the contentLayout
        // tap below leads to the login screen instead, as LoginTest shows.
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = started();
        // Signed in, contentLayout on the main screen opens ReleaceCarSourceActivity directly.
        host.tap("contentLayout");
        assertTrue(host.await(() -> host.current() instanceof ReleaceCarSourceActivity, PATIENCE));
        return host;
    }

    /** Brand, series and model in the select-car screens, confirmed. */
    private static void choose(Host host, String brand, String series, String model) {
        // Each level is awaited before its tap because the next list only appears after the
        // previous choice; describe() is the message printed when a wait fails.
        assertTrue(host.describe(), host.shows(brand, PATIENCE));
        host.tap(brand);
        assertTrue(host.describe(), host.shows(series, PATIENCE));
        host.tap(series);
        assertTrue(host.describe(), host.shows(model, PATIENCE));
        host.tap(model);
        // 确定 confirms the model and hands the choice back to the screen that opened the picker,
        // which then shows the chosen car.
        host.tap("确定");
    }

    @Test
    public void brandListOpensTheSeriesOfTheBrand() {
        Host host = started();
        // Opens the brand list by class name with no extras; 大众 showing means the list has loaded
        // before 奥迪 is tapped.
        host.open("com.torrivia.ui.first.MoreBrandActivity", Map.of());
        assertTrue(host.describe(), host.shows("大众", PATIENCE));
        host.tap("奥迪");
        assertTrue(host.await(() -> host.current() instanceof MoreSeriesActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("Q5L", PATIENCE));
        assertTrue(host.describe(), host.shows("A6L", PATIENCE));
    }

    @Test
    public void carByModelOpensTheStoresCarFromStoreHome() {
        Host host = started();
        // priceView on the main screen leads into the same picker; choosing 宝马 5系 530Li is
        // expected to open the detail screen of car 3002.
        host.tap("priceView");
        choose(host, "宝马", "5系", "2024款 530Li 领先型");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof CarDetailActivity, PATIENCE));
        // The detail screen receives the car id as the string extra id.
        assertEquals("3002", host.current().getIntent().getStringExtra("id"));
        host.back();
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MainActivity, PATIENCE));
    }

    @Test
    public void ownerPublishesACarWithAPicture() throws Exception {
        Host host = startedAsOwner();
        host.tap("select_car_view");
        choose(host, "奥迪", "A6L", "2024款 40 TFSI 豪华致雅型");
        assertTrue(host.describe(), host.shows("奥迪 A6L 2024款 40 TFSI 豪华致雅型", PATIENCE));
        host.tap("outer_color_view");
        host.tap("冰川白");
        host.tap("确定");
        host.tap("inner_color_view");
        host.tap("米色");
        host.tap("确定");
        host.tap("city_view");
        host.tap("确定"); // the first province and city: 北京市
        host.tap("source_type_view");
        host.tap("门店");
        // The typed 40.5 is expected in the server row as 40500000, the input times 1,000,000.
        host.type("price_input", "40.5");
        // Storage permissions are granted on the Robolectric application just before the image tap
        // that leads to PictureSelectorActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("item_release_cars_image");
        assertTrue(host.await(() -> host.current() instanceof PictureSelectorActivity, PATIENCE));
        // pick hands the PNG written by picture() to the picker; the release screen must be back
        // before the form continues.
        host.pick(picture());
        assertTrue(host.await(() -> host.current() instanceof ReleaceCarSourceActivity, PATIENCE));
        host.waitFor(1000);
        host.tap("submit_view");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof MainActivity, PATIENCE));

        // The new row is found by modelId 112, the A6L model chosen above; storeId 2001 is
        // expected for owner 1001.
        JsonObject car = BackendServer.get().data().find("cars", "modelId", "112");
        assertEquals("2001", Data.str(car, "storeId"));
        assertEquals(40500000, Data.lng(car, "storePrice"));
        assertEquals("冰川白", Data.str(car, "carOuterColor"));
        assertTrue(Data.str(car, "carSourcePictures").startsWith("https://files.example/"));
        // The loop climbs the parents of store_name_view up to the SmartRefreshLayout and triggers
        // its refresh, as a pull-down would.
        View view = host.find("store_name_view");
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        ((SmartRefreshLayout) view).autoRefresh(); // pulled down
        // After the refresh the new car appears with brand, series and model run together, unlike
        // the spaced label on the release form.
        assertTrue(host.describe(), host.shows("奥迪A6L2024款 40 TFSI 豪华致雅型", PATIENCE));
    }

    @Test
    public void publishingWithoutColoursIsRefused() {
        Host host = startedAsOwner();
        host.tap("select_car_view");
        choose(host, "宝马", "5系", "2024款 530Li 领先型");
        assertTrue(host.await(() -> host.current() instanceof ReleaceCarSourceActivity, PATIENCE));
        // 42 would be stored as 42000000, the value the final assertion searches for to show that
        // nothing was saved.
        host.type("price_input", "42");
        host.tap("submit_view");
        // The missing outer colour is reported on submit, and no cars row with that price may
        // exist.
        assertTrue(host.describe(), host.shows("请选择外观颜色", PATIENCE));
        assertNull(BackendServer.get().data().find("cars", "storePrice", 42000000));
    }

    /** A small PNG in the app's files, as if in the album. */
    private static String picture() throws Exception {
        // A 6 by 4 bitmap of one colour is written as a PNG at quality 100 into the app's files
        // directory, and its path is returned; the fixed name car.png means each call overwrites
        // the same file.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1565C0);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
