// Backend stand-in, part of stubs/server: the older version's trade endpoints (hosts api.example,
// trade-app.example, trade-api.example, service.example): car sources (table oldCarGoods) with their
// brands, series, colours and regions, event reports (buriedPoints), bargains (oldBargains, with
// the franchisees of oldFranchisees) and sale applications (oldSales) of the saleable warehouse
// cars (oldWarehouseCars), and the revoke of a storage application (OldStockApi's distributions).
// Lists are plain arrays, paged by current and size.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OldTradeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OldTradeApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/trade/car-goods/brand", r -> page(distinct(onShelf(r), "brandId", "brandId", "brandLogo", "brandName"), r))
                .route("GET", "/api/trade/car-goods/car-series/{brandId}", r -> distinct(r.data.where("oldCarGoods",
                        c -> lng(c, "status") == 1 && r.path("brandId").equals(str(c, "brandId"))),
                        "carSeriesId", "carSeriesId", "carSeriesName", "carSeriesImageUrl", "subBrandId", "subBrandName"))
                .route("GET", "/api/trade/car-goods/car-color", r -> page(colors(r), r))
                .route("GET", "/api/trade/car-goods/province", r -> distinct(onShelf(r), "provinceId", "provinceId", "provinceName"))
                .route("GET", "/api/trade/car-goods/city", r -> distinct(r.data.where("oldCarGoods", c -> lng(c, "status") == 1
                        && r.param("provinceId", "").equals(str(c, "provinceId"))), "cityId", "cityId", "cityName"))
                .route("GET", "/api/trade/car-goods/app", OldTradeApi::carGoods)
                .route("GET", "/api/trade/car-goods/search", OldTradeApi::carGoods)
                .route("GET", "/api/trade/car-goods/app/{id}", r -> found(r.data.byId("oldCarGoods", r.path("id"))))
                .route("POST", "/api/buried-point/show-event-record", r -> report(r, "show"))
                .route("POST", "/api/buried-point/click-event-record", r -> report(r, "click"))
                .route("GET", "/api/trade/user/bargain-edit", r -> companyOf(r) != null)
                .route("POST", "/api/trade/car-goods-bargain", OldTradeApi::bargain)
                .route("GET", "/api/trade/car-goods-bargain", OldTradeApi::bargains)
                .route("GET", "/api/trade/car-goods-bargain/franchisee", r -> page(r.data.table("oldFranchisees"), r))
                .route("GET", "/api/trade/car-goods-bargain/{id}", r -> found(r.data.byId("oldBargains", r.path("id"))))
                .route("PUT", "/api/trade/car-goods-bargain/{id}/{action}", OldTradeApi::handleBargain)
                .route("GET", "/api/trade/car-sale-application", OldTradeApi::sales)
                .route("GET", "/api/trade/car-sale-application/joining-trader", r -> r.data.table("oldFranchisees"))
                .route("GET", "/api/trade/car-sale-application/{id}", r -> found(r.data.byId("oldSales", r.path("id"))))
                .route("PUT", "/api/trade/car-sale-application/{id}/undo", OldTradeApi::undoSale)
                .route("PUT", "/api/trade/car-distribution-application/{id}/undo", OldTradeApi::undoStorage)
                .route("POST", "/api/trade/car-sale-application", OldTradeApi::sale)
                .route("GET", "/api/trade/warehouseCar/saleable", r -> r.data.where("oldWarehouseCars", w -> lng(w, "sellStatus") == 1));
    }

    static List<JsonObject> onShelf(Req r) { return r.data.where("oldCarGoods", c -> lng(c, "status") == 1); }

    /** The rows of the page asked for by current and size (1 and 10 by default). */
    static JsonArray page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.intParam("size", 10)), from = (Math.max(1, r.intParam("current", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i).deepCopy());
        return out;
    }

    /** One row per distinct value of key, with the fields named. */
    static List<JsonObject> distinct(List<JsonObject> rows, String key, String... fields) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject row : rows) out.putIfAbsent(str(row, key), Api.pick(row, fields));
        return new ArrayList<>(out.values());
    }

    static Object found(JsonObject row) {
        if (row == null) throw new ApiError("404", "记录不存在");
        return row;
    }

    /** ColorBean rows: the colours of the cars on shelf. */
    static List<JsonObject> colors(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : distinct(onShelf(r), "carColorName", "carColorName", "carColorOne", "carColorTwo")) {
            JsonObject color = new JsonObject();
            color.addProperty("name", str(c, "carColorName"));
            color.addProperty("colorOne", str(c, "carColorOne"));
            color.addProperty("colorTwo", str(c, "carColorTwo"));
            out.add(color);
        }
        return out;
    }

    /** Cars on shelf, filtered by series, keyword, colour, province, city and recommendStatus; newest first. */
    static Object carGoods(Req r) {
        String series = r.param("carSeriesId", ""), key = r.param("carFullName", ""), color = r.param("carColorName", ""),
                province = r.param("provinceId", ""), city = r.param("cityId", ""), recommend = r.param("recommendStatus", "");
        List<JsonObject> rows = r.data.where("oldCarGoods", c -> lng(c, "status") == 1
                && (series.isEmpty() || series.equals(str(c, "carSeriesId")))
                && String.valueOf(str(c, "carFullName")).contains(key)
                && (color.isEmpty() || color.equals(str(c, "carColorName")))
                && (province.isEmpty() || province.equals(str(c, "provinceId")))
                && (city.isEmpty() || city.equals(str(c, "cityId")))
                && (recommend.isEmpty() || recommend.equals(str(c, "recommendStatus"))));
        rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "upShelfTime"))).reversed());
        return page(rows, r);
    }

    static Object report(Req r, String kind) {
        JsonObject row = r.json().getAsJsonObject();
        row.addProperty("kind", kind);
        row.addProperty("time", now());
        r.data.insert("buriedPoints", row);
        return true;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** The franchisee that is the signed-in old account's current company, or null. */
    static JsonObject companyOf(Req r) {
        for (JsonElement c : OldApi.oldUser(r).getAsJsonArray("companyList")) {
            JsonObject company = c.getAsJsonObject();
            if (company.has("currentFlag") && company.get("currentFlag").getAsBoolean()) {
                return r.data.byId("oldFranchisees", str(company, "id"));
            }
        }
        return null;
    }

    static JsonObject franchiseeOf(Req r) {
        JsonObject f = companyOf(r);
        if (f == null) throw new ApiError("400", "当前账号不是加盟商");
        return f;
    }

    /** BargainingBean in: a new bargain (status 1) of the caller's franchisee on a car source. */
    static Object bargain(Req r) {
        JsonObject in = r.json().getAsJsonObject(), f = franchiseeOf(r);
        JsonObject car = r.data.find("oldCarGoods", "lastMirrorId", str(in, "carGoodsMirrorId"));
        if (car == null) throw new ApiError("400", "车源不存在");
        if (lng(in, "expectAmount") <= 0 || lng(in, "number") <= 0) throw new ApiError("400", "请输入议价金额和数量");
        JsonObject b = new JsonObject();
        b.addProperty("version", "1");
        b.addProperty("createdTime", now());
        b.addProperty("carGoodsId", str(car, "id"));
        b.addProperty("status", 1);
        b.addProperty("expectAmount", lng(in, "expectAmount"));
        b.addProperty("number", str(in, "number"));
        b.addProperty("type", lng(in, "type"));
        b.addProperty("remark", str(in, "remark"));
        b.addProperty("intentionPartyId", str(f, "id"));
        b.addProperty("intentionPartyName", str(f, "shortName"));
        b.addProperty("intentionPartyPhone", str(f, "phone"));
        for (String k : new String[] {"carColorName", "carColorOne", "carColorTwo", "carFullName", "guidePrice"}) b.add(k, car.get(k));
        return str(r.data.insert("oldBargains", b), "id");
    }

    /** Bargains (a franchisee's own only) of the statuses asked, filtered; newest first. */
    static Object bargains(Req r) {
        JsonObject own = companyOf(r);
        List<String> status = Arrays.asList(r.param("statusList", "").split(","));
        String key = r.param("carFullName", ""), type = r.param("type", ""), party = r.param("intentionPartyId", "");
        List<JsonObject> rows = r.data.where("oldBargains", b -> status.contains(str(b, "status"))
                && (own == null || str(own, "id").equals(str(b, "intentionPartyId")))
                && String.valueOf(str(b, "carFullName")).contains(key)
                && (type.isEmpty() || type.equals(str(b, "type")))
                && (party.isEmpty() || party.equals(str(b, "intentionPartyId"))));
        rows.sort(Comparator.comparing((JsonObject b) -> str(b, "createdTime")).reversed());
        return page(rows, r);
    }

    /**
     * undo (RevokeAndOKTBean.undoWhy): a pending bargain (1, 2) is revoked (3); confirm: 1 -> 2;
     * handle (HandleBargainTBean): 2 -> 4 reached, or 5 not reached when handleResult is 22.
     * The version must be the current one.
     */
    static Object handleBargain(Req r) {
        JsonObject b = (JsonObject) found(r.data.byId("oldBargains", r.path("id"))), in = r.json().getAsJsonObject();
        if (!String.valueOf(str(b, "version")).equals(str(in, "version"))) throw new ApiError("400", "议价已变更，请刷新");
        long status = lng(b, "status");
        switch (r.path("action")) {
            case "undo":
                if (status != 1 && status != 2) throw new ApiError("400", "当前状态不可撤销");
                if (str(in, "undoWhy") == null || str(in, "undoWhy").isBlank()) throw new ApiError("400", "请输入撤销理由");
                b.addProperty("undoWhy", str(in, "undoWhy"));
                b.addProperty("status", 3);
                break;
            case "confirm":
                if (status != 1) throw new ApiError("400", "当前状态不可确认");
                b.addProperty("status", 2);
                break;
            case "handle":
                if (status != 2) throw new ApiError("400", "当前状态不可处理");
                boolean rejected = lng(in, "handleResult") == 22;
                if (!rejected && lng(in, "actualAmount") <= 0) throw new ApiError("400", "请输入议价金额");
                b.addProperty("actualAmount", lng(in, "actualAmount"));
                b.addProperty("status", rejected ? 5 : 4);
                break;
            default:
                throw new ApiError("404", "no such action");
        }
        if (str(in, "handleRemark") != null) b.addProperty("handleRemark", str(in, "handleRemark"));
        b.addProperty("handleAccountName", str(OldApi.oldUser(r), "name"));
        b.addProperty("handleTime", now());
        b.addProperty("version", String.valueOf(lng(b, "version") + 1));
        return true;
    }

    /** Sale applications (a franchisee's own only), filtered as asked; newest first. */
    static Object sales(Req r) {
        JsonObject own = companyOf(r);
        String vin = r.param("vin", ""), apply = r.param("applyId", ""), status = r.param("status", ""),
                gather = r.param("gatherFinalPaymentStatus", ""), pay = r.param("payFinalPaymentStatus", "");
        List<String> notIn = Arrays.asList(r.param("notInStatusList", "").split(","));
        Predicate<JsonObject> test = s -> String.valueOf(str(s, "vin")).contains(vin)
                && (own == null || str(own, "id").equals(str(s, "franchiseeId")))
                && (apply.isEmpty() || apply.equals(str(s, "franchiseeId"))) && !notIn.contains(str(s, "status"))
                && (status.isEmpty() || status.equals(str(s, "status")))
                && (gather.isEmpty() || gather.equals(str(s, "gatherFinalPaymentStatus")))
                && (pay.isEmpty() || pay.equals(str(s, "payFinalPaymentStatus")));
        List<JsonObject> rows = r.data.where("oldSales", test);
        rows.sort(Comparator.comparing((JsonObject s) -> str(s, "createdTime")).reversed());
        return page(rows, r);
    }

    static void flow(JsonObject sale, Req r, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("applicationId", str(sale, "id"));
        f.addProperty("content", content);
        f.addProperty("createdTime", now());
        f.addProperty("operatorName", str(OldApi.oldUser(r), "name"));
        sale.getAsJsonArray("applicationFlowDTOS").add(f);
        sale.addProperty("lastApplicationFlowContent", content);
    }

    /** SaleConfirmOrderTBean in: a sale application (status 1) of a saleable warehouse car, which is then sold. */
    static Object sale(Req r) {
        JsonObject in = r.json().getAsJsonObject(), f = franchiseeOf(r);
        JsonObject car = r.data.byId("oldWarehouseCars", str(in, "warehouseCarId"));
        if (car == null || lng(car, "sellStatus") != 1) throw new ApiError("400", "车辆不可销售");
        if (lng(car, "version") != lng(in, "warehouseCarVersion")) throw new ApiError("400", "车辆已变更，请刷新");
        if (lng(in, "invoiceAmount") <= 0) throw new ApiError("400", "请输入开票金额");
        JsonObject s = new JsonObject();
        s.addProperty("id", "S" + (r.data.table("oldSales").size() + 1));
        for (String k : new String[] {"vin", "carModelFullName", "carModelColorName", "carModelColorOne", "carModelColorTwo", "guidePrice"}) s.add(k, car.get(k));
        s.addProperty("warehouseCarId", str(car, "id"));
        s.addProperty("customerName", str(in, "customerName"));
        s.addProperty("customerPhone", str(in, "customerPhone"));
        s.addProperty("invoiceAmount", lng(in, "invoiceAmount"));
        s.addProperty("franchiseeId", str(f, "id"));
        s.addProperty("franchiseeShortName", str(f, "shortName"));
        s.addProperty("initiatorName", str(OldApi.oldUser(r), "name"));
        s.addProperty("status", 1);
        s.addProperty("gatherFinalPaymentStatus", 1);
        s.addProperty("payFinalPaymentStatus", 1001);
        s.addProperty("version", 1);
        s.addProperty("createdTime", now());
        JsonObject annexe = new JsonObject();
        for (String k : new String[] {"Province", "City", "Area"}) {
            annexe.addProperty("customer" + k + "Id", str(in, "customer" + k + "Id"));
            annexe.addProperty("customer" + k + "Name", regionName(str(in, "customer" + k + "Id")));
        }
        annexe.addProperty("customerIdCard", str(in, "customerIdCard"));
        annexe.addProperty("customerAddress", str(in, "customerAddress"));
        s.add("annexeInfo", annexe);
        s.add("applicationFlowDTOS", new JsonArray());
        flow(s, r, "提交销售申请");
        r.data.insert("oldSales", s);
        car.addProperty("sellStatus", 2);
        car.addProperty("version", lng(car, "version") + 1);
        return str(s, "id");
    }

    /** RevokeBean in: a storage application of OldStockApi not yet done (1, 2, 3) is revoked (32). */
    static Object undoStorage(Req r) {
        JsonObject a = r.data.byId("distributions", r.path("id")), in = r.json().getAsJsonObject();
        if (a == null || lng(a, "status") < 1 || lng(a, "status") > 3) throw new ApiError("400", "当前状态不可撤销");
        if (lng(a, "version") != lng(in, "version")) throw new ApiError("400", "申请已变更，请刷新");
        String reason = str(in, "repealReason");
        if (reason == null || reason.isBlank()) throw new ApiError("400", "请输入撤销理由");
        a.addProperty("status", 32);
        a.addProperty("version", lng(a, "version") + 1);
        a.addProperty("lastApplicationFlowContent", "撤销：" + reason);
        OldStockApi.flow(r.data, str(a, "id"), "撤销：" + reason, OldApi.oldUser(r));
        return true;
    }

    /** The label of a region code in the app's assets/address.json (the region tree the app shows). */
    static String regionName(String code) {
        try {
            Deque<JsonElement> todo = new ArrayDeque<>();
            JsonParser.parseString(Files.readString(Path.of("src/main/assets/address.json"))).getAsJsonArray().forEach(todo::add);
            while (!todo.isEmpty()) {
                JsonObject region = todo.pop().getAsJsonObject();
                if (String.valueOf(code).equals(str(region, "value"))) return str(region, "label");
                if (region.has("children")) region.getAsJsonArray("children").forEach(todo::add);
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** SaleRevokeBean in: a sale awaiting review (1) is revoked (32) and its car is saleable again. */
    static Object undoSale(Req r) {
        JsonObject s = (JsonObject) found(r.data.byId("oldSales", r.path("id"))), in = r.json().getAsJsonObject();
        if (lng(s, "status") != 1) throw new ApiError("400", "当前状态不可撤销");
        if (lng(s, "version") != lng(in, "version")) throw new ApiError("400", "申请已变更，请刷新");
        String reason = str(in, "reason");
        if (reason == null || reason.isBlank()) throw new ApiError("400", "请输入撤销理由");
        s.addProperty("status", 32);
        s.addProperty("version", lng(s, "version") + 1);
        flow(s, r, "撤销：" + reason);
        JsonObject car = r.data.byId("oldWarehouseCars", str(s, "warehouseCarId"));
        if (car != null) car.addProperty("sellStatus", 1);
        return true;
    }

}
