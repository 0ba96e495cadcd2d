/*
 * Hosts an X5 web view that loads the URL passed in the "url" intent extra. Before loading, it
 * restores a saved cookie for the app's host, and it exposes a JsBridge under the name "App" only
 * when the page has that host's scheme and host. The activity registers with EventBus in onCreate,
 * unregisters in onDestroy, and closes itself when a "com.finish.web" message arrives on the main
 * thread. saveCookie stores a cookie string and installs a new OkGo client built around it, and
 * initCookies reads that same "cookie" preference back into the web view's cookie store.
 */
package com.torrivia.business;

import com.torrivia.util.PreferenceUtil;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.MessageEvent;
import com.torrivia.view.webview.JsBridge;
import com.torrivia.view.webview.X5WebView;
import com.lzy.okgo.OkGo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseAppCompatActivity {

    private X5WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // url must be read before initWebView, because isAppOrigin uses it to decide whether to
        // add the bridge.
        url = intent.getStringExtra("url");

        webView = findViewById(R.id.webView);
        enableHardwareAcceleration();
        // The bridge, client and cookies are set up before loadUrl so that the first page request
        // already has them.
        initWebView();
        initCookies(mContext,"https://mobile.example");

        webView.loadUrl(url);
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    private void initWebView() {
        //将java中的对象映射到页面的javascript,参数一就是要映射的java对象,参数二是给映射对象定义的名称
        if (isAppOrigin(url)) {
            webView.addJavascriptInterface(
                    new JsBridge(mContext),
                    "App");
        }
        webView.setWebViewClient(new WebViewClientImpl(this));

    }

    private boolean isAppOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri app = Uri.parse("https://mobile.example");
        return app.getScheme().equalsIgnoreCase(page.getScheme())
                && app.getHost().equalsIgnoreCase(page.getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check makes unregister run only while this activity is still registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Other messages are ignored, so this activity can share the MessageEvent type with other
        // subscribers.
        if(messageEvent.getMessage().equals("com.finish.web"))
            finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and leaves the screen only when there is no page to go
        // back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void enableHardwareAcceleration() {
        try {
            // If parsing the SDK string throws, the catch below swallows it and the window flag
            // stays unset.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            }
        } catch (Exception e) {
        }
    }

    final void saveCookie(String cookie) {
//保存Cookie
        PreferenceUtil.putString("cookie",cookie);
        // For "SESSION=abc; Path=/", cookies[0] is "SESSION=abc" and contents becomes {"SESSION",
        // "abc"}.
        String[] cookies = cookie.split(";");
//取第一个键值对的名和值
        String[] contents = cookies[0].split("=");
        OkHttpClient.Builder builder = new OkHttpClient.Builder(); //定制OKHttpClient

        builder.cookieJar(new CookieSaver(this, contents));
//设置builder对象给okgo
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

    private void initCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared before the stored cookie string is set for url, and sync
        // then flushes the store.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.setCookie(url, PreferenceUtil.getString("cookie"));
        CookieSyncManager.getInstance().sync();
    }
}
