// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK, written for this project: hands out the
// platform objects by name (only WeChat is used by the app).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null && Wechat.NAME.equals(name)) {
            p = new Wechat();
            platforms.put(name, p);
        }
        if (p == null && WechatMoments.NAME.equals(name)) {
            p = new WechatMoments();
            platforms.put(name, p);
        }
        return p;
    }
}
