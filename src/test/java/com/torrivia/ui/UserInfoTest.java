/*
 * Runs the profile-editing flow end to end against the app started by Host and the in-process
 * BackendServer, signed in as user 1001 by storing its id and token through MmkvHelper before
 * Host.start(). It opens the profile tab and the edit screen, picks a generated one-colour PNG
 * through PictureSelectorActivity, types a new address and taps 保存. Success is checked twice: in
 * the server data (store 2001's address and user 1001's avatar path) and on screen, where the edit
 * thumbnail and later the main avatar must both show the picked colour.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import app.util.MmkvHelper;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.my.EditUserInfoActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** The profile's own info: the edit screen, with images uploaded through IOSSService. */
@RunWith(HostRunner.class)
public class UserInfoTest {
    /**
     * Timeout handed to every host.await and host.shows call in the test.
     */
    private static final long PATIENCE = 20_000;
    /**
     * Opaque colour (alpha FF) that fills the generated picture; showsPicked compares pixels
     * against it exactly, so an image counts as the picked one only if the colour survives the
     * upload and reload unchanged.
     */
    private static final int PICKED_COLOUR = 0xFF2E7D32;

    @Test
    public void ownerChangesAddressAndHeadImage() throws Exception {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("我的");
        // host.texts() is the failure message, so a failed wait reports what the screen showed
        // instead of a bare false.
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        host.tap("icon_view");
        assertTrue(host.texts(), host.shows("北京市朝阳区建国路88号", PATIENCE));

        // Storage access was granted earlier, as the album asks once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("container");
        assertTrue(host.await(() -> host.current() instanceof PictureSelectorActivity, PATIENCE));
        host.pick(picture());
        assertTrue(host.await(() -> host.current() instanceof EditUserInfoActivity, PATIENCE));
        // Looked up once after returning to the edit screen; the await below then polls this same
        // view until its image changes.
        ImageView thumbnail = (ImageView) host.find("thumbnail");
        assertTrue("uploaded and loaded back", host.await(() -> showsPicked(thumbnail), PATIENCE));
        host.type("input", "北京市朝阳区建国路99号");
        host.tap("保存");
        Data data = BackendServer.get().data();
        // Polled until store 2001's businessAddress equals the typed text or PATIENCE runs out.
        assertTrue(host.await(() -> "北京市朝阳区建国路99号".equals(Data.str(data.byId("stores", "2001"), "businessAddress")), PATIENCE));
        // Checked once the address wait has passed; only the prefix is compared, as the rest of
        // the stored path is not known to the test.
        assertTrue(Data.str(data.byId("users", "1001"), "avatarImagePath").startsWith("https://files.example/car-trade/"));

        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        ImageView avatar = (ImageView) host.find("avatar_view");
        assertTrue("the profile's avatar, from the server", host.await(() -> showsPicked(avatar), PATIENCE));
    }

    /**
     * False while the view has no drawable or a drawable that is not a BitmapDrawable, so an await
     * keeps polling; because the source bitmap is one solid colour, pixel (0, 0) stands for the
     * whole image.
     */
    private static boolean showsPicked(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == PICKED_COLOUR;
    }

    /** A small PNG in the app's files, as if in the album. */
    private static String picture() throws Exception {
        // A 6x4 ARGB_8888 bitmap; eraseColor fills every pixel, and PNG is lossless, so the file
        // holds exactly PICKED_COLOUR.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICKED_COLOUR);
        // The same head.png is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
