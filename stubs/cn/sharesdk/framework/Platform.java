// Stand-in for ShareSDK's cn.sharesdk.framework.Platform, written for this project.
// A plain stand-in for the sign-in service: the client counts as installed, and showUser signs
// the user in at once (onComplete, with an id and a name); nothing is kept, so isAuthValid() is false.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_IMAGE = 2;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to sign in through the web page instead of the client app; nothing to switch here. */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        PlatformActionListener l = listener;
        if (l == null) return;
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", "stand-in-" + getName());
        user.put("nickname", getName() + " user");
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_USER_INFOR, user));
    }

    /** Sharing succeeds at once (onComplete with ACTION_SHARE). */
    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<>()));
    }

    /** What is shared: kept as given. */
    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String v) { put("title", v); }
        public void setText(String v) { put("text", v); }
        public void setUrl(String v) { put("url", v); }
        public void setImageData(android.graphics.Bitmap v) { put("imageData", v); }
        public void setImageUrl(String v) { put("imageUrl", v); }
        public void setShareType(int v) { put("shareType", v); }
        public void setWxUserName(String v) { put("wxUserName", v); }
        public void setWxPath(String v) { put("wxPath", v); }
        public void setWxMiniProgramType(int v) { put("wxMiniProgramType", v); }
        public void setWxWithShareTicket(boolean v) { put("wxWithShareTicket", v); }
    }
}
