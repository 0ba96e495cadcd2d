// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil, written for this project; hands on to Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    private static Gson gson;

    /** A Gson that leaves characters such as '<' or '=' unescaped in the JSON it writes. */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson;
    }

    public static String toJson(Object object) {
        return buildGson().toJson(object);
    }
}
