/*
 * Signs a store account in through OldLoginTest and exercises the dashboard on one host. It checks
 * the tile labels, the month picker's default, and then the news screen's paging and unread mark.
 */
package com.torrivia.business;

import static com.torrivia.business.OldLoginTest.PATIENCE;
import static com.torrivia.business.OldLoginTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.business.first.NewsActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The older dashboard: tiles by permission, the funnel's month picker, the paged messages. */
@RunWith(HostRunner.class)
public class OldFirstPageTest {
    @Test
    public void dashboardShowsItsTilesAndTheMessagesPageByPage() {
        Host host = signIn("13900000001");
        assertTrue(host.texts(), host.shows("当前库存", PATIENCE));
        assertTrue(host.texts(), host.shows("车源议价", PATIENCE));
        assertTrue(host.texts(), host.shows("经纪人", PATIENCE));
        // The news icon starts out selected while messages are unread.
        assertTrue(host.await(() -> host.find("first_page_news").isSelected(), PATIENCE)); // 3 unread

        host.tap("first_page_date_layout");
        host.tap("确定");
        Calendar now = Calendar.getInstance();
        // Confirming the picker unchanged shows the current year and month, with the month
        // zero-padded to two digits.
        assertTrue(host.texts(), host.shows(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), PATIENCE));

        host.tap("first_page_news");
        assertTrue(host.await(() -> host.current() instanceof NewsActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("系统维护通知", PATIENCE));
        RecyclerView list = (RecyclerView) host.find("news_recyclerview");
        // The first page holds ten messages, and loading more adds the remaining two.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("news_refreshlayout")).autoLoadMore();
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 12, PATIENCE));
        host.back();
        // Returning after viewing the messages clears the unread mark.
        assertTrue(host.await(() -> !host.find("first_page_news").isSelected(), PATIENCE));
        // Checked once more straight after the wait, so a mark that comes back at once fails.
        assertFalse(host.find("first_page_news").isSelected());
    }
}
