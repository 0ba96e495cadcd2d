// Part of the OkGo stand-in: the cookie store that OkGo's client was set up with (as OkGo's
// CookieJarImpl over SPCookieStore, kept in SharedPreferences). The older code names one backend
// under several hosts that shared its session, so the cookies are kept for all of them.
package com.lzy.okgo.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SessionCookieJar implements CookieJar {
    private final SharedPreferences store;

    public SessionCookieJar(Context context) {
        store = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = store.edit();
        for (Cookie c : cookies) {
            if (c.expiresAt() < System.currentTimeMillis() || c.value().isEmpty()) editor.remove(c.name());
            else editor.putString(c.name(), c.value());
        }
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : store.getAll().entrySet()) {
            out.add(new Cookie.Builder().name(e.getKey()).value(String.valueOf(e.getValue())).domain(url.host()).build());
        }
        return out;
    }
}
