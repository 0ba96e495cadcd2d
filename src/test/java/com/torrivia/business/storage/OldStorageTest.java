/*
 * Covers storage applications. onPurchaseTab signs in as 13900000004 and leaves the host on the
 * purchase tab; OldStockTest reuses it. The test refuses an application with no car, adds a car
 * through the brand-to-colour picker, fills in the delivery address and posts the application. It
 * then checks the application in the distributions table, opens its detail, revokes it, and finds
 * it under the revoked list.
 */
package com.torrivia.business.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivia.MainActivity;
import com.torrivia.business.StorageDetailActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** The older version's storage applications: a new one posted, listed, shown and revoked. */
@RunWith(HostRunner.class)
public class OldStorageTest {
    static final long PATIENCE = 20_000;

    /** Signed in to the older main screen as the franchisee's stock keeper, on the purchase tab. */
    public static Host onPurchaseTab() {
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof com.torrivia.ui.MainActivity, PATIENCE));
        host.open("com.torrivia.business.login.LoginActivity", Map.of());
        host.tap("tv_agree");
        host.type("login_phone", "13900000004");
        host.type("login_pwd", "123456");
        host.tap("login_login");
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        // Returns with the purchase tab shown, so callers tap its entries straight away.
        host.tap("main_ll_puche");
        return host;
    }

    @Test
    public void applicationForAChosenCarIsPostedListedAndRevoked() {
        Host host = onPurchaseTab();
        host.tap("puche_ruku_layout");
        assertTrue(host.texts(), host.shows("审核通过", PATIENCE));
        host.tap("storage_list_add");
        // Confirming before any car is added must show 请先添加车辆.
        host.tap("storage_apply_list_ok");
        assertTrue(host.describe(), host.shows("请先添加车辆", PATIENCE));
        host.tap("storage_apply_list_add_Layout");
        host.tap("storage_add_car_name_layout");
        // Each step waits for its text to show before tapping it, since each list loads only after
        // the previous tap.
        for (String step : new String[] {"奥迪", "A6L", "2024款", "2024款 45 TFSI 臻选动感型"}) {
            assertTrue(host.describe(), host.shows(step, PATIENCE));
            host.tap(step);
        }
        assertTrue(host.await(() -> host.current() instanceof StorageAddCarActivity, PATIENCE));
        host.tap("storage_add_car_color_layout");
        host.tap("冰川白");
        host.tap("storage_add_car_ok");
        // 45.98万元 is 459,800 yuan, shown for the chosen model and colour.
        assertTrue(host.texts(), host.shows("storage_apply_list_price: 45.98万元", PATIENCE));
        host.tap("storage_apply_list_ok");
        // The address screen starts with this area already filled in, so only the street address
        // is typed.
        assertTrue(host.texts(), host.shows("北京市 北京市 海淀区", PATIENCE));
        host.type("storage_apply_address_address_et", "中关村大街1号");
        host.tap("storage_apply_address_ok");
        // 确定 confirms the dialog that follows storage_apply_address_ok; the application is posted
        // only after that.
        host.tap("确定");
        assertTrue(host.texts(), host.await(() -> host.current() instanceof StorageListActivity
                && host.texts().contains("冰川白  星河汽贸  发起铺车入库申请"), PATIENCE));
        List<JsonObject> applications = BackendServer.get().data().table("distributions");
        JsonObject posted = applications.get(applications.size() - 1);
        // The newest distributions row is taken as the posted application, and its street address
        // is checked.
        assertEquals("中关村大街1号", Data.str(posted, "toAddress"));

        host.tap("冰川白  星河汽贸  发起铺车入库申请");
        assertTrue(host.await(() -> host.current() instanceof StorageDetailActivity, PATIENCE));
        assertTrue(host.texts(), host.shows("sales_detail_revoke: 撤销", PATIENCE));
        host.tap("sales_detail_msg");
        assertTrue(host.texts(), host.shows("交车地区：北京市 北京市 海淀区", PATIENCE));
        assertTrue(host.texts(), host.shows("交车地址：中关村大街1号", PATIENCE));
        host.tap("sales_detail_revoke");
        host.type("old_form_remark", "客户取消");
        host.tap("old_form_submit");
        // After the revoke, the list must be current and no longer contain the car.
        assertTrue(host.await(() -> host.current() instanceof StorageListActivity && !host.texts().contains("冰川白"), PATIENCE));
        // A revoked application carries status 32.
        assertEquals(32, Data.lng(posted, "status"));
        // The revoked list shows the row together with the reason typed in old_form_remark.
        host.tap("storage_list_revoke");
        assertTrue(host.texts(), host.shows("冰川白  星河汽贸  撤销：客户取消", PATIENCE));
    }
}
