// Backend stand-in, part of stubs/server: one car source's detail, its store's owner putting it on
// or off the shelf (the app sends isShelf 0 on, 1 off; the cars table keeps status 1 on sale,
// 0 off), and the configuration table of models from table modelConfigs (per model and group,
// rows of name and value).
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.util.*;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class CarDetailApi {
    private CarDetailApi() {}

    static void register(BackendServer s) {
        String p = "/api/store/v1/store/carSource/";
        s.route("GET", p + "detail/{id}", CarDetailApi::detail)
                .route("PUT", p + "shelf/{id}/{isShelf}", CarDetailApi::shelf)
                .route("POST", "/api/car/v1/model/carInfoModel", CarDetailApi::configs);
    }

    static JsonObject car(Req r) {
        JsonObject c = r.data.byId("cars", r.path("id"));
        if (c == null) throw new ApiError("400", "车源不存在");
        return c;
    }

    /** CarListBean: the car as listed, its shelf state, its store's address and its publishers. */
    static Object detail(Req r) {
        JsonObject c = car(r), v = Api.carView(r.data, c), store = r.data.byId("stores", str(c, "storeId"));
        JsonObject publisher = r.data.find("users", "mobile", str(c, "publishPhone"));
        v.addProperty("isShelf", lng(c, "status") == 1 ? 0 : 1);
        v.addProperty("storeAddress", str(store, "businessAddress"));
        v.addProperty("publishId", str(publisher, "id"));
        List<JsonObject> users = new ArrayList<>();
        if (publisher != null) users.add(publisher);
        if (c.has("publishers")) c.getAsJsonArray("publishers").forEach(id -> users.add(r.data.byId("users", id.getAsString())));
        JsonArray publishers = new JsonArray();
        for (JsonObject p : users) {
            JsonObject b = Api.pick(p, "id", "nickname", "mobile", "storeId");
            b.addProperty("avatar", str(p, "avatarImagePath"));
            b.addProperty("storeName", str(Api.storeOf(r.data, p), "name"));
            publishers.add(b);
        }
        v.add("carSourcePublisherList", publishers);
        return v;
    }

    static Object shelf(Req r) {
        JsonObject c = car(r), store = r.data.byId("stores", str(c, "storeId"));
        if (!str(r.user(), "id").equals(str(store, "ownerId"))) throw new ApiError("400", "只有店长可以上下架");
        c.addProperty("status", "0".equals(r.path("isShelf")) ? 1 : 0);
        return null;
    }

    /** [{group, rowList: [CarConfigBean: title, contentList (one value per model, "-" if none)]}]. */
    static Object configs(Req r) {
        JsonArray ids = r.json().getAsJsonObject().getAsJsonArray("modelIds");
        Map<String, Map<String, String[]>> groups = new LinkedHashMap<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            String id = ids.get(i).getAsString();
            for (JsonObject section : r.data.where("modelConfigs", m -> id.equals(str(m, "modelId")))) {
                Map<String, String[]> rows = groups.computeIfAbsent(str(section, "group"), g -> new LinkedHashMap<>());
                for (JsonElement row : section.getAsJsonArray("rows")) {
                    String[] values = rows.computeIfAbsent(str(row.getAsJsonObject(), "name"), n -> new String[ids.size()]);
                    values[i] = str(row.getAsJsonObject(), "value");
                }
            }
        }
        JsonArray out = new JsonArray();
        groups.forEach((group, rows) -> {
            JsonObject g = new JsonObject();
            g.addProperty("group", group);
            JsonArray rowList = new JsonArray();
            rows.forEach((name, values) -> {
                JsonObject row = new JsonObject();
                row.addProperty("title", name);
                JsonArray content = new JsonArray();
                for (String value : values) content.add(value == null ? "-" : value);
                row.add("contentList", content);
                rowList.add(row);
            });
            g.add("rowList", rowList);
            out.add(g);
        });
        return out;
    }
}
