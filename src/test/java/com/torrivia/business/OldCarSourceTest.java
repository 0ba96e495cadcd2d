/*
 * Signs an older-version account in and walks the car-source screens. One test covers keyword
 * search, the colour filter, a car detail and a submitted bargain. The other goes from brand to
 * series into the search list. Besides the screens, each test inspects the backend's oldBargains
 * and buriedPoints tables to check what the app sent. signedIn and PATIENCE are shared with
 * OldBargainTest.
 */
package com.torrivia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.torrivia.business.bargaining.BargainingActivity;
import com.torrivia.business.bargaining.CarDetailActivity;
import com.torrivia.business.bargaining.CarListActivity;
import com.torrivia.business.bargaining.CarSearchActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.ui.MainActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** Older version: car sources searched and filtered, their series, a detail and a bargain asked. */
@RunWith(HostRunner.class)
public class OldCarSourceTest {
    /**
     * Timeout for every wait and shows check here and in OldBargainTest.
     */
    static final long PATIENCE = 20_000;

    /** The program started and an older-version account signed in on the old login screen (password 123456). */
    static Host signedIn(String account) {
        Host host = Host.start();
        // The app starts on ui.MainActivity. After the old login it lands on the MainActivity in
        // com.torrivia, which the second wait checks.
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.type("login_phone", account);
        host.type("login_pwd", "123456");
        host.tap("login_login");
        assertTrue(host.await(() -> host.current() instanceof com.torrivia.MainActivity, PATIENCE));
        return host;
    }

    /**
     * Acts as the keyboard's search key by calling onEditorAction on the field directly.
     */
    static void search(Host host, String field) {
        ((EditText) host.find(field)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByKeywordAndColourThenBargainFromTheDetail() {
        Host host = signedIn("13900000003");
        host.tap("main_ll_cheyuan");
        host.tap("car_source_search");
        assertTrue(host.await(() -> host.current() instanceof CarSearchActivity, PATIENCE));
        // Unfiltered, the search shows all six car sources. The keyword A6L narrows them to two,
        // and the white colour to one.
        assertTrue(host.describe(), host.shows("共找到6个车源", PATIENCE));
        host.type("car_search_edit", "A6L");
        search(host, "car_search_edit");
        assertTrue(host.describe(), host.shows("共找到2个车源", PATIENCE));
        host.tap("car_search_color_layout");
        assertTrue(host.describe(), host.shows("冰川白", PATIENCE));
        host.tap("冰川白");
        assertTrue(host.describe(), host.shows("共找到1个车源", PATIENCE));
        host.tap("奥迪A6L 2024款 40 TFSI 豪华致雅型");
        assertTrue(host.await(() -> host.current() instanceof CarDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("上海市 上海市", PATIENCE));
        host.tap("car_detail_ok");
        assertTrue(host.await(() -> host.current() instanceof BargainingActivity, PATIENCE));
        host.type("old_form_amount", "399000");
        host.type("old_form_number", "2");
        host.tap("old_form_submit");
        assertTrue(host.describe(), host.shows("议价已提交", PATIENCE));
        Data data = BackendServer.get().data();
        List<JsonObject> bargains = data.table("oldBargains");
        JsonObject bargain = bargains.get(bargains.size() - 1);
        assertEquals("C102", Data.str(bargain, "carGoodsId"));
        assertEquals(1, Data.lng(bargain, "status"));
        // 399000 is stored as 39900000, the amount times 100.
        assertEquals(39900000, Data.lng(bargain, "expectAmount"));
        assertEquals("c3002", Data.str(bargain, "intentionPartyId"));
        // Exactly one search tracking event must have been recorded.
        assertTrue(data.where("buriedPoints", p -> "CY_SS_CYSP1".equals(Data.str(p, "eventCode"))).size() == 1);
    }

    @Test
    public void brandSeriesOpenTheSeriesCarSources() {
        Host host = signedIn("13900000003");
        host.tap("main_ll_cheyuan");
        assertTrue(host.describe(), host.shows("宝马", PATIENCE));
        host.tap("宝马");
        assertTrue(host.await(() -> host.current() instanceof CarListActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("宝马5系", PATIENCE));
        host.tap("宝马5系");
        assertTrue(host.await(() -> host.current() instanceof CarSearchActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("宝马5系 2024款 530Li 尊享型", PATIENCE));
        assertTrue(host.describe(), host.shows("宝马5系 2024款 530Li 领先型", PATIENCE));
        // The whole buriedPoints table must equal these three codes in this order, so any extra or
        // reordered event fails.
        assertEquals(List.of("CY_ZS_CYSY1", "CY_ZS_PP1", "CY_ZS_CX1"), BackendServer.get().data().where("buriedPoints", p -> true)
                .stream().map(p -> Data.str(p, "eventCode")).collect(java.util.stream.Collectors.toList()));
    }
}
