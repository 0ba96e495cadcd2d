// Stand-in for PlayerBase's com.kk.taurus.playerbase.assist.OnVideoViewEventHandler, written for
// this project: told of the events that the covers of a BaseVideoView send to it.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {
    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
    }

    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }
}
