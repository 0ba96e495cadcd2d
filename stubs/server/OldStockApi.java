// Backend stand-in, part of stubs/server: the older version's storage applications (铺车入库,
// table distributions, one per car, with their flow records) and stock: warehouse cars
// (warehouseCars), their in/out records (warehouseChanges) and stock takes (stocktakes). The
// franchisees ("joining traders") are the joined second-level dealers of OldStoreApi.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.util.*;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OldStockApi {
    private OldStockApi() {}

    static void register(BackendServer s) {
        String d = OldStoreApi.T + "car-distribution-application";
        s.route("GET", d + "/joining-trader", r -> Api.map(franchisees(r.data), f -> Api.pick(f, "id", "name", "shortName")))
                .route("GET", d + "/franchisee/address", r -> Api.pick(franchisees(r.data).get(0),
                        "provinceId", "province", "cityId", "city", "areaId", "area"))
                .route("GET", d, OldStockApi::applications)
                .route("POST", d, OldStockApi::apply)
                .route("GET", d + "/{id}", r -> application(r, r.path("id")))
                .route("GET", OldStoreApi.T + "warehouseCar/app", OldStockApi::cars)
                .route("GET", OldStoreApi.T + "warehouseCar/{id}", r -> {
                    JsonObject out = new JsonObject(), car = car(r.data, r.path("id"));
                    out.add("carInfo", car);
                    r.data.where("distributions", a -> Objects.equals(str(car, "vin"), str(a, "vin")))
                            .forEach(a -> out.add("annexeInfo", annexe(a))); // the application that stored it
                    return out;
                })
                .route("GET", OldStoreApi.T + "warehouseChange", r -> rows(r, "warehouseChanges", "warehouseChange", "type"))
                .route("GET", OldStoreApi.T + "stocktake", r -> rows(r, "stocktakes", "stocktake", "damageStatus"))
                .route("POST", OldStoreApi.T + "stocktake", OldStockApi::addStocktake);
    }

    static List<JsonObject> franchisees(Data data) {
        return data.where("dealers", x -> "2".equals(str(x, "companyTypeId")) && "2".equals(str(x, "signStatus")));
    }

    static boolean has(JsonObject row, String field, String wanted) {
        return OldStoreApi.has(str(row, field), wanted);
    }

    /** Storage applications, newest first: VIN, franchisee, status (or not in notInStatusList), deposits. */
    static Object applications(Req r) {
        List<String> notIn = Arrays.asList(r.param("notInStatusList", "").split(","));
        List<JsonObject> rows = r.data.where("distributions", a -> String.valueOf(str(a, "vin")).contains(r.param("vin", ""))
                && has(a, "franchiseeId", r.param("applyId", null)) && !notIn.contains(str(a, "status"))
                && has(a, "status", r.param("status", null)) && has(a, "gatherDepositStatus", r.param("depositGatherStatus", null))
                && has(a, "payDepositStatus", r.param("depositPayStatus", null)));
        Collections.reverse(rows);
        return OldStoreApi.page(r, rows, JsonObject::deepCopy);
    }

    static JsonObject application(Req r, String id) {
        JsonObject a = r.data.byId("distributions", id);
        if (a == null) throw new ApiError("400", "申请不存在");
        JsonObject v = a.deepCopy();
        JsonArray flows = new JsonArray();
        r.data.where("distributionFlows", f -> id.equals(str(f, "applicationId"))).forEach(flows::add);
        v.add("applicationFlowDTOS", flows);
        v.add("annexeInfo", annexe(a));
        return v;
    }

    /** AnnexeInfoBean of an application: the delivery region and address of its form, the guide price. */
    static JsonObject annexe(JsonObject a) {
        JsonObject x = Api.pick(a, "toProvinceId", "toCityId", "toAreaId", "toAddress", "guidePrice");
        for (String k : new String[] {"Province", "City", "Area"}) x.addProperty("to" + k + "Name", OldTradeApi.regionName(str(a, "to" + k + "Id")));
        return x;
    }

    static void flow(Data data, String id, String content, JsonObject user) {
        JsonObject f = new JsonObject();
        f.addProperty("applicationId", id);
        f.addProperty("content", content);
        f.addProperty("operatorName", str(user, "name"));
        f.addProperty("createdTime", OldStoreApi.now());
        data.insert("distributionFlows", f);
    }

    /** StorageApplyTBean in: one application (待审核, deposits to collect and pay) per car. */
    static Object apply(Req r) {
        JsonObject in = r.json().getAsJsonObject(), u = OldApi.oldUser(r), franchisee = franchisees(r.data).get(0);
        JsonArray cars = in.has("applicationInsertDTOS") ? in.getAsJsonArray("applicationInsertDTOS") : new JsonArray();
        if (cars.size() == 0) throw new ApiError("400", "请先添加车辆");
        JsonArray ids = new JsonArray();
        for (JsonElement e : cars) {
            JsonObject c = e.getAsJsonObject(), model = r.data.byId("models", str(c, "carModelId"));
            if (model == null) throw new ApiError("400", "车型不存在");
            JsonObject color = r.data.byId("modelColors", str(c, "carModelColorId"));
            JsonObject series = r.data.byId("series", str(model, "seriesId"));
            JsonObject a = new JsonObject();
            a.addProperty("carModelId", str(model, "id"));
            a.addProperty("carModelFullName", str(series, "name") + " " + str(model, "name"));
            a.addProperty("carModelColorId", str(c, "carModelColorId"));
            a.addProperty("carModelColorName", str(color, "name"));
            a.addProperty("carModelColorOne", str(color, "colorOne"));
            a.addProperty("carModelColorTwo", str(color, "colorTwo"));
            a.addProperty("guidePrice", lng(model, "price"));
            a.addProperty("franchiseeId", str(franchisee, "id"));
            a.addProperty("franchiseeShortName", str(franchisee, "shortName"));
            a.addProperty("initiatorName", str(u, "name"));
            for (String f : new String[] {"toProvinceId", "toCityId", "toAreaId", "toAddress"}) a.addProperty(f, str(in, f));
            a.addProperty("status", 1);
            a.addProperty("gatherDepositStatus", 1);
            a.addProperty("payDepositStatus", 1001);
            a.addProperty("payDepositExpectAmount", 2000000);
            a.addProperty("lastApplicationFlowContent", "发起铺车入库申请");
            a.addProperty("version", 1);
            a.addProperty("createdTime", OldStoreApi.now());
            r.data.insert("distributions", a);
            flow(r.data, str(a, "id"), "发起铺车入库申请", u);
            ids.add(str(a, "id"));
        }
        return ids;
    }

    static JsonObject car(Data data, String id) {
        JsonObject c = data.byId("warehouseCars", id);
        if (c == null) throw new ApiError("400", "车辆不存在");
        JsonObject v = c.deepCopy();
        v.addProperty("holderShortName", str(data.byId("dealers", str(c, "holderId")), "shortName"));
        return v;
    }

    /** Warehouse cars filtered by VIN, physical, sell and damage status and holder. */
    static Object cars(Req r) {
        List<JsonObject> rows = r.data.where("warehouseCars", c -> String.valueOf(str(c, "vin")).contains(r.param("vin", ""))
                && has(c, "physicalStatus", r.param("physicalStatus", null)) && has(c, "sellStatus", r.param("sellStatus", null))
                && has(c, "damageStatus", r.param("damageStatus", null)) && has(c, "holderId", r.param("holderId", null)));
        List<JsonObject> views = new ArrayList<>();
        rows.forEach(c -> views.add(car(r.data, str(c, "id"))));
        return OldStoreApi.page(r, views, JsonObject::deepCopy);
    }

    /** A car's records of one table ({key: [...]}, newest first), filtered by one field. */
    static Object rows(Req r, String table, String key, String field) {
        String car = r.param("warehouseCarId", "");
        List<JsonObject> rows = r.data.where(table, x -> car.equals(str(x, "warehouseCarId")) && has(x, field, r.param(field, null)));
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        out.add(key, Api.map(rows, x -> x.deepCopy()));
        return out;
    }

    /** AddStockTakeActivity's record: a damage level, what was found, and when. */
    static Object addStocktake(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        car(r.data, str(in, "warehouseCarId"));
        if (lng(in, "damageStatus") < 1) throw new ApiError("400", "请选择车辆损伤情况");
        if (str(in, "stocktakeTime") == null) throw new ApiError("400", "请选择盘库时间");
        JsonObject t = Api.pick(in, "warehouseCarId", "damageStatus", "content", "stocktakeTime");
        t.addProperty("verifierName", str(OldApi.oldUser(r), "name"));
        r.data.insert("stocktakes", t);
        r.data.byId("warehouseCars", str(in, "warehouseCarId")).addProperty("damageStatus", lng(in, "damageStatus"));
        return str(t, "id");
    }
}
