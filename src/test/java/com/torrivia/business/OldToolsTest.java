/*
 * Covers four tools. The brokers list is filtered by a drawer, by area and by search, and opens a
 * broker's detail and the invite screen, which uploads a share image. A car picker goes through
 * brand, series, year, model and colour and hands the choice back to StorageAddCarActivity. An
 * image picked in a file picker is uploaded under a date-based key, and the photo wall counts
 * selected photos. The web screen exposes the App JavaScript interface for one page origin and not
 * for another. This class keeps its own PATIENCE and started, equal to OldLoginTest's.
 */
package com.torrivia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.torrivia.business.agent.AgentDetailActivity;
import com.torrivia.business.agent.AgentListActivity;
import com.torrivia.business.agent.InviteAgentActivity;
import com.torrivia.business.selectcar.ModelCarActivity;
import com.torrivia.business.selectcar.SelectCarActivity;
import com.torrivia.business.selectcar.SelectCarColorActivity;
import com.torrivia.entity.BrandCarBean;
import com.torrivia.entity.ModelBean;
import com.torrivia.entity.VehicleBean;
import com.torrivia.business.storage.StorageAddCarActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.util.album.ui.PhotoWallActivity;
import com.torrivia.view.webview.JsBridge;
import droidninja.filepicker.FilePickerActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** The older version's brokers, choosing a car, uploads and web page. */
@RunWith(HostRunner.class)
public class OldToolsTest {
    private static final long PATIENCE = 20_000;

    /** The app started as Android starts it, its main screen shown. */
    private static Host started() {
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof com.torrivia.ui.MainActivity, PATIENCE));
        return host;
    }

    @Test
    public void brokersSearchedFilteredAndShownWithTheirFunnel() {
        Host host = OldLoginTest.signIn("13900000001");
        host.open(AgentListActivity.class.getName(), Map.of());
        assertTrue(host.describe(), host.shows("王强", PATIENCE));
        // Checks the first list once: two brokers are shown and a third, 赵敏, is not.
        assertTrue(host.texts(), host.texts().contains("李娜") && host.texts().contains("张伟") && !host.texts().contains("赵敏"));

        host.tap("agent_list_choose");
        host.waitFor(600); // the drawer slides in
        // The 未完善 filter must remove 王强 while still listing 李娜.
        host.tap("未完善");
        host.tap("agent_list_choose_ok");
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("王强"), PATIENCE));
        assertTrue(host.texts().contains("李娜"));
        host.tap("agent_list_choose");
        host.waitFor(600);
        // The drawer filter is reset before the area filter so that the two filters don't combine.
        host.tap("agent_list_choose_reset");

        host.tap("agent_list_address_layout");
        // Filtering by 江苏省 苏州市 drops 张伟 but keeps 王强; 清空 then brings 张伟 back.
        host.tap("江苏省");
        host.tap("苏州市");
        host.tap("确定");
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("张伟"), PATIENCE));
        assertTrue(host.texts().contains("王强"));
        host.tap("agent_list_address_layout");
        host.tap("清空");
        assertTrue(host.describe(), host.shows("张伟", PATIENCE));

        // Typing alone does not search; the search runs only when the editor action
        // IME_ACTION_SEARCH is sent to the field.
        host.type("agent_list_edittext", "张");
        ((android.widget.EditText) host.find("agent_list_edittext")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("李娜"), PATIENCE));

        host.tap("张伟");
        assertTrue(host.await(() -> host.current() instanceof AgentDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("50.0%", PATIENCE)); // all time: 4 clues, 2 valid
        // A number shown on the broker's detail screen is checked as plain text.
        assertTrue(host.texts(), host.shows("6225880100000001", PATIENCE));
        host.back();
        host.tap("agent_list_add");
        assertTrue(host.await(() -> host.current() instanceof InviteAgentActivity, PATIENCE));
        // Opening the invite screen must upload a share image to the files table under a key that
        // contains the signed-in account id 3001.
        assertTrue(host.await(() -> BackendServer.get().data().find("files", "key", "car-trade/share/3001.png") != null, PATIENCE));
        host.tap("invite_agent_wechat");
        host.tap("invite_agent_wechat_friend");
        // After the WeChat share taps, the invite screen must still be the current activity.
        assertTrue(host.current() instanceof InviteAgentActivity);
    }

    @Test
    public void aCarChosenByBrandSeriesYearModelAndColourGoesBackToTheCaller() {
        Host host = started();
        // Opened directly with no sign-in, since only the picker chain and the result it hands
        // back are tested.
        host.open(StorageAddCarActivity.class.getName(), Map.of());
        host.tap("storage_add_car_name_layout");
        assertTrue(host.describe(), host.shows("奥迪", PATIENCE));
        host.tap("奥迪");
        // Q5L is waited for as a sign that the series list has loaded, and then A6L is tapped.
        assertTrue(host.describe(), host.shows("Q5L", PATIENCE));
        host.tap("A6L");
        assertTrue(host.describe(), host.shows("2024款", PATIENCE));
        host.tap("2024款");
        assertTrue(host.describe(), host.shows("2024款 45 TFSI 臻选动感型", PATIENCE));
        host.tap("2024款 45 TFSI 臻选动感型");
        // Picking a model closes the picker screens and shows the model's text on the calling
        // screen.
        assertTrue(host.await(() -> host.current() instanceof StorageAddCarActivity, PATIENCE));
        assertTrue(host.texts(), host.texts().contains("2024款 45 TFSI 臻选动感型"));

        host.tap("storage_add_car_color_layout");
        // 黑白双色 is waited for to know the colour list has loaded before 冰川白 is picked.
        assertTrue(host.describe(), host.shows("黑白双色", PATIENCE));
        host.tap("冰川白");
        assertTrue(host.await(() -> host.current() instanceof StorageAddCarActivity, PATIENCE));
        assertTrue(host.texts(), host.texts().contains("冰川白"));
    }

    @Test
    public void picturesPickedFromTheMediaStoreAreUploadedAndThePhotoWallCountsTheChoice() {
        Host host = OldLoginTest.signIn("13900000001");
        host.open(UploadImageActivity.class.getName(), Map.of());
        host.tap("添加图片");
        // Answers the permission prompt raised by 添加图片 before the file picker can open.
        host.allow();
        assertTrue(host.await(() -> host.current() instanceof FilePickerActivity, PATIENCE));
        host.tap("car-front.png");
        host.tap("完成");
        assertTrue(host.describe(), host.shows("car-front.png", PATIENCE));
        host.tap("upload_image_ok");
        assertTrue(host.describe(), host.await(() -> !(host.current() instanceof UploadImageActivity), PATIENCE));
        // Uploaded keys must start with car-trade/ plus today's date as yyyyMMdd and end with
        // /car-front.png; any middle part is accepted.
        String day = "car-trade/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/";
        assertFalse(BackendServer.get().data().where("files",
                f -> Data.str(f, "key").startsWith(day) && Data.str(f, "key").endsWith("/car-front.png")).isEmpty());

        host.open(PhotoWallActivity.class.getName(), Map.of());
        assertTrue(host.describe(), host.shows("下一步", PATIENCE));
        host.tap("item_photo_check");
        // Checking one photo must change the button text to 下一步（1）, with full-width parentheses.
        assertTrue(host.describe(), host.shows("下一步（1）", PATIENCE));
    }

    @Test
    public void theWebPageGetsTheAppBridgeOnlyOnTheAppsOriginAndTheBridgeClosesIt() {
        Host host = started();
        String page = "https://mobile.example/agentShare/3001";
        host.open(WebViewActivity.class.getName(), Map.of("url", page));
        WebView web = (WebView) host.find("webView");
        // The loaded URL must equal the given one exactly.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        ((JsBridge) shadowOf(web).getJavascriptInterface("App")).finishWeb();
        assertTrue(host.await(() -> !(host.current() instanceof WebViewActivity), PATIENCE));

        host.open(WebViewActivity.class.getName(), Map.of("url", "https://files.example/car-trade/seed/3002-front.png"));
        // A page on a different host must get no App interface at all.
        assertNull(shadowOf((WebView) host.find("webView")).getJavascriptInterface("App"));
    }
}
