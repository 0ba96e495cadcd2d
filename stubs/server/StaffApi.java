// Backend stand-in, part of stubs/server: a store's staff, as the owner's 员工审核 screen sees it.
// Members are the users whose storeId is the store (their role storeRoleId, from table storeRoles);
// join requests are the rows of storeUsers (status 0 pending, 1 approved, 2 rejected). Only the
// store's owner may list or change them.
package server;

import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonObject;

import java.util.*;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class StaffApi {
    private static final String[] STATES = {"待审核", "已通过", "已拒绝"};

    private StaffApi() {}

    static void register(BackendServer s) {
        String p = "/api/store/v1/storeUser/";
        s.route("GET", p + "storeUserList", StaffApi::list)
                .route("GET", p + "storeUserAll", StaffApi::all)
                .route("GET", p + "dict", r -> Api.map(r.data.where("storeRoles", x -> true), x -> Api.pick(x, "id", "value")))
                .route("PUT", p + "updateUserStatus", StaffApi::review)
                .route("PUT", p + "updateRole/{uid}/{roleId}", StaffApi::updateRole)
                .route("DELETE", p + "deleteUser/{uid}", StaffApi::deleteUser)
                .route("PUT", p + "quit", StaffApi::quit);
    }

    /** ListBean of ExamineBean: pending requests, then the members, then rejected requests. */
    static Object list(Req r) {
        JsonObject store = ownStore(r);
        String me = str(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        members(r.data, store).forEach(u -> rows.add(view(r.data, store, u, null, me)));
        for (JsonObject q : r.data.where("storeUsers", s -> str(store, "id").equals(str(s, "storeId")) && lng(s, "status") != 1))
            rows.add(view(r.data, store, r.data.byId("users", str(q, "userId")), q, me));
        rows.sort(Comparator.comparingLong(v -> lng(v, "status")));
        return BackendServer.page(rows, r, v -> v);
    }

    /** ExamineBean list of the members of the caller's store. */
    static Object all(Req r) {
        JsonObject store = Api.storeOf(r.data, r.user());
        if (store == null) throw new ApiError("400", "您还没有加入门店");
        return Api.map(members(r.data, store), u -> view(r.data, store, u, null, str(r.user(), "id")));
    }

    /** Approves (status 1: the user joins the store with the asked role) or rejects (2, with statusContent). */
    static Object review(Req r) {
        JsonObject store = ownStore(r), in = r.json().getAsJsonObject();
        String uid = str(in, "uid");
        JsonObject row = r.data.where("storeUsers", s -> str(store, "id").equals(str(s, "storeId"))
                && Objects.equals(uid, str(s, "userId")) && lng(s, "status") == 0).stream().findFirst()
                .orElseThrow(() -> new ApiError("400", "没有待审核的申请"));
        long status = lng(in, "status");
        if (status != 1 && status != 2) throw new ApiError("400", "审核状态不正确");
        row.addProperty("status", status);
        row.addProperty("statusContent", str(in, "statusContent"));
        if (status == 1) {
            JsonObject user = r.data.byId("users", uid);
            user.addProperty("storeId", str(store, "id"));
            if (row.has("realName")) user.add("realName", row.get("realName"));
            user.addProperty("storeRoleId", str(row, "roleId"));
        }
        return null;
    }

    static Object updateRole(Req r) {
        JsonObject user = member(r, ownStore(r), r.path("uid"));
        user.addProperty("storeRoleId", role(r.data, r.path("roleId")));
        return null;
    }

    /** Removes a member from the store, and drops the user's requests to it. */
    static Object deleteUser(Req r) {
        JsonObject store = ownStore(r);
        String uid = r.path("uid");
        if (uid.equals(str(store, "ownerId"))) throw new ApiError("400", "不能移出店长");
        boolean asked = r.data.table("storeUsers")
                .removeIf(s -> str(store, "id").equals(str(s, "storeId")) && uid.equals(str(s, "userId")));
        JsonObject user = r.data.byId("users", uid);
        if (user != null && str(store, "id").equals(str(user, "storeId"))) leave(user);
        else if (!asked) throw new ApiError("400", "该用户不是本店员工");
        return null;
    }

    /**
     * The owner hands the store and their work (marketing activities, quotes) to the member uid,
     * then takes the post roleId (reason 1) or leaves the store (reason 2).
     */
    static Object quit(Req r) {
        JsonObject store = ownStore(r), me = r.user(), in = r.json().getAsJsonObject();
        JsonObject to = member(r, store, str(in, "uid"));
        if (to == me) throw new ApiError("400", "不能移交给自己");
        String storeId = str(store, "id"), myId = str(me, "id"), toId = str(to, "id");
        String roleId = lng(in, "reason") == 2 ? null : role(r.data, str(in, "roleId"));
        r.data.where("marketingActivities", a -> storeId.equals(str(a, "storeId")) && myId.equals(str(a, "creatorId")))
                .forEach(a -> a.addProperty("creatorId", toId));
        r.data.where("quotes", q -> storeId.equals(str(q, "storeId")) && myId.equals(str(q, "userId")))
                .forEach(q -> q.addProperty("userId", toId));
        store.addProperty("ownerId", toId);
        to.add("storeRoleId", me.get("storeRoleId"));
        if (roleId == null) leave(me);
        else me.addProperty("storeRoleId", roleId);
        return null;
    }

    /** The caller's store; others than its owner are refused. */
    static JsonObject ownStore(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u);
        if (store == null || !str(u, "id").equals(str(store, "ownerId"))) throw new ApiError("403", "只有店长可以管理员工");
        return store;
    }

    static List<JsonObject> members(Data d, JsonObject store) {
        return d.where("users", u -> str(store, "id").equals(str(u, "storeId")));
    }

    static JsonObject member(Req r, JsonObject store, String uid) {
        JsonObject user = r.data.byId("users", uid);
        if (user == null || !str(store, "id").equals(str(user, "storeId"))) throw new ApiError("400", "该用户不是本店员工");
        return user;
    }

    static String role(Data d, String roleId) {
        if (d.byId("storeRoles", roleId) == null) throw new ApiError("400", "没有这个岗位");
        return roleId;
    }

    static void leave(JsonObject user) {
        user.add("storeId", null);
        user.addProperty("storeRoleId", 0);
    }

    /** ExamineBean of a member (row null) or of the user of a join request. */
    static JsonObject view(Data d, JsonObject store, JsonObject user, JsonObject row, String viewerId) {
        String uid = str(user, "id"), roleId = row == null ? str(user, "storeRoleId") : str(row, "roleId");
        int status = row == null ? 1 : (int) lng(row, "status");
        JsonObject v = new JsonObject();
        v.addProperty("id", row == null ? uid : str(row, "id"));
        v.addProperty("uid", uid);
        v.addProperty("storeId", str(store, "id"));
        v.addProperty("realName", Objects.requireNonNullElse(str(row == null ? user : row, "realName"), str(user, "nickname")));
        v.addProperty("mobile", str(user, "mobile"));
        v.addProperty("head", str(user, "avatarImagePath"));
        v.addProperty("roleId", roleId);
        v.addProperty("roleName", str(d.byId("storeRoles", roleId), "value"));
        v.addProperty("status", status);
        v.addProperty("statusText", STATES[status]);
        v.addProperty("ifSelf", uid.equals(viewerId));
        return v;
    }
}
