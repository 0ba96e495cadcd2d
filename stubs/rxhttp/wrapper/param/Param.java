// Stand-in for RxHttp's rxhttp.wrapper.param.Param, written for this project.
// One request being assembled: method, url, headers and the added parameters, which go into the
// query string (GET), a form body (putForm, deleteForm) or a JSON body (postJson, putJson).
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;

/**
 * Unlike RxHttp, where Param is an interface implemented by separate no-body, form and JSON
 * classes, this stub is a single class whose buildRequest chooses query string, form body or JSON
 * body from the bodyType fixed at construction.
 */
public class Param {
    static final int NO_BODY = 0, FORM = 1, JSON = 2;

    private final String url;
    private final String method;
    private final int bodyType;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, Object> params = new LinkedHashMap<>();

    Param(String url, String method, int bodyType) {
        this.url = url;
        this.method = method;
        this.bodyType = bodyType;
    }

    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Adds every member of a JSON object text. */
    public Param addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
        return this;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    private static String text(Object value) {
        if (value == null) return null;
        if (value instanceof JsonPrimitive) return ((JsonPrimitive) value).getAsString();
        return value.toString();
    }

    Request buildRequest() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        RequestBody body = null;
        if (bodyType == NO_BODY) {
            HttpUrl.Builder b = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            httpUrl = b.build();
        } else if (bodyType == FORM) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                String v = text(e.getValue());
                b.add(e.getKey(), v == null ? "" : v);
            }
            body = b.build();
        } else {
            body = params.isEmpty() ? RequestBody.create(new byte[0], null)
                    : RxHttpPlugins.getConverter().convert(params);
        }
        return new Request.Builder().url(httpUrl).headers(headers.build()).method(method, body).build();
    }
}
