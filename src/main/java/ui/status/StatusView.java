/*
 * A low-level player cover whose inflated layout is shown or hidden in response to player events.
 * Certain player event codes show or hide it, and any error event hides it. When the cover is
 * bound, it takes its visibility from the current buffering flag, unless the current state is one
 * of the excluded IDs. Every visibility change in this class goes through setVisible.
 */
package ui.status;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

/**
 * 自动隐藏或显示的状态View
 */
public class StatusView extends BaseCover {

    public StatusView(Context context)
    {
        super(context);
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle)
    {
        setVisible(false);
    }


    /**
     * Returns false for state IDs -2, -1, 0, 1 and 5; only other states let onReceiverBind() apply the state's
     * own visibility.
     */
    public final boolean shouldShowState(PlayerStateGetter stateGetter)
    {
        int state = stateGetter.getState();
        return state != -2 &&
                state != -1 &&
                state != 0 &&
                state != 1 &&
                state != 5;
    }

    public final void setVisible(boolean visible)
    {
        // GONE rather than INVISIBLE, so a hidden cover takes no layout space.
        setCoverVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle)
    {
        switch (eventCode)
        {
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                setVisible(true);
                break;
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                setVisible(false);
                break;
            default:
                // Any other event code leaves the visibility unchanged.
                break;
        }
    }

    /**
     * Events from other receivers are ignored.
     */
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle)
    {

    }

    @Override
    public int getCoverLevel()
    {
        // Places the cover in the library's low cover level, with value 1.
        return levelLow(1);
    }

    @Override
    public void onReceiverBind()
    {
        super.onReceiverBind();
        PlayerStateGetter stateGetter = getPlayerStateGetter();
        // When getPlayerStateGetter() returns null, visibility is left unchanged.
        if (stateGetter != null && shouldShowState(stateGetter))
        {
            setVisible(stateGetter.isBuffering());
        }
    }

    @Override
    public View onCreateCoverView(Context context)
    {
        // Inflates the cover layout by its numeric resource ID, with no parent.
        return View.inflate(context, 2131493109, null);
    }

}
