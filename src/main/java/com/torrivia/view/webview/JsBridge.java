package com.torrivia.view.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.torrivia.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/** The object the app's web pages call as "App"; each call is posted as the event its screen handles. */
public class JsBridge {
    public JsBridge(Context context) {
    }

    /** Share the app's download page. */
    @JavascriptInterface
    public void share() {
        EventBus.getDefault().post(new MessageEvent("com.share"));
    }

    /** Type 1: the broker mini program to a WeChat friend; else the image to WeChat moments. */
    @JavascriptInterface
    public void shareWeChat(int type, String base64Image, String agentId) {
        EventBus.getDefault().post(new MessageEvent("com.share.we", type, base64Image, agentId));
    }

    /** Asks for the newest version, answered through the page's getVersionCode(name). */
    @JavascriptInterface
    public void getVersion() {
        EventBus.getDefault().post(new MessageEvent("com.get.version"));
    }

    @JavascriptInterface
    public void finishWeb() {
        EventBus.getDefault().post(new MessageEvent("com.finish.web"));
    }
}
