/*
 * Drives the owner's staff review screen in three flows: approving user 1002's join request,
 * rejecting it with a reason, and the owner leaving while handing the store over to 1002.
 * onStaffScreen logs in as 1001, goes from the home tab to ExamineActivity and starts reviewing
 * the pending request. The tests then pick an option and press btn_send. Outcomes are checked on
 * screen, in backend rows read through row(), and, for approval, through the status endpoint
 * called with 1002's token.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.examine.ExamineActivity;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** The owner's staff screen (员工审核): join requests approved or rejected, the store handed over. */
@RunWith(HostRunner.class)
public class StaffTest {
    private static final long PATIENCE = 20_000;

    /** Owner 1001 logged in, from the start to the staff screen with 1002's join request. */
    private static Host onStaffScreen() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("navigation_home");
        // Waiting for the owner's name shows the home tab has loaded before arrow_view is tapped.
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        host.tap("arrow_view");
        assertTrue(host.await(() -> host.current() instanceof ExamineActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("李先生", PATIENCE));
        // examine_tv on the pending request starts its review; the tests then work the review
        // controls.
        host.tap("examine_tv");
        return host;
    }

    /**
     * Reads the current backend row for a table and id, or null if there is none.
     */
    private static JsonObject row(String table, String id) {
        return BackendServer.get().data().byId(table, id);
    }

    @Test
    public void ownerApprovesJoinRequest() throws Exception {
        Host host = onStaffScreen();
        host.tap("btn_send");
        assertTrue(host.describe(), host.shows("审核成功", PATIENCE));
        // Once approved, the new member is listed with role and phone, and the request no longer
        // offers examine_tv.
        assertTrue(host.texts(), host.shows("销售顾问丨13800000002", PATIENCE));
        assertEquals(null, host.find("examine_tv"));

        // Calls the status endpoint from outside the app with the new member's token; status 1 in
        // the response's data object shows the approval is stored.
        URLConnection c = new URL("https://api-prod.service.example/api/store/v1/storeUser/userStatus").openConnection();
        c.setRequestProperty("Authorization", "bearer token-guest-1002");
        JsonObject status = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, status.get("status").getAsInt());
    }

    @Test
    public void rejectionKeepsTheReason() {
        Host host = onStaffScreen();
        // rb_option2 selects rejection, whose reason is typed into et_input.
        host.tap("rb_option2");
        host.type("et_input", "资料不全");
        host.tap("btn_send");
        assertTrue(host.describe(), host.shows("审核成功", PATIENCE));
        assertTrue(host.await(() -> host.find("examine_tv") == null, PATIENCE));
        // The reason is kept in storeUsers row 1, and user 1002 gets no storeId.
        assertEquals("资料不全", row("storeUsers", "1").get("statusContent").getAsString());
        assertTrue(row("users", "1002").get("storeId").isJsonNull());
    }

    /** Leaving, the owner hands store and work to the new member, and may then change no staff. */
    @Test
    public void ownerHandsOverOnLeaving() {
        Host host = onStaffScreen();
        host.tap("btn_send");
        assertTrue(host.texts(), host.shows("销售顾问丨13800000002", PATIENCE));
        // Leaving goes through transfer_layout and 离职, then asks who takes over. The only
        // candidate is the member approved just before.
        host.tap("transfer_layout");
        host.tap("离职");
        assertTrue(host.texts(), host.shows("选择移交的人员", PATIENCE));
        host.tap("李先生");
        host.tap("btn_message_confirm");
        assertTrue(host.describe(), host.shows("移交申请成功！", PATIENCE));
        // Store 2001's owner and activity 5001's creator both move to 1002, and 1001 is left
        // without a store.
        assertEquals("1002", row("stores", "2001").get("ownerId").getAsString());
        assertEquals("1002", row("marketingActivities", "5001").get("creatorId").getAsString());
        assertTrue(row("users", "1001").get("storeId").isJsonNull());

        ((ExamineActivity) host.current()).onRefresh((RefreshLayout) host.find("list_refresh"));
        assertTrue(host.describe(), host.shows("只有店长可以管理员工", PATIENCE));
    }
}
