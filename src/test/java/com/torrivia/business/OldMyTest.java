/*
 * Signs in as 13900000001 and walks the my tab: the user's name and agreement state, switching to
 * another company, signing the agreement, and the about screen with its link to the protocol page.
 * The role switch is checked both on screen and in the account's companyList on the server.
 */
package com.torrivia.business;

import static com.torrivia.business.OldLoginTest.PATIENCE;
import static com.torrivia.business.OldLoginTest.signIn;
import static org.junit.Assert.assertTrue;

import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.my.ReminderProtocolWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;

/** The older my tab: user, change of role, signing the agreement, about. */
@RunWith(HostRunner.class)
public class OldMyTest {
    @Test
    public void roleIsChangedAndTheAgreementSigned() {
        Host host = signIn("13900000001");
        host.tap("main_ll_my");
        assertTrue(host.texts(), host.shows("王经理", PATIENCE));
        assertTrue(host.texts(), host.shows("未签署", PATIENCE));

        host.tap("my_change_role_layout");
        host.tap("示例加盟商");
        assertTrue(host.texts(), host.shows("已切换为示例加盟商", PATIENCE));
        // After picking the second company, index 1 of the account's companyList must carry
        // currentFlag true.
        assertTrue(BackendServer.get().data().find("oldAccounts", "id", "3001").getAsJsonArray("companyList")
                .get(1).getAsJsonObject().get("currentFlag").getAsBoolean());

        // The tab is tapped again to get back to it after the role switch, before the agreement
        // entry is opened.
        host.tap("main_ll_my");
        host.tap("my_agreement_layout");
        host.tap("agreement_ok");
        assertTrue(host.texts(), host.shows("已签署", PATIENCE));

        host.tap("my_about_layout");
        assertTrue(host.texts(), host.shows("版本V1.0.0", PATIENCE));
        host.tap("about_user");
        assertTrue(host.await(() -> host.current() instanceof ReminderProtocolWebViewActivity, PATIENCE));
    }
}
