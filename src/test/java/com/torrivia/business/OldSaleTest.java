/*
 * Signs in as 13900000003 and runs the sale flow: the list, choosing a car, the customer step with
 * its area picker, the price step, confirming, and then revoking from the detail screen. Each
 * stage is checked both on screen and in the oldSales and oldWarehouseCars tables. The second test
 * checks that a bad phone number stops the customer step before the price step.
 */
package com.torrivia.business;

import static com.torrivia.business.OldCarSourceTest.PATIENCE;
import static com.torrivia.business.OldCarSourceTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivia.business.sale.SaleConfirmOrderActivity;
import com.torrivia.business.sale.SaleCustomerActivity;
import com.torrivia.business.sale.SaleDetailActivity;
import com.torrivia.business.sale.SaleListActivity;
import com.torrivia.business.sale.SelectSaleCarActivity;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;

/** Older version: a franchisee's sales; a new sale in three steps, listed, its detail, revoked. */
@RunWith(HostRunner.class)
public class OldSaleTest {
    /**
     * The car's display text, used both to pick it when adding the sale and to open the new sale
     * from the list.
     */
    private static final String CAR = "宝马5系 2024款 530Li 领先型";

    @Test
    public void newSaleIsPostedListedAndRevokedFromItsDetail() {
        Host host = signedIn("13900000003");
        host.open(SaleListActivity.class.getName(), Map.of());
        // An existing sale must already be listed before a new one is added.
        assertTrue(host.describe(), host.shows("LFV3A28W5R3000004", PATIENCE));
        host.tap("sale_list_add");
        assertTrue(host.await(() -> host.current() instanceof SelectSaleCarActivity, PATIENCE));
        assertTrue(host.describe(), host.shows(CAR, PATIENCE));
        host.tap(CAR);
        host.tap("select_sale_car_next");
        assertTrue(host.await(() -> host.current() instanceof SaleCustomerActivity, PATIENCE));
        host.type("sale_customer_name", "钱多多");
        host.type("sale_customer_phone", "13912345678");
        host.type("sale_customer_idcard", "330203199001011234");
        host.tap("sale_customer_address_layout");
        // The area picker takes province, city and district in that order and is confirmed with
        // 确定.
        host.tap("浙江省");
        host.tap("宁波市");
        host.tap("鄞州区");
        host.tap("确定");
        host.type("sale_customer_address_et", "中山东路1号");
        host.tap("sale_customer_next");
        // sale_customer_next is tapped twice: once to leave the customer fields and once after the
        // price is typed.
        host.type("sale_customer_price", "480000");
        host.tap("sale_customer_next");
        assertTrue(host.await(() -> host.current() instanceof SaleConfirmOrderActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("浙江省 宁波市 鄞州区", PATIENCE));
        host.tap("sale_confirm_order_ok");
        assertTrue(host.await(() -> host.current() instanceof SaleListActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("LBV5S3102RSA00002", PATIENCE));

        Data data = BackendServer.get().data();
        List<JsonObject> sales = data.table("oldSales");
        JsonObject sale = sales.get(sales.size() - 1);
        // The typed 480000 is stored as 48000000, that is 480000 × 100.
        assertEquals(48000000, Data.lng(sale, "invoiceAmount"));
        assertEquals("鄞州区", Data.str(sale.getAsJsonObject("annexeInfo"), "customerAreaName"));
        // The chosen warehouse car W2 must have sellStatus 2 once sold; after the revoke it must
        // be back to 1.
        assertEquals(2, Data.lng(data.byId("oldWarehouseCars", "W2"), "sellStatus"));

        host.tap(CAR);
        assertTrue(host.await(() -> host.current() instanceof SaleDetailActivity, PATIENCE));
        // The detail joins the customer's name and phone with two spaces.
        assertTrue(host.describe(), host.shows("钱多多  13912345678", PATIENCE));
        host.tap("sales_detail_msg");
        assertTrue(host.describe(), host.shows("浙江省 宁波市 鄞州区", PATIENCE));
        host.tap("sales_detail_revoke");
        assertTrue(host.await(() -> host.current() instanceof RevokeActivity, PATIENCE));
        host.type("old_form_remark", "客户改期");
        host.tap("old_form_submit");
        assertTrue(host.await(() -> host.current() instanceof SaleListActivity, PATIENCE));
        // After the revoke, the sale row's status is expected to be 32.
        assertEquals(32, Data.lng(sale, "status"));
        assertEquals(1, Data.lng(data.byId("oldWarehouseCars", "W2"), "sellStatus"));
        // The new sale's VIN must drop out of the list after the revoke.
        assertTrue(host.await(() -> !host.describe().contains("LBV5S3102RSA00002"), PATIENCE));
    }

    @Test
    public void customerStepStopsAtAWrongPhone() {
        Host host = signedIn("13900000003");
        host.open(SaleCustomerActivity.class.getName(), Map.of());
        host.type("sale_customer_name", "钱多多");
        host.type("sale_customer_phone", "12345");
        host.tap("sale_customer_next");
        assertTrue(host.describe(), host.shows("请输入正确的手机号", PATIENCE));
        // The price-step label must never appear, which shows the flow stopped at the phone check.
        assertFalse(host.describe().contains("开票金额"));
    }
}
