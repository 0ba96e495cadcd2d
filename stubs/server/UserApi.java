// Backend stand-in, used by the launcher and the tests: the store user's own info (the edit
// screen), the STS upload token of the app's Aliyun OSS uploads, and the bucket itself: objects
// are PUT and read back at https://files.example/<key> (stubs/server/hosts maps the name here).
package server;

import static server.Data.str;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.UUID;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class UserApi {
    /** The bucket's domain, and its one business code, which is also the bucket and the key prefix. */
    static final String FILE_HOST = "https://files.example", BUSINESS = "car-trade";

    private UserApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/store/v1/storeUser/info", UserApi::info)
                .route("PUT", "/api/store/v1/storeUser/updateUserInfo", UserApi::update)
                .route("GET", "/api/diplomat/aliyunoss/upload-token", UserApi::uploadToken)
                .context("/" + BUSINESS + "/", ex -> object(s.data(), ex));
    }

    /** UserEditInfoBean: head is the user's avatar; the rest comes from the user's store. */
    static Object info(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u);
        boolean owner = store != null && str(u, "id").equals(str(store, "ownerId"));
        JsonObject out = Api.pick(u, "nickname", "storeId");
        out.addProperty("head", str(u, "avatarImagePath"));
        out.addProperty("roleId", str(u, "storeRoleId"));
        out.addProperty("roleName", store == null ? null : owner ? "店长" : "店员");
        if (store != null) {
            out.addProperty("businessName", str(store, "name"));
            for (String f : new String[] {"businessAddress", "headSculpture", "businessUrl", "idCard", "idCardHead"})
                out.addProperty(f, str(store, f));
        }
        return out;
    }

    /** Sets the user's avatar (head); the store's address and front picture only for its owner. */
    static Object update(Req r) {
        JsonObject u = r.user(), store = Api.storeOf(r.data, u), in = r.json().getAsJsonObject();
        u.addProperty("avatarImagePath", str(in, "head"));
        if (store != null && str(u, "id").equals(str(store, "ownerId"))) {
            store.addProperty("businessAddress", str(in, "businessAddress"));
            store.addProperty("headSculpture", str(in, "headSculpture"));
        }
        return null;
    }

    /** OSSBean (also the older version's): a one-hour STS grant to PUT objects under the business code's prefix. */
    static Object uploadToken(Req r) {
        JsonObject u = r.optUser() != null ? r.optUser() : OldApi.oldUser(r); // the older screens sign in by session
        if (!BUSINESS.equals(r.param("businessCode", null))) throw new ApiError("400", "unknown businessCode");
        long expires = System.currentTimeMillis() / 1000 + 3600;
        JsonObject grant = new JsonObject();
        grant.addProperty("userId", str(u, "id"));
        grant.addProperty("securityToken", UUID.randomUUID().toString());
        grant.addProperty("expireTime", expires);
        r.data.insert("ossGrants", grant);
        JsonObject out = new JsonObject();
        out.addProperty("bucketName", BUSINESS);
        out.addProperty("endpoint", FILE_HOST);
        out.addProperty("host", FILE_HOST);
        out.addProperty("accessKeyId", "STS." + str(u, "id"));
        out.addProperty("accessKeySecret", UUID.randomUUID().toString());
        out.addProperty("securityToken", str(grant, "securityToken"));
        out.addProperty("expiration", java.time.Instant.ofEpochSecond(expires).toString());
        out.addProperty("dir", BUSINESS);
        out.addProperty("expireTime", String.valueOf(expires));
        return out;
    }

    /** The bucket: PUT with a live grant's x-oss-security-token stores the object, GET reads it. */
    static void object(Data d, HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1), method = ex.getRequestMethod();
        byte[] body = new byte[0];
        int status;
        synchronized (d) {
            JsonObject grant = d.find("ossGrants", "securityToken", ex.getRequestHeaders().getFirst("x-oss-security-token"));
            JsonObject file = d.find("files", "key", key);
            if ("PUT".equals(method)) {
                if (grant == null || Data.lng(grant, "expireTime") < System.currentTimeMillis() / 1000) {
                    status = 403;
                } else {
                    if (file == null) file = d.insert("files", new JsonObject());
                    file.addProperty("key", key);
                    file.addProperty("type", ex.getRequestHeaders().getFirst("Content-Type"));
                    file.addProperty("data", Base64.getEncoder().encodeToString(ex.getRequestBody().readAllBytes()));
                    ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(str(file, "data").hashCode()) + "\"");
                    status = 200;
                }
            } else if ("GET".equals(method) && file != null) {
                body = Base64.getDecoder().decode(str(file, "data"));
                ex.getResponseHeaders().set("Content-Type", str(file, "type"));
                status = 200;
            } else {
                status = 404;
            }
        }
        BackendServer.log(method + " " + ex.getRequestURI() + " -> " + status);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
