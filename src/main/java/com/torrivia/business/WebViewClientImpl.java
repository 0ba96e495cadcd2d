package com.torrivia.business;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** Keeps the cookie of each page loaded, so the app's requests carry the web session too. */
final class WebViewClientImpl extends WebViewClient {
    private final WebViewActivity act;

    WebViewClientImpl(WebViewActivity act) {
        this.act = act;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null && !cookie.isEmpty()) {
            act.saveCookie(cookie);
        }
    }
}
