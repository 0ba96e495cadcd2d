// Backend stand-in, part of stubs/server: the older version's dealers (/api/trade/...): second-level
// dealers (companyTypeId 2), first-level 4S dealers (1) and main engine plants (4) in table dealers,
// their sub-brands (dealerBrands), BD staff (dealerBds) and the bindings of second-level dealers to
// first-level ones (companyJoints). Lists page by current and size.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OldStoreApi {
    private OldStoreApi() {}

    static final String T = "/api/trade/";
    private static final Map<String, String> TYPES = Map.of("secondaryDealer", "2", "primaryDealer", "1", "mainEnginePlant", "4");

    static void register(BackendServer s) {
        s.route("GET", T + "secondaryDealer/name", OldStoreApi::nameCheck)
                .route("GET", T + "secondaryDealer/bd/sub", r -> r.data.table("dealerBds"))
                .route("GET", T + "secondaryDealer/primaryDealer/unbinding", OldStoreApi::unbound)
                .route("GET", T + "secondaryDealer/primaryDealer/{id}", r -> Api.map(parents(r.data, r.path("id")), OldStoreApi::view))
                .route("PUT", T + "secondaryDealer/business/{id}", OldStoreApi::business)
                .route("GET", T + "primaryDealer/mainEnginePlant", r -> Api.map(r.data.where("dealers",
                        d -> "4".equals(str(d, "companyTypeId")) && r.param("status", "1").equals(str(d, "status"))), OldStoreApi::view))
                .route("GET", T + "primaryDealer/subBrandName/{id}", r -> r.data.where("dealerBrands", b -> r.path("id").equals(str(b, "plantId"))))
                .route("GET", T + "primaryDealer/secondaryDealer", r -> page(r, children(r.data, r.param("primaryDealerId", ""))))
                .route("POST", T + "companyJoint/secondaryDealer", OldStoreApi::bind)
                .route("DELETE", T + "companyJoint", OldStoreApi::unbind);
        for (String type : TYPES.keySet()) {
            s.route("GET", T + type, r -> list(r, type))
                    .route("GET", T + type + "/{id}", r -> view(dealer(r, type)));
            if (!type.equals("mainEnginePlant")) {
                s.route("POST", T + type, r -> save(r, type, null))
                        .route("PUT", T + type + "/{id}", r -> save(r, type, dealer(r, type)))
                        .route("PUT", T + type + "/bd/{id}", r -> setBd(r, dealer(r, type)));
            }
        }
    }

    /** A page of rows by current and size (defaults 1 and 10), as ListBean. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        return page(r, rows, OldStoreApi::view);
    }

    static JsonObject page(Req r, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view) {
        int current = Math.max(1, r.intParam("current", 1)), size = Math.max(1, r.intParam("size", 10));
        int from = Math.min((current - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        JsonObject p = new JsonObject();
        JsonArray records = new JsonArray();
        rows.subList(from, to).forEach(d -> records.add(view.apply(d)));
        p.add("records", records);
        p.addProperty("total", rows.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (rows.size() + size - 1) / size);
        return p;
    }

    static JsonObject dealer(Req r, String type) {
        JsonObject d = r.data.byId("dealers", r.path("id"));
        if (d == null || !TYPES.get(type).equals(str(d, "companyTypeId"))) throw new ApiError("400", "经销商不存在");
        return d;
    }

    static List<JsonObject> parents(Data data, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : data.where("companyJoints", j -> id.equals(str(j, "companyId")))) out.add(data.byId("dealers", str(j, "parentId")));
        return out;
    }

    static List<JsonObject> children(Data data, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : data.where("companyJoints", j -> id.equals(str(j, "parentId")))) out.add(data.byId("dealers", str(j, "companyId")));
        return out;
    }

    static boolean has(String value, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** The list of one dealer type, filtered as StoreFragment asks, newest first. */
    static Object list(Req r, String type) {
        String name = r.param("companyName", ""), bd = r.param("bdName", "");
        List<JsonObject> rows = r.data.where("dealers", d -> TYPES.get(type).equals(str(d, "companyTypeId"))
                && String.valueOf(str(d, "name")).contains(name) && String.valueOf(bdName(r.data, d)).contains(bd)
                && has(str(d, "status"), r.param("companyStatus", null)) && has(str(d, "provinceId"), r.param("provinceId", null))
                && has(str(d, "cityId"), r.param("cityId", null)) && has(str(d, "secondaryDealerLevel"), r.param("secondaryDealerLevel", null))
                && has(str(d, "signStatus"), r.param("signStatus", null)));
        Collections.reverse(rows);
        return page(r, rows);
    }

    /** Second-level dealers not bound to notInPrimaryDealerId, filtered as BindingFranchiseeActivity asks. */
    static Object unbound(Req r) {
        String parent = r.param("notInPrimaryDealerId", ""), name = r.param("companyName", "");
        Set<String> bound = new HashSet<>();
        children(r.data, parent).forEach(d -> bound.add(str(d, "id")));
        return page(r, r.data.where("dealers", d -> "2".equals(str(d, "companyTypeId")) && !bound.contains(str(d, "id"))
                && String.valueOf(str(d, "name")).contains(name) && has(str(d, "provinceId"), r.param("provinceId", null))
                && has(str(d, "cityId"), r.param("cityId", null)) && has(str(d, "secondaryDealerLevel"), r.param("secondaryDealerLevel", null))
                && has(str(d, "signStatus"), r.param("signStatus", null))));
    }

    static String bdName(Data data, JsonObject d) {
        return str(data.byId("dealerBds", str(d, "bdId")), "name");
    }

    /** A dealer as the beans read it (StoreBean, BusinessMsgBean, StoreBDBean, FactoryBean). */
    static JsonObject view(JsonObject d) {
        Data data = BackendServer.get().data();
        JsonObject v = d.deepCopy();
        JsonObject bd = data.byId("dealerBds", str(d, "bdId"));
        v.addProperty("bdName", str(bd, "name"));
        if (bd != null) {
            JsonObject p = Api.pick(bd, "userId", "account", "positionId");
            p.addProperty("bdName", str(bd, "name"));
            v.add("propertyMap", p);
        }
        v.addProperty("mainEnginePlantName", str(data.byId("dealers", str(d, "mainEnginePlantId")), "name"));
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(str(d, "subBrandIdList")).split(","))
            if (data.byId("dealerBrands", id) != null) names.add(str(data.byId("dealerBrands", id), "name"));
        v.addProperty("subBrandNameList", String.join(" ", names));
        List<String> parents = new ArrayList<>();
        parents(data, str(d, "id")).forEach(p -> parents.add(str(p, "name")));
        v.addProperty("primaryDealerNameList", String.join(" ", parents));
        return v;
    }

    static final String[] FIELDS = {"name", "shortName", "userName", "userPhone", "provinceId", "cityId", "areaId", "address", "remark"};

    /** StoreFourSTBean in: a new dealer, or changes to one. The same name twice needs otherCompanyFlag. */
    static Object save(Req r, String type, JsonObject old) {
        JsonObject in = r.json().getAsJsonObject(), d = old == null ? new JsonObject() : old;
        String name = str(in, "name");
        if (name == null || name.isBlank()) throw new ApiError("400", "请输入公司名称");
        boolean same = !r.data.where("dealers", x -> name.equals(str(x, "name")) && x != old).isEmpty();
        if (same && !Data.bool(in, "otherCompanyFlag") && !Data.bool(in, "companyFlag")) throw new ApiError("400", "已存在同名的入驻方，是否继续提交？");
        for (String f : FIELDS) d.addProperty(f, str(in, f));
        region(d);
        d.addProperty("companyTypeId", TYPES.get(type));
        if (type.equals("secondaryDealer")) d.addProperty("secondaryDealerLevel", str(in, "secondaryDealerLevel"));
        else {
            d.addProperty("mainEnginePlantId", str(in, "mainEnginePlantId"));
            d.addProperty("subBrandIdList", str(in, "subBrandIdList"));
        }
        if (old == null) {
            JsonObject u = r.optUser();
            d.addProperty("status", "3");
            d.addProperty("signStatus", "1");
            d.addProperty("accessPerson", str(u, "nickname"));
            // The BD who enters a dealer looks after it (the first BD when the caller is none).
            JsonObject bd = r.data.find("dealerBds", "userId", str(u, "id"));
            d.addProperty("bdId", str(bd != null ? bd : r.data.table("dealerBds").get(0), "id"));
            d.addProperty("createdTime", now());
            r.data.insert("dealers", d);
        }
        return str(d, "id");
    }

    /** Province, city and area names from the ids, as assets/address.json has them. */
    static void region(JsonObject d) {
        for (String[] f : new String[][] {{"provinceId", "province"}, {"cityId", "city"}, {"areaId", "area"}})
            d.addProperty(f[1], label(regions(), str(d, f[0])));
    }

    private static JsonArray regions;

    static synchronized JsonArray regions() {
        try {
            if (regions == null) regions = JsonParser.parseString(java.nio.file.Files.readString(java.nio.file.Path.of("src/main/assets/address.json"))).getAsJsonArray();
            return regions;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The label of the region with that value anywhere in the tree, or "". */
    static String label(JsonArray tree, String value) {
        for (JsonElement e : tree) {
            JsonObject o = e.getAsJsonObject();
            if (Objects.equals(value, str(o, "value"))) return str(o, "label");
            String below = o.has("children") ? label(o.getAsJsonArray("children"), value) : "";
            if (!below.isEmpty()) return below;
        }
        return "";
    }

    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Object nameCheck(Req r) {
        String name = r.param("name", "");
        JsonObject out = new JsonObject();
        List<JsonObject> found = r.data.where("dealers", d -> "1".equals(str(d, "companyTypeId")) && name.equals(str(d, "name")));
        out.addProperty("flag", !found.isEmpty());
        if (!found.isEmpty()) {
            JsonObject d = found.get(0);
            out.addProperty("companyName", name);
            for (String[] f : new String[][] {{"provinceId", "provinceCode"}, {"cityId", "cityCode"}, {"areaId", "areaCode"},
                    {"province", "provinceName"}, {"city", "cityName"}, {"area", "areaName"}}) out.addProperty(f[1], str(d, f[0]));
        }
        return out;
    }

    static Object business(Req r) {
        JsonObject d = r.data.byId("dealers", r.path("id"));
        if (d == null) throw new ApiError("400", "经销商不存在");
        r.json().getAsJsonObject().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        return str(d, "id");
    }

    static Object setBd(Req r, JsonObject d) {
        JsonObject bd = r.data.find("dealerBds", "userId", str(r.json().getAsJsonObject(), "userId"));
        if (bd == null) throw new ApiError("400", "请选择BD人员");
        d.addProperty("bdId", str(bd, "id"));
        return str(d, "id");
    }

    static Object bind(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        String parent = str(in, "primaryDealerId");
        JsonArray ids = in.has("secondaryDealerIdList") ? in.getAsJsonArray("secondaryDealerIdList") : new JsonArray();
        if (ids.size() == 0) throw new ApiError("400", "请选择加盟商");
        for (JsonElement e : ids) {
            String id = e.getAsString();
            if (r.data.where("companyJoints", j -> id.equals(str(j, "companyId")) && parent.equals(str(j, "parentId"))).isEmpty()) {
                JsonObject j = new JsonObject();
                j.addProperty("companyId", id);
                j.addProperty("parentId", parent);
                r.data.insert("companyJoints", j);
                r.data.byId("dealers", id).addProperty("signStatus", "2");
            }
        }
        return ids.size();
    }

    static Object unbind(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        Predicate<JsonObject> same = j -> Objects.equals(str(in, "companyId"), str(j, "companyId")) && Objects.equals(str(in, "parentId"), str(j, "parentId"));
        if (!r.data.table("companyJoints").removeIf(same)) throw new ApiError("400", "该加盟商未绑定");
        if (parents(r.data, str(in, "companyId")).isEmpty()) r.data.byId("dealers", str(in, "companyId")).addProperty("signStatus", "1");
        return true;
    }
}
