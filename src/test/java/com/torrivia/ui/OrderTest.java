/*
 * Covers the owner's order list, reached through the home tab's order_layout, in two flows:
 * cancelling then deleting order 6001, and uploading a payment picture from its detail. myOrders
 * logs in as 1001 and waits for order 6001 to be listed, so both tests start from the same seeded
 * order. Each test checks the screen first and then the order's backend row, which the app's
 * requests change.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import app.util.MmkvHelper;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.order.OrderActivity;
import com.torrivia.ui.order.OrderDetailActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** 我的 -> 我的订单: cancelling and deleting an order; its detail with the payment certificate. */
@RunWith(HostRunner.class)
public class OrderTest {
    private static final long PATIENCE = 20_000;

    private static Host myOrders() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("navigation_home");
        host.tap("order_layout");
        assertTrue(host.await(() -> host.current() instanceof OrderActivity, PATIENCE));
        // Waiting for order 6001 shows the list has loaded before any of its buttons is tapped.
        assertTrue(host.describe(), host.shows("订单号：6001", PATIENCE));
        return host;
    }

    @Test
    public void cancelThenDelete() {
        Host host = myOrders();
        // Cancelling asks for confirmation, so 确定 has to follow.
        host.tap("取消订单");
        host.tap("确定");
        assertTrue(host.describe(), host.shows("订单取消成功", PATIENCE));
        // Once cancelled, the order is listed under 已取消, where the delete button appears.
        host.tap("已取消");
        assertTrue(host.describe(), host.shows("删除订单", PATIENCE));
        host.tap("删除订单");
        assertTrue(host.describe(), host.shows("订单删除成功", PATIENCE));
        // After deletion the backend keeps the row with state 4, so byId still finds it, while the
        // list drops the order.
        assertEquals(4, Data.lng(BackendServer.get().data().byId("orders", "6001"), "state"));
        assertTrue(host.await(() -> !host.texts().contains("订单号：6001"), PATIENCE));
    }

    @Test
    public void certificateUploadedAndShown() throws Exception {
        Host host = myOrders();
        host.tap("订单号：6001");
        assertTrue(host.await(() -> host.current() instanceof OrderDetailActivity, PATIENCE));
        // 待付款 is the status the order shows before any certificate is sent.
        assertTrue(host.describe(), host.shows("待付款", PATIENCE));
        // Granted before action_view opens the picture selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("action_view");
        assertTrue(host.await(() -> host.current() instanceof PictureSelectorActivity, PATIENCE));
        host.pick(picture());
        // After the upload the status reads 进行中, and electronicCertificates holds the address the
        // picture was uploaded to.
        assertTrue(host.describe(), host.shows("进行中", PATIENCE));
        String url = Data.str(BackendServer.get().data().byId("orders", "6001"), "electronicCertificates");
        assertTrue(url, url.startsWith("https://files.example/"));
        // The old status must be gone from the whole screen, not just replaced in one view.
        assertFalse(host.describe(), host.describe().contains("待付款"));
    }

    /**
     * Writes the same small PNG as MarketingTest.picture, under its own name ticket.png in the
     * app's files directory.
     */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ticket.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
