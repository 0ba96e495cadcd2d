/*
 * Signs in through OldCarSourceTest.signedIn and checks that the purchase tab for account
 * 13900000001 lists the bargain and sale entries but not the stock entry. The bargain entry must
 * then open BargainListActivity.
 */
package com.torrivia.business;

import static com.torrivia.business.OldCarSourceTest.PATIENCE;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrivia.business.bargain.BargainListActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Older version: the purchase tab shows the entries the account's permission codes allow. */
@RunWith(HostRunner.class)
public class OldPurchaseTest {
    @Test
    public void entriesByPermissionOpenTheirScreens() {
        Host host = OldCarSourceTest.signedIn("13900000001");
        host.tap("main_ll_puche");
        assertTrue(host.describe(), host.shows("车源议价", PATIENCE));
        assertTrue(host.describe(), host.shows("车源销售", PATIENCE));
        // Absence is checked once with contains on describe; shows would wait for the text to
        // appear, which is the wrong test here.
        assertFalse(host.describe().contains("车源库存"));
        host.tap("车源议价");
        assertTrue(host.await(() -> host.current() instanceof BargainListActivity, PATIENCE));
    }
}
