// Stand-in for JPush's cn.jpush.android.api.JPushInterface (its SDK needs native libraries),
// written for this project: a plain stand-in that records the calls; no push channel exists.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) Log.d("JPush", "init " + context.getPackageName() + " (stand-in, no push channel)");
    }

    /** The alias this device is registered under, or null. */
    public static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
