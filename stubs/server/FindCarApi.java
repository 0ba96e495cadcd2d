// Backend stand-in, part of stubs/server: car-wanted requests (table findCars, status 1 open, 2
// closed) and the stores' quotes on them (table quotes): the list with its brand and province
// filters, publishing, detail, closing, quoting, the caller's own requests and quotes, and the
// colours offered for a model (the car-source colours, table carColors).
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class FindCarApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String BASE = "/api/store/v1/store/findCar/";
    private static final String[] QUOTE = {"provinceId", "cityId", "quotation", "deposit", "effectiveDate",
            "selfLiftingDistance", "storeWarranty", "invoiceType", "invoice", "formalities", "pickupCarDemand", "remark"};

    private FindCarApi() {}

    static void register(BackendServer s) {
        s.route("GET", BASE + "list", FindCarApi::list)
                .route("GET", BASE + "brandList", FindCarApi::brandList)
                .route("GET", BASE + "provinceList", FindCarApi::provinceList)
                .route("POST", BASE + "add", FindCarApi::add)
                .route("GET", BASE + "detail/{id}", FindCarApi::detail)
                .route("PUT", BASE + "close/{id}", FindCarApi::close)
                .route("POST", BASE + "quote", FindCarApi::quote)
                .route("GET", BASE + "ownList", FindCarApi::ownList)
                .route("GET", BASE + "quoteDetail/{id}", FindCarApi::quoteDetail)
                .route("GET", "/api/car/v1/model/modelColor", r -> colors(r, "Outer"))
                .route("GET", "/api/car/v1/model/interiorModelColor", r -> colors(r, "Inner"));
    }

    /**
     * PageList of FindCarListBean, newest first. type 1: open requests, 2: closed ones, else all;
     * brandId and provinceId filter when not empty.
     */
    static Object list(Req r) {
        Data d = r.data;
        int type = r.intParam("type", 0);
        String brandId = r.param("brandId", null), provinceId = r.param("provinceId", null);
        JsonObject viewer = Api.storeOf(d, r.optUser());
        List<JsonObject> rows = d.where("findCars", f -> (type != 1 && type != 2 || lng(f, "status") == type)
                && (brandId == null || brandId.equals(str(f, "brandId")))
                && (provinceId == null || provinceId.equals(str(f, "provinceId"))));
        return page(rows, r, str(viewer, "id"));
    }

    /** PageList of FindCarListBean: type 1 the caller's requests, 2 those the caller quoted on. */
    static Object ownList(Req r) {
        Data d = r.data;
        JsonObject u = r.user();
        String me = str(u, "id");
        boolean quoted = r.intParam("type", 1) == 2;
        List<JsonObject> rows = d.where("findCars", f -> quoted
                ? !d.where("quotes", q -> str(f, "id").equals(str(q, "findCarId")) && me.equals(str(q, "userId"))).isEmpty()
                : me.equals(str(f, "uid")));
        return page(rows, r, str(u, "storeId"));
    }

    static JsonObject page(List<JsonObject> rows, Req r, String viewerStoreId) {
        rows.sort(Comparator.comparing((JsonObject f) -> str(f, "createdTime")).reversed());
        return BackendServer.page(rows, r, f -> view(r.data, f, viewerStoreId));
    }

    /** FindCarListBean fields of a request, as the store viewerStoreId (may be null) sees it. */
    static JsonObject view(Data d, JsonObject f, String viewerStoreId) {
        JsonObject v = f.deepCopy();
        v.remove("status");
        JsonObject buyer = d.byId("users", str(f, "uid"));
        v.addProperty("brand", str(d.byId("brands", str(f, "brandId")), "name"));
        v.addProperty("province", str(d.byId("provinces", str(f, "provinceId")), "regionName"));
        v.addProperty("userName", str(buyer, "nickname"));
        v.addProperty("headImg", str(buyer, "avatarImagePath"));
        v.addProperty("userImg", str(buyer, "avatarImagePath"));
        List<JsonObject> quotes = quotesOf(d, f);
        v.addProperty("quoteNum", quotes.size());
        boolean quoted = viewerStoreId != null && quotes.stream().anyMatch(q -> viewerStoreId.equals(str(q, "storeId")));
        v.addProperty("mark", quoted ? "已报价" : "");
        v.addProperty("intervalTime", Api.ago(str(f, "createdTime")));
        v.addProperty("createdTime", millis(str(f, "createdTime")));
        return v;
    }

    /** ClueBrandListBean list, by initial letter and pinyin. */
    static Object brandList(Req r) {
        List<JsonObject> brands = r.data.where("brands", b -> true);
        brands.sort(Comparator.comparing((JsonObject b) -> str(b, "letters")).thenComparing(b -> str(b, "py")));
        return Api.map(brands, b -> Api.pick(b, "id", "name", "logo", "letters", "py", "createdTime"));
    }

    /** ClueProvinceListBean list, by region code. */
    static Object provinceList(Req r) {
        List<JsonObject> provinces = r.data.where("provinces", p -> true);
        provinces.sort(Comparator.comparing((JsonObject p) -> str(p, "id")));
        return Api.map(provinces, p -> Api.pick(p, "id", "regionName"));
    }

    /** ReleaseFindCarBean in: a new open request of the caller; its id out (the urgent fee's productId). */
    static Object add(Req r) {
        Data d = r.data;
        JsonObject in = r.json().getAsJsonObject(), u = r.user();
        JsonObject series = d.byId("series", str(in, "seriesId")), model = d.byId("models", str(in, "modelId"));
        JsonObject city = d.byId("cities", str(in, "cityId"));
        if (model == null || city == null) throw new ApiError("400", "请选择车型和上牌地区");
        JsonObject f = Api.pick(in, "brandId", "seriesId", "modelId", "provinceId", "cityId", "carOuterColor",
                "carInnerColor", "effectiveDate", "remark");
        f.addProperty("uid", str(u, "id"));
        f.addProperty("series", str(series, "name"));
        f.addProperty("model", str(model, "name"));
        f.addProperty("city", str(city, "name"));
        f.addProperty("officialPrice", str(model, "price"));
        f.addProperty("isUrgent", 0); // urgent once its fee is paid (OrderApi)
        f.addProperty("status", 1);
        f.addProperty("createdTime", LocalDateTime.now().format(TIME));
        return str(d.insert("findCars", f), "id");
    }

    /** SeekCarDetailBean: the request with its poster and the quotes on it, as the caller sees it. */
    static Object detail(Req r) {
        Data d = r.data;
        JsonObject f = request(r), viewer = r.optUser();
        String me = str(viewer, "id"), storeId = str(viewer, "storeId");
        JsonObject v = view(d, f, storeId), poster = d.byId("users", str(f, "uid"));
        boolean mine = str(f, "uid").equals(me);
        v.addProperty("isClosed", lng(f, "status") == 2 ? 1 : 0);
        v.addProperty("isMyself", mine);
        v.addProperty("isSelfPush", mine || storeId != null && storeId.equals(str(poster, "storeId")));
        v.addProperty("storeName", str(Api.storeOf(d, poster), "name"));
        v.addProperty("mobileSensitive", masked(str(poster, "mobile")));
        v.addProperty("region", region(d, f));
        JsonObject own = quotesOf(d, f).stream().filter(q -> storeId != null && storeId.equals(str(q, "storeId")))
                .findFirst().orElse(null);
        v.addProperty("isQuote", own != null);
        v.addProperty("quoteId", str(own, "id"));
        List<JsonObject> quotes = quotesOf(d, f);
        quotes.sort(Comparator.comparing((JsonObject q) -> str(q, "createdTime")).reversed());
        v.add("quotesList", Api.map(quotes, q -> {
            JsonObject o = new JsonObject();
            o.addProperty("quoteId", str(q, "id"));
            o.addProperty("storeName", str(d.byId("stores", str(q, "storeId")), "name"));
            o.addProperty("createdTime", millis(str(q, "createdTime")));
            o.addProperty("showDetail", mine || storeId != null && storeId.equals(str(q, "storeId")));
            return o;
        }));
        return v;
    }

    /** The poster closes their open request. */
    static Object close(Req r) {
        JsonObject f = request(r);
        if (!str(f, "uid").equals(str(r.user(), "id"))) throw new ApiError("403", "只能关闭自己的寻车");
        f.addProperty("status", 2);
        return null;
    }

    /** A quote of the caller's entered store on an open request of someone else; its id out. */
    static Object quote(Req r) {
        Data d = r.data;
        JsonObject in = r.json().getAsJsonObject(), u = r.user(), store = Api.storeOf(d, u);
        if (store == null || lng(store, "status") != 1) throw new ApiError("400", "请先入驻门店");
        JsonObject f = d.byId("findCars", str(in, "findCarBasicId"));
        if (f == null || lng(f, "status") != 1) throw new ApiError("400", "寻车已关闭");
        if (str(f, "uid").equals(str(u, "id"))) throw new ApiError("400", "不能给自己的寻车报价");
        if (quotesOf(d, f).stream().anyMatch(q -> str(store, "id").equals(str(q, "storeId")))) {
            throw new ApiError("400", "门店已报价");
        }
        JsonObject q = Api.pick(in, QUOTE);
        q.add("findCarId", f.get("id"));
        q.addProperty("storeId", str(store, "id"));
        q.addProperty("userId", str(u, "id"));
        q.addProperty("createdTime", LocalDateTime.now().format(TIME));
        return str(d.insert("quotes", q), "id");
    }

    /** MyOfferDetailBean: a quote with its request, for the quoting store or the request's poster. */
    static Object quoteDetail(Req r) {
        Data d = r.data;
        JsonObject q = d.byId("quotes", r.path("id")), u = r.user();
        JsonObject f = q == null ? null : d.byId("findCars", str(q, "findCarId"));
        if (f == null) throw new ApiError("404", "报价不存在");
        if (!str(q, "storeId").equals(str(u, "storeId")) && !str(f, "uid").equals(str(u, "id"))) {
            throw new ApiError("403", "无权查看该报价");
        }
        JsonObject v = Api.pick(f, "uid", "series", "model", "city", "officialPrice");
        for (String k : QUOTE) if (q.has(k)) v.add(k, q.get(k));
        JsonObject poster = d.byId("users", str(f, "uid")), store = d.byId("stores", str(q, "storeId"));
        v.add("id", q.get("id"));
        v.addProperty("storeId", str(store, "id"));
        v.addProperty("stroreName", str(store, "name"));
        v.addProperty("createdTime", millis(str(q, "createdTime")));
        v.addProperty("region", region(d, q));
        v.addProperty("userName", str(poster, "nickname"));
        v.addProperty("userImg", str(poster, "avatarImagePath"));
        v.addProperty("mobileSensitive", masked(str(poster, "mobile")));
        return v;
    }

    /** The labels of the car-source colours of that kind (Outer or Inner). */
    static Object colors(Req r, String kind) {
        List<String> out = new java.util.ArrayList<>();
        r.data.where("carColors", c -> kind.equals(str(c, "kind"))).forEach(c -> out.add(str(c, "label")));
        return out;
    }

    static JsonObject request(Req r) {
        JsonObject f = r.data.byId("findCars", r.path("id"));
        if (f == null) throw new ApiError("404", "寻车不存在");
        return f;
    }

    static List<JsonObject> quotesOf(Data d, JsonObject f) {
        return d.where("quotes", q -> str(f, "id").equals(str(q, "findCarId")));
    }

    /** "省 市" of a row's provinceId and cityId (just the city when they are named alike). */
    static String region(Data d, JsonObject row) {
        String province = str(d.byId("provinces", str(row, "provinceId")), "regionName");
        String city = str(d.byId("cities", str(row, "cityId")), "name");
        return province == null || province.equals(city) ? city : city == null ? province : province + " " + city;
    }

    static String masked(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static String millis(String time) {
        return time == null ? null
                : String.valueOf(LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }
}
