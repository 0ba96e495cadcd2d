package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting and upgrade service, written for this project. The
 * real SDK reports to its servers and takes over the process's crash handler; here init only
 * records the settings, so the app's code runs and nothing leaves the machine.
 */
public final class Bugly {
    public static Context applicationContext;
    public static String appId;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
    }
}
