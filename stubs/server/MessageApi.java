// Backend stand-in for the app's HTTPS API, used by the launcher and the tests: the system
// messages of the caller (table messages), in the field names of com.torrivia.entity.SystemMsgBean.
package server;

import static server.Data.str;

import com.google.gson.JsonObject;

import java.util.*;

import server.BackendServer.Req;

final class MessageApi {
    private MessageApi() {}

    static void register(BackendServer s) {
        s.route("GET", "/api/customer/v1/msgMessage/system", MessageApi::system);
    }

    /** PageList of SystemMsgBean: the caller's messages, newest first. */
    static Object system(Req r) {
        String id = str(r.user(), "id");
        List<JsonObject> rows = r.data.where("messages", m -> id.equals(str(m, "userId")));
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createdTime")).reversed());
        return BackendServer.page(rows, r, m -> Api.pick(m, "content", "createdTime", "customParam"));
    }
}
