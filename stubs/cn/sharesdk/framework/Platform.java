// Stand-in for ShareSDK's cn.sharesdk.framework.Platform, written for this project.
// A plain stand-in: no third-party client app exists on this device, so isClientValid() is
// false, nothing is ever authorised, and showUser answers onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public boolean isClientValid() {
        return false;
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
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_USER_INFOR,
                new IllegalStateException(getName() + " client is not installed")));
    }
}
