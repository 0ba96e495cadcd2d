// Backend stand-in, part of stubs/server: a store's marketing activities (table marketingActivities,
// listed by Api.marketingList) and its customer leads (table clues; the filter and edit choices in
// table clueDict). A store's owner sees all its leads; a member sees those handed to them (uid).
// A lead costs LEAD_PRICE fen.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class MarketingApi {
    private static final long LEAD_PRICE = 10000;
    private static final String[] ACTIVITY = {"name", "brandId", "brandName", "seriesId", "seriesName", "modelId", "modelName",
            "provinceId", "province", "cityId", "city", "beginTime", "endTime", "content", "contentType", "throwType",
            "targetClueNum", "price", "remark"};
    private static final String[] LEAD = {"name", "phone", "status", "expectedPurchaseTime", "purposeBrandId", "purposeBrand",
            "purposeSeriesId", "purposeSeries", "purposeModelId", "purposeModel"};

    private MarketingApi() {}

    static void register(BackendServer s) {
        String m = "/api/store/v1/store/marketingActivity/", c = "/api/clue/v1/particleStore/";
        s.route("GET", m + "price", MarketingApi::price)
                .route("GET", m + "detail/{id}", MarketingApi::detail)
                .route("POST", m + "addOrUpdate", MarketingApi::save)
                .route("GET", c + "clueList", MarketingApi::clues)
                .route("GET", c + "particleStore/number", MarketingApi::number)
                .route("GET", c + "dict", MarketingApi::dict)
                .route("POST", c + "distribute", MarketingApi::distribute)
                .route("GET", c + "cluePhone/{id}", MarketingApi::phone)
                .route("GET", c + "getInfo/{id}", r -> info(r.data, lead(r, r.path("id"))))
                .route("PUT", c + "updateUser/{id}", MarketingApi::update);
    }

    /** The estimated price in fen of num leads; empty without a number. */
    static Object price(Req r) {
        String num = r.param("num", "");
        return num.isEmpty() ? "" : String.valueOf(Long.parseLong(num) * LEAD_PRICE);
    }

    /** CustomersListBean of an activity of the caller's store. */
    static Object detail(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u), a = r.data.byId("marketingActivities", r.path("id"));
        if (a == null || store == null || !str(store, "id").equals(str(a, "storeId"))) throw new ApiError("400", "活动不存在");
        return Api.marketingView(r.data, a, u, store);
    }

    /** ReleaseMarketingBean in: a new unpaid activity of the caller's entered store, or its own one changed. */
    static Object save(Req r) {
        JsonObject in = r.json().getAsJsonObject(), u = r.user(), store = Api.storeOf(r.data, u);
        if (store == null || lng(store, "status") != 1) throw new ApiError("400", "请先入驻门店");
        JsonObject a;
        if (str(in, "id") != null) {
            a = r.data.byId("marketingActivities", str(in, "id"));
            if (a == null || !str(store, "id").equals(str(a, "storeId"))) throw new ApiError("400", "活动不存在");
        } else {
            a = r.data.insert("marketingActivities", new JsonObject());
            a.addProperty("storeId", str(store, "id"));
            a.addProperty("status", 0);
            a.addProperty("state", 2);
            a.addProperty("creatorId", str(u, "id"));
            a.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
        }
        EnterApi.copy(in, a, ACTIVITY);
        if ("".equals(str(a, "targetClueNum"))) a.remove("targetClueNum"); // a number: empty is no value
        return str(a, "id");
    }

    /** The leads of the caller's store that the caller sees. */
    static List<JsonObject> visible(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u);
        if (store == null) throw new ApiError("400", "您还没有加入门店");
        boolean owner = str(u, "id").equals(str(store, "ownerId"));
        return r.data.where("clues", c -> str(store, "id").equals(str(c, "storeId")) && (owner || str(u, "id").equals(str(c, "uid"))));
    }

    static JsonObject lead(Req r, String id) {
        return visible(r).stream().filter(c -> id.equals(str(c, "id"))).findFirst().orElseThrow(() -> new ApiError("400", "线索不存在"));
    }

    /** ListBean of MyCustomersBean, newest first, filtered by the screen dialog's choices and the activity. */
    static Object clues(Req r) {
        String channel = r.param("channelId", ""), uid = r.param("userStatus", ""), distributed = r.param("distributeStatus", "");
        String time = r.param("expectedPurchaseTime", "不限"), marketing = r.param("marketingId", "");
        List<JsonObject> rows = new ArrayList<>(visible(r));
        rows.removeIf(c -> !channel.isEmpty() && !channel.equals(str(c, "channel"))
                || !uid.isEmpty() && !uid.equals(str(c, "uid"))
                || !distributed.isEmpty() && distributed.equals("1") != (str(c, "uid") != null)
                || !time.equals("不限") && !time.equals(str(c, "expectedPurchaseTime"))
                || !marketing.isEmpty() && !marketing.equals(str(c, "marketingId")));
        rows.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "createdTime")).reversed());
        String me = str(r.user(), "id");
        boolean owner = me.equals(str(Api.storeOf(r.data, r.user()), "ownerId"));
        return BackendServer.page(rows, r, c -> {
            JsonObject v = c.deepCopy();
            String phone = str(c, "phone");
            v.addProperty("phoneSen", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            v.addProperty("status", label(r.data, "status", str(c, "status")));
            v.addProperty("channelName", label(r.data, "channel", str(c, "channel")));
            v.addProperty("brandSeries", str(c, "purposeBrand") + " " + str(c, "purposeSeries"));
            v.addProperty("expectedStr", "预计" + str(c, "expectedPurchaseTime") + "购车");
            v.addProperty("address", str(c, "provinceName") + str(c, "cityName") + str(c, "areaName"));
            v.addProperty("isShown", owner && !me.equals(str(c, "uid")));
            v.addProperty("isDistribute", str(c, "uid") != null);
            v.addProperty("newTime", System.currentTimeMillis() - lng(c, "createdTime") < 86_400_000L);
            return v;
        });
    }

    /** MyCustomersNumBean: today's new leads; the filter shows for the owner. */
    static Object number(Req r) {
        JsonObject out = new JsonObject();
        long day = System.currentTimeMillis() - 86_400_000L;
        out.addProperty("clueCount", visible(r).stream().filter(c -> lng(c, "createdTime") > day).count());
        out.addProperty("isShown", str(r.user(), "id").equals(str(Api.storeOf(r.data, r.user()), "ownerId")));
        return out;
    }

    /** ClueScreenBean: the lists of clueDict, and the store's members to filter by. */
    static Object dict(Req r) {
        JsonObject out = new JsonObject();
        for (String kind : new String[] {"clueTime", "channel", "distribute", "status"})
            out.add(kind, Api.map(r.data.where("clueDict", d -> kind.equals(str(d, "kind"))), d -> Api.pick(d, "id", "value")));
        JsonArray users = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("value", "全部");
        users.add(all);
        JsonObject store = Api.storeOf(r.data, r.user());
        if (store != null) StaffApi.members(r.data, store).forEach(u -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(u, "id"));
            o.addProperty("value", str(u, "nickname"));
            users.add(o);
        });
        out.add("user", users);
        return out;
    }

    static String label(Data d, String kind, String id) {
        JsonObject row = d.where("clueDict", x -> kind.equals(str(x, "kind")) && Objects.equals(id, str(x, "id"))).stream().findFirst().orElse(null);
        return str(row, "value");
    }

    /** DistributeBean: the owner hands the leads to the members, in turn. */
    static Object distribute(Req r) {
        JsonObject in = r.json().getAsJsonObject(), store = Api.storeOf(r.data, r.user());
        if (store == null || !str(r.user(), "id").equals(str(store, "ownerId"))) throw new ApiError("400", "只有店长可以分发线索");
        JsonArray ids = in.getAsJsonArray("clueIds"), uids = in.getAsJsonArray("uid");
        for (int i = 0; i < ids.size(); i++) lead(r, ids.get(i).getAsString()).add("uid", uids.get(i % uids.size()));
        return "";
    }

    /** The lead's phone for a call, counted as a follow-up. */
    static Object phone(Req r) {
        JsonObject c = lead(r, r.path("id"));
        c.addProperty("followUp", lng(c, "followUp") + 1);
        return str(c, "phone");
    }

    /** EditClueBean of a lead. */
    static JsonObject info(Data d, JsonObject c) {
        JsonObject v = Api.pick(c, "id");
        for (String f : LEAD) v.add(f, c.get(f));
        v.addProperty("statusText", label(d, "status", str(c, "status")));
        return v;
    }

    /** EditClueBean in: the lead's name, phone, state, wish and car changed. */
    static Object update(Req r) {
        JsonObject c = lead(r, r.path("id"));
        EnterApi.copy(r.json().getAsJsonObject(), c, LEAD);
        return "";
    }
}
