/*
 * Logs in as owner 1001, opens the system messages through the profile tab's badge, and checks
 * server paging. The first page fills the list, loading more appends the second page below it, and
 * a refresh puts the first page back in place of the whole list. The counts are read from the
 * RecyclerView's adapter, so they follow what the adapter holds rather than only the rows on
 * screen.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.util.MmkvHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.my.SystemMsgActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/** System messages from the profile tab, paged by the server. */
@RunWith(HostRunner.class)
public class MessageTest {
    private static final long PATIENCE = 20_000;

    @Test
    public void profileOpensSystemMessagesAndLoadsTheNextPage() {
        MmkvHelper.getInstance().setUserId("1001");
        MmkvHelper.getInstance().setUserToken("token-owner-1001");
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        assertTrue(host.await(() -> MmkvHelper.getInstance().getUserState() == 1, PATIENCE));
        host.tap("我的");
        assertTrue(host.texts(), host.shows("王店长", PATIENCE));
        host.tap("badge_view");
        assertTrue(host.await(() -> host.current() instanceof SystemMsgActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("系统将于今晚22:00维护", PATIENCE));
        assertTrue(host.texts(), host.texts().contains("2024-05-11 10:00:00"));
        RecyclerView list = (RecyclerView) host.find("list");
        // The server's first page holds 10 messages.
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = (SmartRefreshLayout) host.find("refresh");
        refresh.autoLoadMore(); // page 2 is added below page 1
        // 10 + 1: the second page adds one message.
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 11, PATIENCE));
        // The eleventh message sits at index 10 and has to be scrolled into view before its text
        // can be found.
        list.scrollToPosition(10);
        assertTrue(host.texts(), host.shows("欢迎使用", PATIENCE));

        refresh.autoRefresh(); // page 1 again, in place of the list
        // A count of 10 rather than 21 shows that the refresh did not append.
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 10, PATIENCE));
    }
}
