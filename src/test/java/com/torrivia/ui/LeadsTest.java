/*
 * Tests the store owner's customer leads, reached through the profile tab's footer_layout after
 * signing in as user 1001. onLeads returns once 周女士 is listed, so each test starts on a loaded
 * MyCustomersActivity. lead reads a row of the server's clues table by id. The tests filter leads
 * and hand them out, record a call, and edit lead 7003 or fail to edit it.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.MmkvHelper;
import com.google.gson.JsonObject;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.my.EditCustomersActivity;
import com.torrivia.ui.my.MyCustomersActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** The store's customer leads (我的 -> 我的客户): filtering, handing out, calling, editing. */
@RunWith(HostRunner.class)
public class LeadsTest {
    private static final long PATIENCE = 20_000;

    /** Owner 1001 logged in, from the start to the leads list. */
    private static Host onLeads() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("navigation_home");
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        host.tap("footer_layout"); // 我的客户
        assertTrue(host.await(() -> host.current() instanceof MyCustomersActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("周女士", PATIENCE));
        return host;
    }

    private static JsonObject lead(String id) {
        return BackendServer.get().data().byId("clues", id);
    }

    @Test
    public void filterHandOutAndCall() {
        Host host = onLeads();
        assertTrue(host.texts(), host.shows("孙先生", PATIENCE));
        // icon_third opens the filter; with 未分发 confirmed, 孙先生, whose lead is already handed out,
        // drops from the list.
        host.tap("icon_third");
        assertTrue(host.describe(), host.shows("未分发", PATIENCE));
        host.tap("未分发");
        host.tap("btn_screen_confirm");
        // This is awaited because the filtered list arrives after the confirm.
        assertTrue(host.await(() -> !host.texts().contains("孙先生"), PATIENCE));
        assertTrue(host.texts(), host.texts().contains("周女士"));

        // icon_fourth shows the selection rows and the 全选 footer.
        host.tap("icon_fourth");
        host.tap("footer_icon"); // 全选
        host.tap("check_layout"); // one row unchecked turns 全选 off, so the next tap checks them all again
        host.tap("footer_icon");
        host.tap("footer_text"); // 分配
        assertTrue(host.describe(), host.shows("分配给", PATIENCE));
        host.tap("王店长");
        // Handing out asks for a second confirmation before the server changes.
        host.tap("btn_distribute_confirm");
        assertTrue(host.describe(), host.shows("确认分发？", PATIENCE));
        host.tap("btn_message_confirm");
        assertTrue(host.describe(), host.shows("线索分发成功！", PATIENCE));
        // Leads 7001, 7002 and 7004, the ones the filter left, must all belong to 1001 now.
        for (String id : new String[] {"7001", "7002", "7004"}) assertEquals("1001", Data.str(lead(id), "uid"));

        host.tap("icon_first");
        // Calling from the first row is expected to mark lead 7004 with followUp 1, so the server
        // row is awaited rather than read once.
        host.tap("phone_iv");
        assertTrue(host.await(() -> Data.lng(lead("7004"), "followUp") == 1, PATIENCE));
    }

    @Test
    public void editedLeadShowsInList() {
        Host host = onLeads();
        host.tap("edit_tv"); // 孙先生's: the one handed to the owner
        assertTrue(host.await(() -> host.current() instanceof EditCustomersActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("跟进中", PATIENCE));
        host.type("input_one", "孙建国");
        // actionOne opens the status choice; 已成交 is saved as status "3" on lead 7003.
        host.tap("actionOne");
        host.tap("已成交");
        // actionTwo saves and returns to the list, which must show the new name.
        host.tap("actionTwo");
        assertTrue(host.await(() -> host.current() instanceof MyCustomersActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("孙建国", PATIENCE));
        assertEquals("3", Data.str(lead("7003"), "status"));
    }

    @Test
    public void leadWithoutNameIsRefused() {
        Host host = onLeads();
        host.tap("edit_tv");
        assertTrue(host.await(() -> host.current() instanceof EditCustomersActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("孙先生", PATIENCE));
        // A single space counts as no name: the save is refused with 请输入姓名, the screen stays open
        // and the server keeps 孙先生.
        host.type("input_one", " ");
        host.tap("actionTwo");
        assertTrue(host.describe(), host.shows("请输入姓名", PATIENCE));
        assertFalse(host.current().isFinishing());
        assertEquals("孙先生", Data.str(lead("7003"), "name"));
    }
}
