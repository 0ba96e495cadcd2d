// Stand-in for PlayerBase's com.kk.taurus.playerbase.widget.BaseVideoView, written for this
// project. The JVM has no video decoder: it keeps the player's state (idle, started, paused,
// stopped) and the data source, lays the covers of its ReceiverGroup over itself and tells them
// the player's events, as the real view does while it plays.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class BaseVideoView extends FrameLayout implements PlayerStateGetter {
    public static final int STATE_IDLE = 0, STATE_INITIALIZED = 1, STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5,
            STATE_PLAYBACK_COMPLETE = 6;
    private int state = STATE_IDLE;
    private DataSource dataSource;
    private ReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReceiverGroup(ReceiverGroup group) {
        receiverGroup = group;
        removeAllViews();
        if (group == null) return;
        for (BaseCover cover : group.receivers()) {
            addView(cover.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cover.bind(this);
        }
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Always true and changes nothing, whereas PlayerBase swaps in the decoder of the given plan.
     */
    public boolean switchDecoder(int decoderPlanId) {
        return true;
    }

    /**
     * Ignored here; PlayerBase passes the volume on to its decoder.
     */
    public void setVolume(float left, float right) {
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        state = STATE_INITIALIZED;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    public void start() {
        if (dataSource == null) return;
        state = STATE_STARTED;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        event(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START);
    }

    public void pause() {
        if (state != STATE_STARTED) return;
        state = STATE_PAUSED;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE);
    }

    public void resume() {
        if (state != STATE_PAUSED) return;
        state = STATE_STARTED;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
    }

    public void stop() {
        if (dataSource == null) return;
        state = STATE_STOPPED;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_STOP);
    }

    /**
     * msc is ignored and play starts again through start(); PlayerBase resumes from the msc
     * position in milliseconds.
     */
    public void rePlay(int msc) {
        start();
    }

    public void stopPlayback() {
        stop();
        dataSource = null;
        state = STATE_IDLE;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    public boolean isInPlaybackState() {
        return state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE;
    }

    private void event(int code) {
        if (receiverGroup == null) return;
        for (BaseCover cover : receiverGroup.receivers()) cover.onPlayerEvent(code, new Bundle());
    }
}
