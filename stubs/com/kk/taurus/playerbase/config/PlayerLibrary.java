// Stand-in for PlayerBase's com.kk.taurus.playerbase.config.PlayerLibrary, written for this
// project: keeps the application context for the player stand-ins.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
