// Stand-in for PlayerBase's com.kk.taurus.playerbase.receiver.BaseCover, written for this project:
// a view laid over a BaseVideoView that is told the player's events.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseCover {
    private final View view;
    private PlayerStateGetter stateGetter;

    public BaseCover(Context context) {
        view = onCreateCoverView(context);
    }

    public View getView() {
        return view;
    }

    /** Called by BaseVideoView when the group is set on it. */
    public void bind(PlayerStateGetter stateGetter) {
        this.stateGetter = stateGetter;
        onReceiverBind();
    }

    public void onReceiverBind() {
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return stateGetter;
    }

    protected final void setCoverVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /** The cover's level among the covers: low (0-31), medium (32-63), high (64-95). */
    protected final int levelLow(int priority) {
        return priority % 32;
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    protected abstract View onCreateCoverView(Context context);
}
