// Backend stand-in, part of stubs/server: the older version's account endpoints (/api/authority,
// hosts service.example, m.dealer.example ...). Its session is the cookie SESSION set at login (the
// table oldAccounts keeps the token); passwords arrive as the app sends them (MD5, hex). The image
// code and SMS codes are printed in the server's log.
package server;

import static server.Data.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OldApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private OldApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/authority/imagecode/login", OldApi::imageCode)
                .route("POST", "/api/authority/login", OldApi::login)
                .route("POST", "/api/authority/logout", OldApi::logout)
                .route("GET", "/api/authority/sms/vercode", OldApi::sendCode)
                .route("PUT", "/api/authority/accounts/reset/identifier", OldApi::resetPassword)
                .route("PUT", "/api/authority/accounts/identifier", OldApi::changePassword)
                .route("PUT", "/api/authority/accounts/telephone", OldApi::changePhone)
                .route("GET", "/api/authority/accounts/userContext", r -> userView(oldUser(r)))
                .route("PUT", "/api/authority/accounts/switch/position-company", OldApi::switchRole)
                .route("GET", "/api/trade/secondaryDealer/sign/status", r -> signStatus(oldUser(r)))
                .route("PUT", "/api/trade/secondaryDealer/sign/status", OldApi::sign)
                .route("GET", "/api/trade/android-version/last", OldApi::latestVersion)
                .route("GET", "/api/trade/message", OldApi::messages)
                .route("GET", "/api/trade/message/number", OldApi::unread)
                .route("GET", "/api/trade/app/index/care", OldApi::stockCounts)
                .route("GET", "/api/trade/workbench/car-sale/app", OldApi::saleCounts)
                .route("GET", "/api/trade/workbench/car-goods-bargain/app", OldApi::bargainCounts)
                .route("GET", "/api/agent/agent/count", OldApi::agentCount);
        s.context("/download/", OldApi::download);
    }

    /** The signed-in account of the older version (by its session cookie). */
    static JsonObject oldUser(Req r) {
        String token = r.cookie("SESSION");
        JsonObject u = token == null ? null : r.data.find("oldAccounts", "token", token);
        if (u == null) throw new ApiError(BackendServer.NO_LOGIN, "登录已过期，请重新登录");
        return u;
    }

    /** UserBean: the account less its password. */
    static JsonObject userView(JsonObject account) {
        JsonObject out = account.deepCopy();
        out.remove("password");
        out.remove("failures");
        return out;
    }

    /** A PNG of a new 4-character code (as a data URI); the code is kept under the cookie CAPTCHA. */
    static Object imageCode(Req r) throws IOException {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        String id = UUID.randomUUID().toString();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("code", code);
        r.data.insert("imageCodes", row);
        r.setCookie("CAPTCHA", id);
        BackendServer.log("image code: " + code);
        BufferedImage img = new BufferedImage(r.intParam("width", 180), r.intParam("height", 56), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, img.getHeight() * 2 / 3));
        g.drawString(code, img.getWidth() / 6, img.getHeight() * 3 / 4);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Password sign-in; after a wrong password the account needs the image code too. */
    static Object login(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        JsonObject account = r.data.find("oldAccounts", "account", str(in, "account"));
        boolean needCode = account != null && Data.lng(account, "failures") > 0;
        if (needCode) {
            String captcha = r.cookie("CAPTCHA");
            JsonObject issued = captcha == null ? null : r.data.byId("imageCodes", captcha);
            if (issued == null || !str(issued, "code").equalsIgnoreCase(String.valueOf(str(in, "imgcode")))) {
                throw new ApiError("400", "图片验证码错误", needImgCode());
            }
            r.data.table("imageCodes").remove(issued);
        }
        if (account == null || !str(account, "password").equalsIgnoreCase(String.valueOf(str(in, "identifier")))) {
            if (account != null) account.addProperty("failures", Data.lng(account, "failures") + 1);
            throw new ApiError("400", "用户名或密码错误", needImgCode());
        }
        account.addProperty("failures", 0);
        String token = "old-" + UUID.randomUUID();
        account.addProperty("token", token);
        r.setCookie("SESSION", token);
        return userView(account);
    }

    private static JsonElement needImgCode() {
        JsonObject o = new JsonObject();
        o.addProperty("needImgCode", true);
        return o;
    }

    static Object logout(Req r) {
        oldUser(r).remove("token");
        r.setCookie("SESSION", "");
        return null;
    }

    /** codeType 1: reset the password of a registered phone; 2: a new phone for the account. */
    static Object sendCode(Req r) {
        String phone = r.param("phone", "");
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "手机号格式不正确");
        JsonObject owner = r.data.find("oldAccounts", "phone", phone);
        if ("1".equals(r.param("codeType", "")) && owner == null) throw new ApiError("400", "该手机号未注册");
        if ("2".equals(r.param("codeType", "")) && owner != null) throw new ApiError("400", "该手机号已被使用");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject sent = r.data.find("smsCodes", "phone", phone);
        if (sent == null) sent = r.data.insert("smsCodes", new JsonObject());
        sent.addProperty("phone", phone);
        sent.addProperty("code", code);
        BackendServer.log("SMS code for " + phone + ": " + code);
        return null;
    }

    private static void checkSmsCode(Req r, String phone, String code) {
        JsonObject sent = r.data.find("smsCodes", "phone", phone);
        if (sent == null || code == null || !code.equals(str(sent, "code"))) throw new ApiError("400", "验证码错误");
        r.data.table("smsCodes").remove(sent);
    }

    private static String newPassword(JsonObject in) {
        String pwd = str(in, "newIdentifier");
        if (pwd == null || !pwd.equals(str(in, "confirmIdentifier"))) throw new ApiError("400", "两次输入的密码不一致");
        return pwd;
    }

    static Object resetPassword(Req r) {
        JsonObject in = r.json().getAsJsonObject();
        JsonObject account = r.data.find("oldAccounts", "phone", str(in, "phone"));
        if (account == null) throw new ApiError("400", "该手机号未注册");
        checkSmsCode(r, str(in, "phone"), str(in, "smsCode"));
        account.addProperty("password", newPassword(in));
        return null;
    }

    private static void checkPassword(JsonObject account, JsonObject in) {
        if (!str(account, "password").equalsIgnoreCase(String.valueOf(str(in, "oldIdentifier")))) throw new ApiError("400", "原密码错误");
    }

    static Object changePassword(Req r) {
        JsonObject account = oldUser(r), in = r.json().getAsJsonObject();
        checkPassword(account, in);
        account.addProperty("password", newPassword(in));
        account.addProperty("firstLoginFlag", false);
        return null;
    }

    static Object changePhone(Req r) {
        JsonObject account = oldUser(r), in = r.json().getAsJsonObject();
        checkPassword(account, in);
        String phone = str(in, "newPhone");
        if (r.data.find("oldAccounts", "phone", phone) != null) throw new ApiError("400", "该手机号已被使用");
        checkSmsCode(r, phone, str(in, "smsCode"));
        account.addProperty("phone", phone);
        account.addProperty("account", phone);
        return null;
    }

    /** The account's current company, or position, becomes the chosen one. */
    static Object switchRole(Req r) {
        JsonObject account = oldUser(r), in = r.json().getAsJsonObject();
        String company = str(in, "companyId"), position = str(in, "positionId");
        boolean found = false;
        for (String list : new String[]{"companyList", "positionList"}) {
            String id = list.equals("companyList") ? company : position;
            for (JsonElement e : account.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                boolean chosen = id != null && id.equals(str(o, "id"));
                found |= chosen;
                o.addProperty("currentFlag", chosen);
            }
        }
        if (!found) throw new ApiError("400", "没有该角色");
        return userView(account);
    }

    /** signStatus "2": the franchise agreement is signed; else "1". */
    static Object signStatus(JsonObject account) {
        JsonObject out = new JsonObject();
        out.addProperty("signStatus", "2".equals(str(account, "signStatus")) ? "2" : "1");
        return out;
    }

    static Object sign(Req r) {
        JsonObject account = oldUser(r);
        if (!"2".equals(str(r.json().getAsJsonObject(), "signStatus"))) throw new ApiError("400", "签署状态错误");
        account.addProperty("signStatus", "2");
        return null;
    }

    /** VersionBean: the newest row of appVersions. */
    static Object latestVersion(Req r) {
        return r.data.table("appVersions").stream().max(Comparator.comparingLong(v -> Data.lng(v, "versionCode"))).orElse(null);
    }

    /** The package of a version (its downloadUrl), as the download server hands it out. */
    static void download(com.sun.net.httpserver.HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        JsonObject version = BackendServer.get().data().find("appVersions", "fileName", name);
        // The body is only the text "package " followed by the version name, sent under the
        // Android package content type; a real download server would hand out the installable
        // package file itself.
        byte[] body = version == null ? new byte[0] : ("package " + str(version, "versionName")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(version == null ? 404 : 200, version == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The account's messages, newest first, a page of size; those listed count as read. */
    static Object messages(Req r) {
        String id = str(oldUser(r), "id");
        List<JsonObject> rows = r.data.where("oldMessages", m -> id.equals(str(m, "accountId")));
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createdTime")).reversed());
        int size = Math.max(1, r.intParam("size", 10)), from = Math.min((Math.max(1, r.intParam("current", 1)) - 1) * size, rows.size());
        List<JsonObject> page = rows.subList(from, Math.min(from + size, rows.size()));
        page.forEach(m -> m.addProperty("status", 1));
        return page;
    }

    static Object unread(Req r) {
        String id = str(oldUser(r), "id");
        return count("count", r.data.where("oldMessages", m -> id.equals(str(m, "accountId")) && Data.lng(m, "status") == 0).size());
    }

    private static JsonObject count(String field, long n) {
        JsonObject o = new JsonObject();
        o.addProperty(field, n);
        return o;
    }

    /** Stock: the warehouse cars, and the storage applications awaiting audit (status 1). */
    static Object stockCounts(Req r) {
        oldUser(r);
        JsonObject out = count("inventory", r.data.table("warehouseCars").size());
        out.add("carDistributionDTO", count("auditApplication", r.data.where("distributions", d -> Data.lng(d, "status") == 1).size()));
        return out;
    }

    /** Sales: all sale applications, and those awaiting audit (status 1). */
    static Object saleCounts(Req r) {
        oldUser(r);
        JsonObject out = count("soldOutCarNumber", r.data.table("oldSales").size());
        out.addProperty("carSaleApplicationNumber", r.data.where("oldSales", s -> Data.lng(s, "status") == 1).size());
        return out;
    }

    /** Bargains: all, and those awaiting handling (status 1). */
    static Object bargainCounts(Req r) {
        oldUser(r);
        JsonObject out = count("totalNumber", r.data.table("oldBargains").size());
        out.addProperty("handlerNumber", r.data.where("oldBargains", b -> Data.lng(b, "status") == 1).size());
        return out;
    }

    /** The brokers the account brought in. */
    static Object agentCount(Req r) {
        String id = str(oldUser(r), "id");
        return count("count", r.data.where("agents", a -> id.equals(str(a, "bdId"))).size());
    }
}
