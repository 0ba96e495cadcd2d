// Backend stand-in, part of stubs/server: store entry (onboarding). A company entry is a new store
// under review (status 0) owned by the caller; a personal entry is a join request (storeUsers,
// status 0) to an entered store. The company types and roles are the rows of the table dict.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonObject;

import java.util.List;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class EnterApi {
    private static final String[] PERSON = {"realName", "roleId", "head", "idCard", "idCardHead",
            "corprateCertNo", "corprateCertExpiry", "corprateCertExpiryEnd"};
    private static final String[] COMPANY = {"businessName", "businessAddress", "businessCertNo", "businessUrl",
            "customerCertExpiry", "customerCertExpiryEnd", "storeTypeId", "storeName"};
    private static final String[] STATES = {"审核中", "审核通过", "审核驳回"};

    private EnterApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/store/v1/store/dict", EnterApi::dict)
                .route("POST", "/api/store/v1/store/addStore", r -> saveStore(r, false))
                .route("POST", "/api/store/v1/store/updateStore", r -> saveStore(r, true))
                .route("POST", "/api/store/v1/store/addStoreUser", r -> saveStoreUser(r, false))
                .route("POST", "/api/store/v1/store/updateStoreUser", r -> saveStoreUser(r, true))
                .route("GET", "/api/store/v1/store/getStoreUserInfo", EnterApi::info);
    }

    /** EnterDicBean: company types and roles, the entered stores one may join, the caller's phone. */
    static Object dict(Req r) {
        JsonObject out = new JsonObject();
        out.add("storeType", Api.map(r.data.where("dict", d -> "storeType".equals(str(d, "kind"))), d -> Api.pick(d, "id", "value")));
        out.add("storeRole", Api.map(r.data.table("storeRoles"), d -> Api.pick(d, "id", "value")));
        out.add("storeList", Api.map(r.data.where("stores", st -> lng(st, "status") == 1), st -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(st, "id"));
            o.addProperty("value", str(st, "name"));
            return o;
        }));
        out.addProperty("phone", str(r.user(), "mobile"));
        return out;
    }

    /** CompanyEnterBean in: a new store owned by the caller, or the caller's store resubmitted; its id out. */
    static Object saveStore(Req r, boolean update) {
        JsonObject in = r.json().getAsJsonObject(), u = r.user(), store = Api.storeOf(r.data, u);
        require(in, "realName", "请填写真实姓名", "businessName", "请填写公司名称", "roleId", "请选择角色",
                "storeTypeId", "请选择公司性质", "idCard", "请上传身份证信息", "idCardHead", "请上传身份证信息");
        if (update && (store == null || !str(u, "id").equals(str(store, "ownerId")))) throw new ApiError("400", "未找到入驻信息");
        if (!update) {
            if (store != null) throw new ApiError("400", "您已入驻门店");
            store = r.data.insert("stores", new JsonObject());
            store.addProperty("ownerId", str(u, "id"));
            u.addProperty("storeId", str(store, "id"));
        }
        copy(in, store, COMPANY);
        copy(in, store, PERSON);
        store.addProperty("name", str(in, "businessName"));
        store.addProperty("status", 0);
        store.remove("statusContent");
        u.addProperty("storeRoleId", lng(in, "roleId"));
        return str(store, "id");
    }

    /** CompanyEnterBean in: a join request to an entered store, or the caller's latest one resubmitted. */
    static Object saveStoreUser(Req r, boolean update) {
        JsonObject in = r.json().getAsJsonObject(), u = r.user(), row = joinOf(r.data, str(u, "id"));
        require(in, "realName", "请填写真实姓名", "storeId", "请选择公司", "roleId", "请选择角色");
        JsonObject store = r.data.byId("stores", str(in, "storeId"));
        if (store == null || lng(store, "status") != 1) throw new ApiError("400", "门店不存在");
        if (update && row == null) throw new ApiError("400", "未找到入驻信息");
        if (!update) {
            row = r.data.insert("storeUsers", new JsonObject());
            row.addProperty("userId", str(u, "id"));
            row.addProperty("remark", "申请加入门店");
        }
        copy(in, row, PERSON);
        row.addProperty("storeId", str(store, "id"));
        row.addProperty("status", 0);
        row.remove("statusContent");
        return str(row, "id");
    }

    /** StoreUserInfoBean: the caller's own store (type CREATE), else their latest join request (JOIN). */
    static Object info(Req r) {
        Data d = r.data;
        JsonObject u = r.user(), store = Api.storeOf(d, u), entry = store;
        boolean create = store != null && str(u, "id").equals(str(store, "ownerId"));
        if (!create) {
            entry = joinOf(d, str(u, "id"));
            if (entry == null) throw new ApiError("400", "未找到入驻信息");
            store = d.byId("stores", str(entry, "storeId"));
        }
        JsonObject out = Api.pick(entry, PERSON);
        if (create) copy(entry, out, COMPANY);
        int status = (int) lng(entry, "status");
        out.addProperty("type", create ? "CREATE" : "JOIN");
        out.addProperty("mobile", str(u, "mobile"));
        out.addProperty("storeId", str(store, "id"));
        out.addProperty("storeName", str(store, "name"));
        out.addProperty("businessName", str(store, "name"));
        out.addProperty("status", status);
        out.addProperty("statusText", STATES[status]);
        out.addProperty("statusContent", str(entry, "statusContent"));
        out.addProperty("roleName", str(d.byId("storeRoles", str(entry, "roleId")), "value"));
        out.addProperty("storeTypeName", str(dictItem(d, "storeType", str(store, "storeTypeId")), "value"));
        return out;
    }

    static JsonObject joinOf(Data d, String userId) {
        List<JsonObject> rows = d.where("storeUsers", s -> userId.equals(str(s, "userId")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static JsonObject dictItem(Data d, String kind, String id) {
        return d.where("dict", x -> kind.equals(str(x, "kind")) && String.valueOf(id).equals(str(x, "id")))
                .stream().findFirst().orElse(null);
    }

    /** Pairs of field and message: the first missing or blank field is refused with its message. */
    static void require(JsonObject in, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String v = str(in, pairs[i]);
            if (v == null || v.isBlank()) throw new ApiError("400", pairs[i + 1]);
        }
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f)) to.add(f, from.get(f).deepCopy());
        }
    }
}
