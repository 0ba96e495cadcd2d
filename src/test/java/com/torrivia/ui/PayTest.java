/*
 * Starts PayActivity directly with the extras its callers put, chooses the 支付宝支付 option and
 * submits. In the first case the payer leaves an activity unpaid: the backend payment turns
 * NOTPAY, the screen stays on PayActivity, and the activity's status stays 0. In the second case,
 * PayService.payerPays is set and an urgent fee is paid for request 4002: the app reaches
 * PaySuccessActivity, posts a CarSelectResult over EventBus and marks the request urgent.
 * payerPays is static, so it is reset in finally, along with the event subscriber.
 */
package com.torrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.config.CarSelectResult;
import app.util.MmkvHelper;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.pay.PayActivity;
import com.torrivia.pay.PaySuccessActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.BackendServer;
import server.Data;
import server.PayService;

/** Paying, started with the extras its callers put: an activity's detail, an urgent car-wanted request. */
@RunWith(HostRunner.class)
public class PayTest {
    private static final long PATIENCE = 20_000;

    private static Host startedAs(String id, String token) {
        MmkvHelper.getInstance().setUserId(id);
        MmkvHelper.getInstance().setUserToken(token);
        Host host = Host.start();
        assertTrue(host.await(() -> host.current() instanceof MainActivity, PATIENCE));
        return host;
    }

    private static void pay(Host host, Intent intent) {
        // setClass keeps the extras the caller put and only sets the target; the current screen
        // starts it, as a caller would.
        host.current().startActivity(intent.setClass(host.current(), PayActivity.class));
        assertTrue(host.await(() -> host.current() instanceof PayActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("支付宝支付", PATIENCE));
        host.tap("支付宝支付");
        host.tap("pay_sub");
    }

    @Test
    public void activityLeftUnpaid() {
        Host host = startedAs("1001", "token-owner-1001");
        // The price is in hundredths, 200000 for ¥2000.00. The id names activity 5003, as the
        // detail in MarketingTest passes it.
        pay(host, new Intent().putExtra("price", 200000L).putExtra("id", "5003"));
        Data data = BackendServer.get().data();
        // The first payment row reaches NOTPAY once the payment ends without the payer paying.
        assertTrue(host.await(() -> "NOTPAY".equals(Data.str(data.table("payments").get(0), "state")), PATIENCE));
        // A short pause lets any reaction to NOTPAY take place before the screen is checked.
        host.waitFor(500);
        assertTrue(host.describe(), host.current() instanceof PayActivity);
        assertTrue(host.describe(), host.describe().contains("¥2000.00"));
        // Activity 5003's status is still 0 because nothing was paid.
        assertEquals(0, Data.lng(data.byId("marketingActivities", "5003"), "status"));
    }

    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(CarSelectResult event) { seen.add(event.getMessage()); }
    }

    @Test
    public void urgentFeePaidWhenThePayerPays() {
        Host host = startedAs("1002", "token-guest-1002");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Static switch read by the server's payment service. The finally below resets it and
        // unregisters the subscriber even when an assertion fails, so later tests do not inherit
        // them.
        PayService.payerPays = true;
        try {
            pay(host, new Intent().putExtra("price", 10000L).putExtra("productId", "4002"));
            assertTrue(host.describe(), host.await(() -> host.current() instanceof PaySuccessActivity, PATIENCE));
        } finally {
            PayService.payerPays = false;
            EventBus.getDefault().unregister(events);
        }
        // com.pay_success is the message expected from the app once the payment succeeds.
        assertTrue(events.seen.toString(), events.seen.contains("com.pay_success"));
        // The find-car row named by the productId extra, 4002, now has isUrgent 1.
        assertEquals(1, Data.lng(BackendServer.get().data().byId("findCars", "4002"), "isUrgent"));
    }
}
