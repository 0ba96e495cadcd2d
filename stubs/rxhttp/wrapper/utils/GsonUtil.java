// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil, written for this project; hands on to Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

public class GsonUtil {
    private static Gson gson;

    /**
     * A Gson that leaves characters such as '<' or '=' unescaped in the JSON it writes and, as
     * RxHttp's does, reads a JSON object or array into a String as its JSON text.
     */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(String.class, (JsonDeserializer<String>)
                    (json, type, context) -> json.isJsonPrimitive() ? json.getAsString() : json.toString()).create();
        }
        return gson;
    }

    public static String toJson(Object object) {
        return buildGson().toJson(object);
    }
}
