// Backend stand-in, part of stubs/server: store pages (a store with its cars on or off the shelf),
// the cars of a factory, and ordering them. A car is on the shelf (isShelf 0) while its status is 1,
// else off it (isShelf 1). A car's options are the rows of carSourceConfigs; orders go to table
// orders (state 0 awaiting payment, 1 in progress, 2 done, 3 cancelled), kept per store.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.util.*;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class FactoryApi {
    private FactoryApi() {}

    static void register(BackendServer s) {
        String p = "/api/store/v1/store/";
        s.route("GET", p + "myStoreInfo", r -> storeInfo(r, Api.storeOf(r.data, r.user())))
                .route("GET", p + "detailInfo", r -> storeInfo(r, r.data.byId("stores", r.param("storeId", null))))
                .route("GET", p + "carSource/list", FactoryApi::carList)
                .route("GET", p + "carSource/factoryCarColor/{id}", FactoryApi::colors)
                .route("GET", p + "carSource/config/{id}", r -> Api.map(r.data.where("carSourceConfigs",
                        c -> r.path("id").equals(str(c, "carSourceId"))),
                        c -> Api.pick(c, "carSourceConfigId", "carSourceConfigName", "carSourceConfigPrice")))
                .route("POST", p + "carSourceOrder/add", FactoryApi::addOrder)
                .route("GET", p + "carSourceOrder/list/{status}", FactoryApi::orders);
    }

    static int shelf(JsonObject car) { return lng(car, "status") == 1 ? 0 : 1; }

    static JsonObject carView(Data d, JsonObject car) {
        JsonObject v = Api.carView(d, car);
        v.addProperty("isShelf", shelf(car));
        return v;
    }

    static List<JsonObject> newestCars(Data d, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> cars = d.where("cars", test);
        cars.sort(Comparator.comparing((JsonObject c) -> str(c, "createdTime")).reversed());
        return cars;
    }

    /** StoreMsgBean: the store and a page of its cars in the asked shelf state. */
    static Object storeInfo(Req r, JsonObject store) {
        if (store == null) throw new ApiError("400", "门店不存在");
        int shelf = r.intParam("isShelf", 0);
        JsonObject out = new JsonObject(), s = Api.pick(store, "id", "businessAddress", "headSculpture", "storeTypeId");
        s.addProperty("storeName", str(store, "name"));
        out.add("store", s);
        List<JsonObject> cars = newestCars(r.data, c -> str(store, "id").equals(str(c, "storeId")) && shelf(c) == shelf);
        out.add("carSourceVOPage", BackendServer.page(cars, r, c -> carView(r.data, c)));
        return out;
    }

    /** ListBean of CarListBean: the cars of a factory (all without factoryId) in the asked shelf state. */
    static Object carList(Req r) {
        String factoryId = r.param("factoryId", null);
        int shelf = r.intParam("isShelf", 0);
        List<JsonObject> cars = newestCars(r.data, c -> (factoryId == null || factoryId.equals(str(c, "factoryId"))) && shelf(c) == shelf);
        return BackendServer.page(cars, r, c -> carView(r.data, c));
    }

    static JsonObject car(Req r, String id) {
        JsonObject car = r.data.byId("cars", id);
        if (car == null) throw new ApiError("400", "车源不存在");
        return car;
    }

    /** FactoryColorBean: the car's outer and inner colours. */
    static Object colors(Req r) {
        JsonObject car = car(r, r.path("id")), out = new JsonObject();
        for (String f : new String[] {"carOuterColor", "carInnerColor"}) {
            JsonArray list = new JsonArray();
            for (String c : String.valueOf(str(car, f)).split(",")) if (!c.isBlank() && !c.equals("null")) list.add(c);
            out.add(f, list);
        }
        return out;
    }

    /**
     * BuyCarBean in, the new order's id out. The unit price is the car's store price plus its chosen
     * options; with contactType 0 the caller is the contact.
     */
    static Object addOrder(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u), in = r.json().getAsJsonObject();
        if (store == null) throw new ApiError("400", "您还没有加入门店");
        JsonObject car = car(r, str(in, "carSourceId"));
        long num = lng(in, "num");
        if (num < 1) throw new ApiError("400", "请输入购买数量");
        JsonObject o = Api.pick(in, "carSourceId", "paymentType", "carOuterColor", "carInnerColor", "receiveProvinceId",
                "receiveProvince", "receiveCityId", "receiveCity", "receiveDetailAddress", "contactType", "contactName",
                "contactPhone", "remark");
        if (lng(in, "contactType") == 0) {
            o.addProperty("contactName", str(u, "nickname"));
            o.addProperty("contactPhone", str(u, "mobile"));
        }
        Api.pick(car, "seriesName", "modelName", "carSourcePictures").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("brandName", str(r.data.byId("brands", str(car, "brandId")), "name"));
        long unit = lng(car, "storePrice");
        JsonArray configs = new JsonArray();
        JsonArray chosen = in.has("carSourceConfigList") ? in.getAsJsonArray("carSourceConfigList") : new JsonArray();
        for (JsonElement e : chosen) {
            for (JsonObject c : r.data.where("carSourceConfigs", c -> str(car, "id").equals(str(c, "carSourceId"))
                    && Objects.equals(str(e.getAsJsonObject(), "carSourceConfigId"), str(c, "carSourceConfigId")))) {
                unit += lng(c, "carSourceConfigPrice");
                configs.add(Api.pick(c, "carSourceConfigName", "carSourceConfigPrice"));
            }
        }
        o.addProperty("num", String.valueOf(num));
        o.addProperty("unitPrice", unit);
        o.addProperty("totalPrice", unit * num);
        o.add("configs", configs);
        o.addProperty("state", 0);
        o.addProperty("storeId", str(store, "id"));
        o.addProperty("creator", str(u, "id"));
        o.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
        return str(r.data.insert("orders", o), "id");
    }

    /** ListBean of OrderListBean: the caller's store's orders, newest first; status 1 is states 0 and 1. */
    static Object orders(Req r) {
        JsonObject store = Api.storeOf(r.data, r.user());
        long status = Long.parseLong(r.path("status"));
        List<JsonObject> rows = r.data.where("orders", o -> store != null && str(store, "id").equals(str(o, "storeId"))
                && (status == 1 ? lng(o, "state") <= 1 : lng(o, "state") == status));
        rows.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "createdTime")).reversed());
        return BackendServer.page(rows, r, o -> Api.pick(o, "id", "num", "brandName", "seriesName", "modelName",
                "carSourcePictures", "unitPrice", "state"));
    }
}
