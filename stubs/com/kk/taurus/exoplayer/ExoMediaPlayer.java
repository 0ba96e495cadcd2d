// Stand-in for PlayerBase's ExoPlayer decoder com.kk.taurus.exoplayer.ExoMediaPlayer, written for
// this project (video players are plain stand-ins here; nothing is decoded on the JVM).
package com.kk.taurus.exoplayer;

import android.content.Context;

public class ExoMediaPlayer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
