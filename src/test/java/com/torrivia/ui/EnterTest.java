/*
 * Covers store entry. A signed-in user without a store fills the company or personal form on
 * EnterActivity and lands on EnterCheckActivity; a rejected store is edited and sent again; and an
 * unbound user is pointed to entry. startedAs writes the user's id and token to MmkvHelper before
 * Host.start, so the app comes up signed in. data() reads the server's tables to check what a
 * submission stored. The tests rely on user 1005 having no store and on user 1003 owning store
 * 2002, which is flipped to rejected.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.enter.EnterActivity;
import com.torrivia.ui.enter.EnterCheckActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** Store entry: the company and personal forms, the review screen and the store-state dialogs. */
@RunWith(HostRunner.class)
public class EnterTest {
    private static final long PATIENCE = 20_000;

    private static Host startedAs(String userId, String token) {
        MmkvHelper.getInstance().setUserId(userId);
        MmkvHelper.getInstance().setUserToken(token);
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    private static Data data() {
        return BackendServer.get().data();
    }

    /**
     * The same kind of small PNG as in the catalogue test, under the name licence.png; each pick
     * in the image loop below rewrites this one file.
     */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1565C0);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void companyEntryUploadsImagesAndGoesUnderReview() throws Exception {
        // The name is stored before start, and the form is later expected to show 周先生 in the
        // real-name place.
        MmkvHelper.getInstance().setUserName("周先生");
        Host host = startedAs("1005", "token-new-1005");
        assertTrue(host.describe(), host.shows("去入驻", PATIENCE));
        host.tap("subtitleView");
        assertTrue(host.await(() -> host.current() instanceof EnterActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("4S店", PATIENCE));
        // Submitting the empty form is refused with the real-name message before any image is
        // chosen.
        host.tap("提交");
        assertTrue(host.describe(), host.shows("请填写真实姓名", PATIENCE));

        String[] images = {"avatarImage", "secondImage", "firstImage"}; // licence, ID front, ID back
        // Each image is tapped, picked and awaited back on EnterActivity, followed by a one-second
        // pause, so the form has settled before the next picker opens.
        for (String image : images) {
            host.tap(image);
            host.pick(picture());
            assertTrue(host.await(() -> host.current() instanceof EnterActivity, PATIENCE));
            host.waitFor(1000);
        }
        assertTrue(host.describe(), host.shows("周先生", PATIENCE));
        host.type("inputEdit", "北方汽车贸易有限公司");
        // firstText opens the role list; it holds 店总 here and 销售顾问 in the personal form.
        host.tap("firstText");
        host.tap("店总");
        host.tap("提交");
        // Without a company type the submit is refused with this message, so 综合展厅 is chosen next.
        assertTrue(host.describe(), host.shows("请选择公司性质", PATIENCE));
        host.tap("综合展厅");
        host.waitFor(500); // the button takes one tap in 500 ms
        host.tap("提交");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof EnterCheckActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("资料审核中", PATIENCE));
        // The new store has status 0, the status that goes with the 资料审核中 screen. User 1005's
        // storeId points at it, and idCardHead holds a files.example address from an uploaded
        // image.
        JsonObject store = data().find("stores", "name", "北方汽车贸易有限公司");
        assertEquals(0, Data.lng(store, "status"));
        assertEquals(Data.str(store, "id"), Data.str(data().byId("users", "1005"), "storeId"));
        assertTrue(Data.str(store, "idCardHead").startsWith("https://files.example/"));
    }

    @Test
    public void personalEntryJoinsAStoreAndWaitsForReview() {
        Host host = startedAs("1005", "token-new-1005");
        assertTrue(host.describe(), host.shows("去入驻", PATIENCE));
        host.tap("subtitleView");
        assertTrue(host.await(() -> host.current() instanceof EnterActivity, PATIENCE));
        // 个人入驻 switches the form. secondText lists the stores that can be joined, and 羊城车港 must
        // load before it is tapped.
        host.tap("个人入驻");
        host.tap("secondText");
        assertTrue(host.describe(), host.shows("羊城车港", PATIENCE));
        host.tap("羊城车港");
        host.tap("firstText");
        host.tap("销售顾问");
        // This submit gives only a store, a role and a name; no image is picked in the personal
        // form.
        host.type("secondInput", "李明");
        host.tap("提交");
        assertTrue(host.describe(), host.await(() -> host.current() instanceof EnterCheckActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("资料审核中", PATIENCE));
        assertTrue(host.describe(), host.shows("李明", PATIENCE));
    }

    @Test
    public void rejectedEntryIsEditedAndResubmitted() {
        MmkvHelper.getInstance().setUserId("1003");
        MmkvHelper.getInstance().setUserToken("token-pending-1003");
        Host host = Host.start(); // on the splash screen: the store is rejected meanwhile
        // The server row is changed after Host.start. The test then waits until MmkvHelper's user
        // state reads 2, the app's reading of the rejected store.
        JsonObject store = data().byId("stores", "2002");
        store.addProperty("status", 2);
        store.addProperty("statusContent", "营业执照不清晰");
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 2, PATIENCE));
        // 营销 checks the store state; for state 2 it shows the failure dialog with 查看详情.
        host.tap("营销");
        assertTrue(host.describe(), host.shows("门店入驻审核失败", PATIENCE));
        host.tap("查看详情");
        assertTrue(host.await(() -> host.current() instanceof EnterCheckActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("营业执照不清晰", PATIENCE));
        // valueFour on the review screen goes back to EnterActivity, where the stored store name
        // 沪上汽车 is expected.
        host.tap("valueFour");
        assertTrue(host.await(() -> host.current() instanceof EnterActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("沪上汽车", PATIENCE));
        host.tap("综合展厅"); // the company type isn't restored for an edit
        host.tap("提交");
        // Success is read from the server: store 2002 returns to status 0, the same value a new
        // company entry gets.
        assertTrue(host.describe(), host.await(() -> Data.lng(data().byId("stores", "2002"), "status") == 0, PATIENCE));
        assertTrue(host.describe(), host.shows("资料审核中", PATIENCE));
    }

    @Test
    public void unboundUserIsAskedToEnter() {
        Host host = startedAs("1005", "token-new-1005");
        // A user without a store ends in state -1, for which 营销 offers binding through a dialog
        // instead of opening.
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == -1, PATIENCE));
        host.tap("营销");
        assertTrue(host.describe(), host.shows("当前账号未绑定门店,是否去绑定?", PATIENCE));
        host.tap("去绑定");
        assertTrue(host.await(() -> host.current() instanceof EnterActivity, PATIENCE));
    }
}
