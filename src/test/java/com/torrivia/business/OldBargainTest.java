/*
 * Drives the older bargain screens end to end against the local backend. In the first test a store
 * account confirms a pending bargain and then handles it. In the second a franchisee account sees
 * only its own bargains across tabs and revokes one. Both tests sign in through
 * OldCarSourceTest.signedIn and check the screens and also the row the server stored.
 */
package com.torrivia.business;

import static com.torrivia.business.OldCarSourceTest.PATIENCE;
import static com.torrivia.business.OldCarSourceTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivia.business.bargain.BargainDetailActivity;
import com.torrivia.business.bargain.BargainListActivity;
import com.torrivia.business.bargain.HandleBargainActivity;
import com.torrivia.business.bargain.RevokeAndOKActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** Older version: bargains listed by tab, confirmed and handled by the 4S store, revoked by the franchisee. */
@RunWith(HostRunner.class)
public class OldBargainTest {
    /**
     * The bargain both tests act on; each test then reads oldBargains row 1 to check the result.
     */
    private static final String CAR = "奥迪A6L 2024款 45 TFSI 臻选动感型";

    @Test
    public void storeConfirmsThenHandlesABargain() {
        Host host = signedIn("13900000001");
        host.open(BargainListActivity.class.getName(), Map.of());
        // The store account sees this other bargain, which the franchisee test checks is hidden
        // from its account.
        assertTrue(host.describe(), host.shows("宝马5系 2024款 530Li 领先型", PATIENCE));
        host.tap(CAR);
        assertTrue(host.await(() -> host.current() instanceof BargainDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("待确认", PATIENCE));
        host.tap("bargain_detail_ok");
        assertTrue(host.await(() -> host.current() instanceof RevokeAndOKActivity, PATIENCE));
        host.type("old_form_remark", "可以");
        host.tap("old_form_submit");
        assertTrue(host.await(() -> host.current() instanceof BargainDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("已确认", PATIENCE));
        host.tap("处理");
        assertTrue(host.await(() -> host.current() instanceof HandleBargainActivity, PATIENCE));
        // A lone dot must be rejected with the amount error before a valid amount is tried.
        host.type("old_form_amount", ".");
        host.tap("old_form_submit");
        assertTrue(host.describe(), host.shows("请输入正确的金额", PATIENCE));
        host.type("old_form_amount", "410000");
        host.tap("old_form_submit");
        assertTrue(host.describe(), host.shows("已达成", PATIENCE));
        JsonObject bargain = BackendServer.get().data().byId("oldBargains", "1");
        assertEquals(4, Data.lng(bargain, "status"));
        // The amount typed is stored times 100, so 410000 becomes 41000000.
        assertEquals(41000000, Data.lng(bargain, "actualAmount"));
        assertEquals("王经理", Data.str(bargain, "handleAccountName"));
    }

    @Test
    public void franchiseeSeesItsOwnAndRevokes() {
        Host host = signedIn("13900000003");
        host.open(BargainListActivity.class.getName(), Map.of());
        assertTrue(host.describe(), host.shows(CAR, PATIENCE));
        // describe() is read once without waiting; the wait above has already shown the list
        // loaded.
        assertFalse(host.describe().contains("宝马5系"));
        // The done tab shows a different bargain, and switching back to the circulation tab shows
        // CAR again.
        host.tap("bargain_list_done_layout");
        assertTrue(host.describe(), host.shows("迈腾 2024款 330TSI 精英版", PATIENCE));
        host.tap("bargain_list_circulation_layout");
        assertTrue(host.describe(), host.shows(CAR, PATIENCE));
        host.tap(CAR);
        assertTrue(host.describe(), host.shows("待确认", PATIENCE));
        // The franchisee gets no confirm button, only revoke.
        assertTrue(host.find("bargain_detail_ok") == null);
        host.tap("bargain_detail_revoke");
        assertTrue(host.await(() -> host.current() instanceof RevokeAndOKActivity, PATIENCE));
        host.type("old_form_remark", "客户已购车");
        host.tap("old_form_submit");
        assertTrue(host.describe(), host.shows("已撤销", PATIENCE));
        assertEquals("客户已购车", Data.str(BackendServer.get().data().byId("oldBargains", "1"), "undoWhy"));
    }
}
