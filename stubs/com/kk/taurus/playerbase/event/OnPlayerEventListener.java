// Stand-in for PlayerBase's com.kk.taurus.playerbase.event.OnPlayerEventListener, written for this
// project: the player's event codes (those the app's covers read).
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
