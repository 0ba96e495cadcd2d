// Backend stand-in, part of stubs/server: the car catalogue (brands, series, models of the tables
// brands, series, models), the stores selling a model, the car-source dictionaries (carColors,
// carTypes) and publishing or editing a car source of the caller's store (table cars; a new one is
// a 资源车, which other stores publish too: their users' ids in its publishers).
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class CatalogApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] CAR = {"brandId", "seriesId", "seriesName", "modelId", "modelName", "carOuterColor",
            "carInnerColor", "carSourceType", "provinceId", "cityId", "city", "guidePrice", "storePrice",
            "carSourcePictures", "remark"};

    private CatalogApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/car/v1/brand", CatalogApi::brands)
                .route("GET", "/api/car/v1/series", r -> Api.map(r.data.where("series",
                        x -> r.param("brandId", "").equals(str(x, "brandId"))), x -> x.deepCopy()))
                .route("GET", "/api/car/v1/model", CatalogApi::models)
                .route("GET", "/api/store/v1/store/carSource/storeList/{modelId}", CatalogApi::storeList)
                .route("GET", "/api/store/v1/store/carSource/carColor", CatalogApi::colors)
                .route("GET", "/api/store/v1/store/carSource/carType",
                        r -> Api.map(r.data.table("carTypes"), t -> Api.pick(t, "label", "value")))
                .route("POST", "/api/store/v1/store/carSource/addOrUpdate", CatalogApi::save);
    }

    /** CarBrandBean list, by initial letter and pinyin. */
    static Object brands(Req r) {
        List<JsonObject> brands = r.data.where("brands", b -> true);
        brands.sort(Comparator.comparing((JsonObject b) -> str(b, "letters")).thenComparing(b -> str(b, "py")));
        return Api.map(brands, b -> Api.pick(b, "id", "name", "logo", "letters", "py"));
    }

    /** CarModelBean list of a series, with the series' name. */
    static Object models(Req r) {
        String seriesId = r.param("seriesId", "");
        return Api.map(r.data.where("models", m -> seriesId.equals(str(m, "seriesId"))), m -> {
            JsonObject v = m.deepCopy();
            v.addProperty("series", str(r.data.byId("series", seriesId), "name"));
            return v;
        });
    }

    /** CarListBean list: the cars on sale of that model, each with its store's name. */
    static Object storeList(Req r) {
        String modelId = r.path("modelId");
        return Api.map(r.data.where("cars", c -> modelId.equals(str(c, "modelId")) && lng(c, "status") == 1),
                c -> Api.carView(r.data, c));
    }

    /** ColorBean: the outer and the inner colours. */
    static Object colors(Req r) {
        JsonObject out = new JsonObject();
        for (String kind : new String[] {"Outer", "Inner"}) {
            JsonArray list = Api.map(r.data.where("carColors", c -> kind.equals(str(c, "kind"))), c -> Api.pick(c, "label", "value"));
            out.add("car" + kind + "Color", list);
        }
        return out;
    }

    /**
     * CarSourceBean in: a new car on sale of the caller's entered store, one of its cars changed, or
     * another store's 资源车 published by the caller too; its id out.
     */
    static Object save(Req r) {
        JsonObject in = r.json().getAsJsonObject(), u = r.user(), store = Api.storeOf(r.data, u);
        if (store == null || lng(store, "status") != 1) throw new ApiError("400", "请先入驻门店");
        String id = str(in, "id");
        JsonObject car;
        if (id != null && !id.isEmpty()) {
            car = r.data.byId("cars", id);
            if (car != null && !str(store, "id").equals(str(car, "storeId")) && "资源车".equals(str(car, "carSourceLabel"))) {
                // another store's resource car: the caller publishes it too (its detail's publishers)
                if (!car.has("publishers")) car.add("publishers", new JsonArray());
                if (!car.getAsJsonArray("publishers").contains(u.get("id"))) car.getAsJsonArray("publishers").add(u.get("id"));
                return id;
            }
            if (car == null || !str(store, "id").equals(str(car, "storeId"))) throw new ApiError("400", "车源不存在");
        } else {
            car = r.data.insert("cars", new JsonObject());
            car.addProperty("storeId", str(store, "id"));
            car.addProperty("publishPhone", str(u, "mobile"));
            car.addProperty("carSourceLabel", "资源车");
            car.addProperty("status", 1);
            car.addProperty("createdTime", LocalDateTime.now().format(TIME));
        }
        EnterApi.copy(in, car, CAR);
        JsonObject series = r.data.byId("series", str(in, "seriesId"));
        if (series != null) car.addProperty("factoryId", str(series.getAsJsonObject("factory"), "id"));
        return str(car, "id");
    }
}
