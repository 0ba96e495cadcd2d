// Backend stand-in, part of stubs/server: the factory-car orders of FactoryApi (table orders: state
// 0 awaiting payment, 1 in progress, 2 done, 3 cancelled, 4 deleted) moved on by the store, with
// their payment certificate; and paying: orders for a business (table payOrders: businessType 1 a
// marketing activity, 2 the urgent fee of a car-wanted request; state 0 unpaid, 1 paid), the pay
// types (payTypes), and pay orders (payments) whose trades PayService keeps.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OrderApi {
    private static final String MERCHANT_KEY = "backend-stand-in-merchant-key";
    private static final long URGENT_FEE = 10000;

    private OrderApi() {}

    static void register(BackendServer s) {
        String p = "/api/store/v1/store/";
        s.route("PUT", p + "carSourceOrder/update/{id}/{state}", OrderApi::update)
                .route("GET", p + "carSourceOrder/detail/{id}", OrderApi::detail)
                .route("PUT", p + "carSourceOrder/upload/certificate", OrderApi::certificate)
                .route("POST", p + "order/createOrder", OrderApi::createOrder)
                .route("GET", "/api/pay/pay/source", r -> r.data.table("payTypes"))
                .route("POST", p + "order/orderPrePay", OrderApi::prePay)
                .route("GET", p + "order/payInfo/{sn}", OrderApi::payInfo);
    }

    /** The caller's store's order. */
    static JsonObject order(Req r, String id) {
        JsonObject store = Api.storeOf(r.data, r.user()), o = r.data.byId("orders", id);
        if (o == null || store == null || !str(store, "id").equals(str(o, "storeId")) || lng(o, "state") == 4)
            throw new ApiError("400", "订单不存在");
        return o;
    }

    /** Cancel (3) an order not yet done, or delete (4) a cancelled one. */
    static Object update(Req r) {
        JsonObject o = order(r, r.path("id"));
        long state = lng(o, "state"), to = Long.parseLong(r.path("state"));
        if (to == 3 && state <= 1) o.addProperty("cancelTime", String.valueOf(System.currentTimeMillis()));
        else if (!(to == 4 && state == 3)) throw new ApiError("400", "订单当前状态不能进行此操作");
        o.addProperty("state", to);
        return "ok";
    }

    /** OrderMsgBean. */
    static Object detail(Req r) {
        JsonObject o = order(r, r.path("id")), out = new JsonObject(), v = o.deepCopy();
        v.remove("configs");
        out.add("carSourceOrder", v);
        out.add("carSourceOrderConfigList", o.get("configs"));
        return out;
    }

    /** The payment certificate of an order awaiting payment or in progress; it is then in progress. */
    static Object certificate(Req r) {
        JsonObject o = order(r, r.param("id", null));
        String url = r.param("pictureUrl", null);
        if (url == null) throw new ApiError("400", "请上传付款凭证");
        if (lng(o, "state") > 1) throw new ApiError("400", "订单当前状态不能上传凭证");
        o.addProperty("electronicCertificates", url);
        o.addProperty("state", 1);
        o.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
        return "ok";
    }

    /** An order paying for a marketing activity of the caller's store; its id out. */
    static Object createOrder(Req r) {
        JsonObject in = r.json().getAsJsonObject(), store = Api.storeOf(r.data, r.user());
        JsonObject a = r.data.byId("marketingActivities", str(in, "businessId"));
        if (lng(in, "businessType") != 1 || a == null || store == null || !str(store, "id").equals(str(a, "storeId")))
            throw new ApiError("400", "活动不存在");
        if (lng(a, "status") == 1) throw new ApiError("400", "活动已支付");
        return str(newOrder(r, str(a, "id"), 1, lng(a, "price")), "id");
    }

    static JsonObject newOrder(Req r, String businessId, long type, long amount) {
        JsonObject o = new JsonObject();
        o.addProperty("businessId", businessId);
        o.addProperty("businessType", type);
        o.addProperty("amount", amount);
        o.addProperty("state", 0);
        o.addProperty("creator", str(r.user(), "id"));
        return r.data.insert("payOrders", o);
    }

    /**
     * PayOrderBean: a pay order for orderNo (an order made by createOrder, or the caller's car-wanted
     * request for its urgent fee) in the chosen pay type, with what that type's app needs.
     */
    static Object prePay(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        String no = str(in, "orderNo"), type = str(in, "payType");
        JsonObject order = r.data.byId("payOrders", no);
        if (order == null) {
            JsonObject want = r.data.byId("findCars", no);
            if (want == null || !str(r.user(), "id").equals(str(want, "uid"))) throw new ApiError("400", "订单不存在");
            order = r.data.find("payOrders", "businessId", no);
            if (order == null || lng(order, "businessType") != 2) order = newOrder(r, no, 2, URGENT_FEE);
        }
        if (lng(order, "state") == 1) throw new ApiError("400", "订单已支付");
        if (r.data.find("payTypes", "code", type) == null) throw new ApiError("400", "请选择支付方式");
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", str(order, "id"));
        pay.addProperty("payType", type);
        pay = r.data.insert("payments", pay);
        String sn = "PAY" + str(pay, "id") + System.currentTimeMillis();
        pay.addProperty("paymentSn", sn);
        PayService.open(sn);

        JsonObject out = new JsonObject();
        out.addProperty("paymentSn", sn);
        String nonce = Long.toHexString(new Random().nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        switch (type) {
            case "WECHAT_APP" -> {
                JsonObject wx = new JsonObject();
                wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
                wx.addProperty("partnerId", "1900000109");
                wx.addProperty("prepayId", "wx" + sn);
                wx.addProperty("packageValue", "Sign=WXPay");
                wx.addProperty("nonceStr", nonce);
                wx.addProperty("timeStamp", time);
                wx.addProperty("signType", "HMAC-SHA256");
                wx.addProperty("paySign", sign("appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay"
                        + "&partnerid=1900000109&prepayid=wx" + sn + "&timestamp=" + time));
                out.add("wxPayAppOrderResult", wx);
            }
            case "ALIPAY_APP" -> {
                String info = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + sn
                        + "&total_amount=" + lng(order, "amount") / 100.0 + "&timestamp=" + time;
                out.addProperty("aliPayAppResult", info + "&sign=" + sign(info));
            }
            default -> {
                JsonObject lkl = new JsonObject();
                lkl.addProperty("orderId", sn);
                lkl.addProperty("token", sign(sn));
                lkl.addProperty("xcxUsername", "gh_lakala_pay");
                lkl.addProperty("xcxReqpath", "pages/pay/index");
                out.add("lakalaPayOrderResult", lkl);
            }
        }
        return out;
    }

    /** The pay order's state as the pay service tells it; once paid, the order and its business are paid. */
    static Object payInfo(Req r) {
        JsonObject pay = r.data.find("payments", "paymentSn", r.path("sn"));
        if (pay == null) throw new ApiError("400", "支付单不存在");
        String state = PayService.state(str(pay, "paymentSn"));
        if ("SUCCESS".equals(state) && !"SUCCESS".equals(str(pay, "state"))) {
            JsonObject order = r.data.byId("payOrders", str(pay, "orderId"));
            order.addProperty("state", 1);
            order.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
            if (lng(order, "businessType") == 1) r.data.byId("marketingActivities", str(order, "businessId")).addProperty("status", 1);
            else r.data.byId("findCars", str(order, "businessId")).addProperty("isUrgent", 1);
        }
        pay.addProperty("state", state);
        return state;
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MERCHANT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
