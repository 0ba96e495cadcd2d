// Backend stand-in, part of stubs/server: sign-in by SMS code, logout and the agreement pages.
// The code it sends is printed in the server's log (and kept in the table smsCodes), as no SMS
// gateway exists here.
package server;

import static server.Data.str;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import server.BackendServer.ApiError;
import server.BackendServer.Html;
import server.BackendServer.Req;

final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PAGES = {"隐私政策", "用户协议", "个人信息收集清单"};

    private AuthApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/notify/sms/vercode", AuthApi::sendCode)
                .route("POST", "/api/auth/mobile/token/sms", AuthApi::login)
                .route("DELETE", "/api/auth/token/logout", AuthApi::logout)
                .route("GET", "/protocol/{type}.html", AuthApi::page);
    }

    static Object sendCode(Req r) {
        String phone = r.param("phone", "");
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject sent = r.data.find("smsCodes", "phone", phone);
        if (sent == null) sent = r.data.insert("smsCodes", new JsonObject());
        sent.addProperty("phone", phone);
        sent.addProperty("code", code);
        BackendServer.log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** LoginMsgBean; an unknown number gets a new account without a store. */
    static Object login(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        String phone = str(in, "mobile"), code = str(in, "code");
        if (code == null || code.isBlank()) throw new ApiError("400", "请输入验证码");
        JsonObject sent = r.data.find("smsCodes", "phone", phone);
        if (sent == null || !code.equals(str(sent, "code"))) throw new ApiError("400", "验证码错误");
        r.data.table("smsCodes").remove(sent);
        JsonObject user = r.data.find("users", "mobile", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(1000 + r.data.table("users").size() + 1));
            user.addProperty("mobile", phone);
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("avatarImagePath", "");
            r.data.insert("users", user);
        }
        String token = "token-" + UUID.randomUUID();
        user.addProperty("token", token);
        JsonObject info = new JsonObject();
        info.addProperty("userId", str(user, "id"));
        info.addProperty("nickname", str(user, "nickname"));
        info.addProperty("mobile", phone);
        info.addProperty("storeId", str(user, "storeId"));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("refresh_token", "refresh-" + UUID.randomUUID());
        out.add("user_info", info);
        return out;
    }

    static Object logout(Req r) {
        r.user().remove("token");
        return null;
    }

    static Object page(Req r) {
        int type;
        try {
            type = Integer.parseInt(r.path("type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= PAGES.length) throw new ApiError("404", "no such page: " + r.path("type"));
        return new Html("<html><head><meta charset=\"utf-8\"><title>" + PAGES[type] + "</title></head><body><h1>"
                + PAGES[type] + "</h1></body></html>");
    }
}
