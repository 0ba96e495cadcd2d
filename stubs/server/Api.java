// Backend stand-in for the app's HTTPS API, used by the launcher and the tests: the endpoints.
// register() fills the route table; each handler reads and changes the tables of Data and returns
// the envelope's data in the field names of the app's beans (com.torrivia.entity.*).
package server;

import static server.Data.bool;
import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.Req;

public final class Api {
    /** The server's secret for IM user signatures. */
    static final String IM_SECRET = "backend-stand-in-im-secret";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> SOURCE_TYPES = Map.of("1", "门店", "2", "厂商", "3", "个人");
    private static final Map<String, String> ACTIVITY_STATES =
            Map.of("1", "待投放", "2", "投放中", "3", "已暂停", "4", "已完结", "5", "已拒绝", "6", "待审核");
    private static final Map<String, String> THROW_TYPES = Map.of("1", "群内", "2", "自拓", "3", "销售重线", "4", "重复客户", "5", "入客候补");

    private Api() {}

    static void register(BackendServer s) {
        AuthApi.register(s);
        OldApi.register(s);
        EnterApi.register(s);
        StaffApi.register(s);
        CarDetailApi.register(s);
        FactoryApi.register(s);
        CatalogApi.register(s);
        MarketingApi.register(s);
        FindCarApi.register(s);
        OrderApi.register(s);
        OldTradeApi.register(s); // before OldStockApi: warehouseCar/saleable, not warehouseCar/{id}
        OldStoreApi.register(s);
        OldStockApi.register(s);
        s.route("GET", "/api/store/v1/store/homePage", Api::homePage)
                .route("GET", "/api/store/v1/storeUser/userStatus", Api::userStatus)
                .route("GET", "/api/customer/v1/user", Api::userInfo)
                .route("GET", "/api/notify/imUser/getUserSig", r -> userSig(str(r.user(), "id")))
                .route("GET", "/api/store/v1/store/marketingActivity/app/list/{status}", Api::marketingList);
        MessageApi.register(s);
        UserApi.register(s);
        OldAgentApi.register(s);
    }

    /** FirstBean: the caller's entered store and its counts, the cars on sale, top brands, makers. */
    static Object homePage(Req r) {
        Data d = r.data;
        JsonObject store = storeOf(d, r.optUser());
        if (store != null && lng(store, "status") != 1) store = null;
        JsonObject out = new JsonObject();
        out.addProperty("storeName", store == null ? null : str(store, "name"));
        out.add("storeStatisticDataVO", store == null ? null : storeCounts(d, str(store, "id")));

        List<JsonObject> cars = d.where("cars", c -> lng(c, "status") == 1);
        cars.sort(Comparator.comparing((JsonObject c) -> str(c, "createdTime")).reversed());
        out.add("carSourceVOPage", BackendServer.page(cars, r, c -> carView(d, c)));

        List<JsonObject> brands = d.where("brands", b -> true);
        brands.sort(Comparator.comparingLong((JsonObject b) -> lng(b, "browseCount")).reversed());
        out.add("browseBrandVOList", map(brands.subList(0, Math.min(8, brands.size())), b -> pick(b, "id", "logo", "name")));

        JsonArray makers = new JsonArray();
        JsonArray ids = store == null ? null : store.getAsJsonArray("factoryIds");
        for (JsonObject f : d.table("factories")) {
            if (ids == null || ids.isEmpty() || ids.contains(f.get("id"))) makers.add(pick(f, "id", "name", "brandPicture"));
        }
        out.add("hostFactoryVOList", makers);
        return out;
    }

    /** FirstNumBean, counted from the store's cars. */
    static JsonObject storeCounts(Data d, String storeId) {
        List<JsonObject> cars = d.where("cars", c -> storeId.equals(str(c, "storeId")));
        JsonObject n = new JsonObject();
        n.addProperty("currentShelfNum", String.valueOf(cars.stream().filter(c -> lng(c, "status") == 1).count()));
        n.addProperty("totalSaleNum", String.valueOf(cars.stream().filter(c -> lng(c, "status") == 2).count()));
        n.addProperty("dataLibraryNum", String.valueOf(cars.size()));
        n.addProperty("financingNum", String.valueOf(cars.stream().filter(c -> bool(c, "financing")).count()));
        return n;
    }

    /** FirstCarBean: the stored car with the names of its brand, store, province and maker. */
    static JsonObject carView(Data d, JsonObject c) {
        JsonObject v = pick(c, "id", "seriesId", "brandId", "modelId", "carSourceType", "storeId", "carSourceLabel",
                "provinceId", "city", "cityId", "guidePrice", "storePrice", "carOuterColor", "carInnerColor", "remark",
                "carSourcePictures", "seriesName", "modelName", "factoryId", "publishPhone");
        v.addProperty("carSourceTypeName", SOURCE_TYPES.get(str(c, "carSourceType")));
        v.addProperty("brandName", str(d.byId("brands", str(c, "brandId")), "name"));
        v.addProperty("storeName", str(d.byId("stores", str(c, "storeId")), "name"));
        v.addProperty("province", str(d.byId("provinces", str(c, "provinceId")), "regionName"));
        v.addProperty("factoryName", str(d.byId("factories", str(c, "factoryId")), "name"));
        return v;
    }

    /**
     * StoreStateBean: the state of the caller's store (0 pending, 1 entered, 2 rejected), else of
     * their latest request to join one, -1 without either.
     */
    static Object userStatus(Req r) {
        JsonObject store = storeOf(r.data, r.user()), join = EnterApi.joinOf(r.data, str(r.user(), "id"));
        JsonObject out = new JsonObject();
        out.addProperty("storeId", store == null ? null : str(store, "id"));
        out.addProperty("status", store != null ? lng(store, "status") : join == null ? -1 : lng(join, "status"));
        return out;
    }

    /** UserInfoBean of the caller; auditCount = join requests waiting for an owner, messageCount = unread. */
    static Object userInfo(Req r) {
        Data d = r.data;
        JsonObject u = r.user();
        String id = str(u, "id");
        JsonObject store = storeOf(d, u);
        boolean owner = store != null && id.equals(str(store, "ownerId"));
        JsonObject out = pick(u, "id", "nickname", "avatarImagePath", "gender", "signature", "storeRoleId");
        out.addProperty("businessName", store == null ? "" : str(store, "name"));
        out.addProperty("isOwner", owner);
        out.addProperty("auditCount", !owner ? 0
                : d.where("storeUsers", s -> str(store, "id").equals(str(s, "storeId")) && lng(s, "status") == 0).size());
        out.addProperty("messageCount", d.where("messages", m -> id.equals(str(m, "userId")) && !bool(m, "read")).size());
        return out;
    }

    /** The IM signature of a user: HMAC-SHA256 of the user id with the server's secret, Base64. */
    public static String userSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(IM_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(userId.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject storeOf(Data d, JsonObject user) { return d.byId("stores", str(user, "storeId")); }

    /**
     * PageList of CustomersListBean: the caller's store's marketing activities whose pay status is
     * {status} (1 paid, 0 unpaid), newest first; none without a store.
     */
    static Object marketingList(Req r) {
        Data d = r.data;
        JsonObject u = r.user(), store = storeOf(d, u);
        String status = r.path("status");
        List<JsonObject> rows = d.where("marketingActivities", a -> store != null
                && str(store, "id").equals(str(a, "storeId")) && status.equals(str(a, "status")));
        rows.sort(Comparator.comparingLong((JsonObject a) -> lng(a, "createdTime")).reversed());
        return BackendServer.page(rows, r, a -> marketingView(d, a, u, store));
    }

    static JsonObject marketingView(Data d, JsonObject a, JsonObject viewer, JsonObject store) {
        JsonObject v = a.deepCopy();
        v.remove("status");
        v.remove("creatorId");
        StringJoiner provinces = new StringJoiner(",");
        for (String id : String.valueOf(str(a, "provinceId")).split(",")) {
            String name = str(d.byId("provinces", id), "regionName");
            if (name != null) provinces.add(name);
        }
        v.addProperty("province", provinces.toString());
        v.addProperty("brandName", str(d.byId("brands", str(a, "brandId")), "name"));
        v.addProperty("storeName", str(store, "name"));
        v.addProperty("creator", str(d.byId("users", str(a, "creatorId")), "nickname"));
        v.addProperty("stateLabel", ACTIVITY_STATES.get(str(a, "state")));
        v.addProperty("leaveClueNum", String.valueOf(d.where("clues", c -> str(a, "id").equals(str(c, "marketingId"))).size()));
        v.addProperty("throwTypeLabel", THROW_TYPES.get(str(a, "throwType")));
        v.addProperty("isMyself", str(viewer, "id").equals(str(a, "creatorId")));
        v.addProperty("isShopOwner", str(viewer, "id").equals(str(store, "ownerId")));
        return v;
    }

    static JsonArray map(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(view.apply(row)));
        return out;
    }

    /** A new object with just these fields of the row (those it has). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = row.get(f);
            if (e != null) o.add(f, e.deepCopy());
        }
        return o;
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前", or the date for anything older than 30 days. */
    static String ago(String time) {
        if (time == null) return null;
        LocalDateTime t = LocalDateTime.parse(time, TIME);
        Duration d = Duration.between(t, LocalDateTime.now());
        if (d.toMinutes() < 1) return "刚刚";
        if (d.toHours() < 1) return d.toMinutes() + "分钟前";
        if (d.toDays() < 1) return d.toHours() + "小时前";
        if (d.toDays() <= 30) return d.toDays() + "天前";
        return time.substring(0, 10);
    }
}
