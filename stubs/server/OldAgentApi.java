// Backend stand-in, part of stubs/server: the older version's brokers (mobile.example: the agents
// of an old account, by its session (see OldApi), their clue funnel, the invite poster and the
// invite page) and its car catalogue for choosing a car (car-wap.qctm.com: sub-brands, series,
// model years, models with colours). Tables agents, agentClues, brands, series, models,
// modelColors; answers in the old beans' field names.
package server;

import static server.Data.bool;
import static server.Data.lng;
import static server.Data.str;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.imageio.ImageIO;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

final class OldAgentApi {
    private OldAgentApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/agent/agent/client/page", OldAgentApi::agents)
                .route("GET", "/api/agent/agent/share-info", OldAgentApi::shareInfo)
                .route("GET", "/api/agent/agent/{id}", OldAgentApi::agent)
                .route("GET", "/api/agent/clue/funnel-data", OldAgentApi::funnel)
                .route("GET", "/agentShare/{id}", OldAgentApi::sharePage)
                .route("GET", "/api/trade/common/joining-trader/sub-brand", OldAgentApi::subBrands)
                .route("GET", "/api/trade/common/car-series", r -> Api.map(r.data.where("series",
                        x -> r.param("subBrandId", "").equals(str(x, "brandId"))), x -> {
                    JsonObject v = Api.pick(x, "id", "name", "brandId");
                    v.addProperty("subBrandId", str(x, "brandId"));
                    v.addProperty("imageUrl", str(x, "pngLogo"));
                    return v;
                }))
                .route("GET", "/api/trade/common/car-model/year/{seriesId}", OldAgentApi::years)
                .route("GET", "/api/trade/common/car-model", OldAgentApi::models);
    }

    /** The caller's agents (those who signed up through the caller's invite), filtered, 10 a page. */
    static Object agents(Req r) {
        String bd = str(OldApi.oldUser(r), "id"), key = r.param("keyWord", ""), province = r.param("provinceId", ""),
                city = r.param("cityId", ""), status = r.param("status", "");
        List<JsonObject> rows = r.data.where("agents", a -> bd.equals(str(a, "bdId"))
                && (key.isEmpty() || str(a, "name").contains(key) || str(a, "phone").contains(key))
                && (province.isEmpty() || province.equals(str(a, "provinceId")))
                && (city.isEmpty() || city.equals(str(a, "cityId")))
                && (status.isEmpty() || status.equals(str(a, "status"))));
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "createdTime")).reversed());
        int size = Math.max(1, r.intParam("size", 10)), from = Math.max(0, r.intParam("current", 1) - 1) * size;
        return Api.map(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())), a -> a.deepCopy());
    }

    static JsonObject ownAgent(Req r, String id) {
        JsonObject a = r.data.byId("agents", id);
        if (a == null || !str(OldApi.oldUser(r), "id").equals(str(a, "bdId"))) throw new ApiError("404", "经纪人不存在");
        return a;
    }

    /** AgentListTBean: the agent under "detail". */
    static Object agent(Req r) {
        JsonObject out = new JsonObject();
        out.add("detail", ownAgent(r, r.path("id")).deepCopy());
        return out;
    }

    /** ReportFormBean: the clues of one agent (or of all the caller's agents) in the month dateTime (yyyy-MM, empty: all). */
    static Object funnel(Req r) {
        String agentId = r.param("agentId", ""), month = r.param("dateTime", "");
        Set<String> agents = new HashSet<>();
        if (!agentId.isEmpty()) agents.add(str(ownAgent(r, agentId), "id"));
        else r.data.where("agents", a -> str(OldApi.oldUser(r), "id").equals(str(a, "bdId"))).forEach(a -> agents.add(str(a, "id")));
        List<JsonObject> clues = r.data.where("agentClues", c -> agents.contains(str(c, "agentId"))
                && str(c, "createdTime").startsWith(month));
        long[] n = new long[5];
        int settled = 0;
        for (JsonObject c : clues) {
            n[(int) lng(c, "status")]++;
            if (lng(c, "status") == 2 && bool(c, "settled")) settled++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("addCount", String.valueOf(clues.size()));
        out.addProperty("unconfirmedCount", String.valueOf(n[1]));
        out.addProperty("validCount", String.valueOf(n[2]));
        out.addProperty("repeatCount", String.valueOf(n[3]));
        out.addProperty("invalidCount", String.valueOf(n[4]));
        out.addProperty("hasSettlementCount", String.valueOf(settled));
        out.addProperty("noSettlementCount", String.valueOf(n[2] - settled));
        out.addProperty("percent", clues.isEmpty() ? 0f : Math.round(n[2] * 1000f / clues.size()) / 10f);
        return out;
    }

    /**
     * The URL of the caller's invite poster: a picture whose dark cells spell the bytes of the
     * invite link (the stand-in's code), stored in the file bucket (see UserApi).
     */
    static Object shareInfo(Req r) throws Exception {
        JsonObject u = OldApi.oldUser(r);
        byte[] link = ("https://mobile.example/agentShare/" + str(u, "id")).getBytes(StandardCharsets.UTF_8);
        int cell = 6, side = 8 * cell * 8;
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            int b = i / 8 < link.length ? link[i / 8] >> (7 - i % 8) & 1 : 0, x = i % 64 * cell, y = i / 64 * cell;
            for (int dx = 0; dx < cell; dx++) for (int dy = 0; dy < cell; dy++) img.setRGB(x + dx, y + dy, b == 1 ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String key = UserApi.BUSINESS + "/share/" + str(u, "id") + ".png";
        JsonObject file = r.data.find("files", "key", key);
        if (file == null) file = r.data.insert("files", new JsonObject());
        file.addProperty("key", key);
        file.addProperty("type", "image/png");
        file.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
        return UserApi.FILE_HOST + "/" + key;
    }

    /** The invite page the shared link opens: who invites, and a button that closes the app's web page (its "App" bridge). */
    static Object sharePage(Req r) {
        JsonObject bd = r.data.byId("oldAccounts", r.path("id"));
        if (bd == null) throw new ApiError("404", "no such inviter: " + r.path("id"));
        return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>邀请你成为经纪人</title></head><body><h1>"
                + str(bd, "name") + " 邀请你成为经纪人</h1><p>全民经纪人招募中</p>"
                + "<button onclick=\"App.finishWeb()\">关闭</button></body></html>");
    }

    /** BrandCarBean list, by first letter. */
    static Object subBrands(Req r) {
        List<JsonObject> brands = r.data.where("brands", b -> true);
        brands.sort(Comparator.comparing((JsonObject b) -> str(b, "letters")).thenComparing(b -> str(b, "py")));
        return Api.map(brands, b -> {
            JsonObject v = Api.pick(b, "id", "name");
            v.addProperty("brandName", str(b, "name"));
            v.addProperty("firstLetter", str(b, "letters"));
            v.addProperty("brandLogoUrl", str(b, "logo"));
            return v;
        });
    }

    /** A model's year: the "2024" of "2024款 ...". */
    static String year(JsonObject m) { return str(m, "name").replaceAll("^(\\d{4})款.*", "$1"); }

    /** The model years of a series, newest first. */
    static Object years(Req r) {
        TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
        r.data.where("models", m -> r.path("seriesId").equals(str(m, "seriesId"))).forEach(m -> years.add(year(m)));
        return years;
    }

    /** ModelBean list of a series in one year, each with its colours (CarColorBean). */
    static Object models(Req r) {
        String seriesId = r.param("carSeriesId", ""), year = r.param("year", "");
        JsonObject series = r.data.byId("series", seriesId);
        return Api.map(r.data.where("models", m -> seriesId.equals(str(m, "seriesId")) && year.equals(year(m))), m -> {
            JsonObject v = Api.pick(m, "id", "name");
            v.addProperty("carModelName", str(m, "name"));
            v.addProperty("carFullName", str(series, "name") + " " + str(m, "name"));
            v.addProperty("carSeriesId", seriesId);
            v.addProperty("year", year);
            v.addProperty("guidePrice", str(m, "price"));
            v.addProperty("saleStatus", str(m, "saleState"));
            v.add("carColorList", Api.map(r.data.where("modelColors", c -> str(m, "id").equals(str(c, "carModelId"))), c -> c.deepCopy()));
            return v;
        });
    }
}
