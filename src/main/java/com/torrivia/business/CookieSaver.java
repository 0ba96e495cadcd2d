package com.torrivia.business;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** The OkGo client's cookie jar: sends the web page's cookie (name and value) with every request, as the backend's session. */
final class CookieSaver implements CookieJar {
    private final WebViewActivity act;
    private final String[] nameValue;

    CookieSaver(WebViewActivity act, String[] nameValue) {
        this.act = act;
        this.nameValue = nameValue;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        cookies.add(new Cookie.Builder().domain(url.host()).name(nameValue[0].trim())
                .value(nameValue.length > 1 ? nameValue[1] : "").build());
        return cookies;
    }
}
