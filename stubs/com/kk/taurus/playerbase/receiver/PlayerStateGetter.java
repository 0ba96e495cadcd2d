// Stand-in for PlayerBase's com.kk.taurus.playerbase.receiver.PlayerStateGetter, written for this
// project: the player's state as its covers read it.
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    int getState();

    boolean isBuffering();
}
