/*
 * Signs in as 13900000001 and works the stores tab. The first test filters dealers by level with a
 * popup the host can't see, then opens a dealer, its franchisee and unbinds it. The second test
 * adds a new dealer in three screens: company details, business, and BD. The server's
 * companyJoints and dealers tables are checked after each change.
 */
package com.torrivia.business.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.torrivia.MainActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** The older version's dealers: the stores tab, a dealer's detail, entering a new dealer. */
@RunWith(HostRunner.class)
public class OldStoreTest {
    static final long PATIENCE = 20_000;

    /** Signed in to the older main screen as 13900000001, on its stores tab. */
    static Host onStoresTab() {
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof com.torrivia.ui.MainActivity, PATIENCE));
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        host.type("login_phone", "13900000001");
        host.type("login_pwd", "123456");
        host.tap("login_login");
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.tap("main_ll_store");
        // Waiting for a known dealer's name makes sure the list has loaded before tests tap inside
        // it.
        assertTrue(host.texts(), host.shows("星河汽车贸易有限公司", PATIENCE));
        return host;
    }

    /** Clicks the clickable view around that text in a view tree the host doesn't see (a popup). */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) view = (View) view.getParent();
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void levelFilterThenAFirstLevelDealersFranchiseeIsUnbound() {
        Host host = onStoresTab();
        // Finds the StoreFragment among the activity's fragments so its levelPopup field can be
        // reached; get throws NoSuchElementException if none is attached.
        StoreFragment stores = (StoreFragment) ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof StoreFragment).findFirst().get();
        host.tap("store_level_layout");
        // The popup's content view is outside the host's view tree, so it is clicked through click
        // instead of host.tap.
        assertTrue(click(stores.levelPopup.getContentView(), "B级"));
        // The B级 filter must cut the list to one row and drop 星河汽车贸易有限公司.
        assertTrue(host.texts(), host.await(() -> host.texts().contains("共1条") && !host.texts().contains("星河汽车贸易有限公司"), PATIENCE));

        host.tap("store_two");
        assertTrue(host.texts(), host.shows("北京奥德汽车销售服务有限公司", PATIENCE));
        host.tap("北京奥德汽车销售服务有限公司");
        assertTrue(host.texts(), host.shows("store_bd_name: 王经理", PATIENCE));
        host.tap("store_detail_franchisee");
        assertTrue(host.texts(), host.shows("星河汽车贸易有限公司", PATIENCE));
        host.tap("星河汽车贸易有限公司");
        assertTrue(host.texts(), host.shows("store_detail_unbind: 解绑", PATIENCE));
        host.tap("store_detail_unbind");
        host.tap("确定");
        // Unbinding must leave the companyJoints table empty, and the franchisee must then drop
        // off the detail screen.
        assertTrue(host.await(() -> BackendServer.get().data().table("companyJoints").isEmpty(), PATIENCE));
        assertTrue(host.texts(), host.await(() -> !host.texts().contains("星河汽车贸易有限公司"), PATIENCE));
    }

    @Test
    public void newDealerIsRefusedWithoutANameThenEnteredWithItsBusinessAndBd() {
        Host host = onStoresTab();
        host.tap("添加");
        // Going on with no company name must show 请输入公司名称.
        host.tap("add_store_msg_next");
        assertTrue(host.describe(), host.shows("请输入公司名称", PATIENCE));
        host.type("add_store_msg_full_name", "新星汽车贸易有限公司");
        host.type("add_store_msg_short_name", "新星车行");
        host.type("add_store_msg_phone", "13911112222");
        host.type("add_store_msg_name", "李四");
        host.type("add_store_msg_address_two", "长安街1号");
        host.tap("add_store_msg_address_layout");
        // This area picker takes two levels, 上海市 and 黄浦区, before 确定.
        host.tap("上海市");
        host.tap("黄浦区");
        host.tap("确定");
        host.tap("add_store_msg_level_layout");
        host.tap("B级");
        host.tap("add_store_msg_next");
        assertTrue(host.texts(), host.await(() -> host.current() instanceof AddStoreBusinessActivity, PATIENCE));
        host.type("add_store_business_square", "300");
        host.tap("add_store_business_next");
        assertTrue(host.texts(), host.await(() -> host.current() instanceof AddStoreBDActivity, PATIENCE));
        host.tap("add_store_bd_name");
        assertTrue(host.texts(), host.shows("李专员", PATIENCE));
        host.tap("李专员");
        host.tap("add_store_bd_ok");
        // Finishing the BD step returns to the main screen, where the new dealer is shown and the
        // count reads 共3条.
        assertTrue(host.texts(), host.await(() -> host.current() instanceof MainActivity
                && host.texts().contains("新星汽车贸易有限公司") && host.texts().contains("共3条"), PATIENCE));
        JsonObject dealer = BackendServer.get().data().find("dealers", "name", "新星汽车贸易有限公司");
        // The chosen area is stored as areaId 310101, the typed 300 as the string placeArea, and
        // the chosen BD 李专员 as bdId 9002.
        assertEquals("310101", Data.str(dealer, "areaId"));
        assertEquals("300", Data.str(dealer, "placeArea"));
        assertEquals("9002", Data.str(dealer, "bdId"));
    }
}
