// Part of the X5 stand-in (see WebView): Android's CookieManager.
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /**
     * This uses Android's cookie store; X5 keeps its own store while its kernel is loaded.
     */
    private android.webkit.CookieManager web() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        web().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        web().setCookie(url, value);
    }

    public String getCookie(String url) {
        return web().getCookie(url);
    }

    public void removeSessionCookie() {
        web().removeSessionCookies(null);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        web().removeAllCookies(callback);
    }

    public void flush() {
        web().flush();
    }
}
