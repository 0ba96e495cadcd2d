// Stand-in for liangjingkanji StateLayout's com.drake.statelayout.StateLayout, written for this
// project. The children it holds from the layout are the content; showEmpty() hides them and
// shows the empty layout (StateConfig.emptyLayout), showContent() shows them again.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    private View emptyView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        int layout = StateConfig.getEmptyLayout();
        if (emptyView == null && layout != View.NO_ID) {
            emptyView = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(emptyView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.VISIBLE : View.GONE);
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.GONE : View.VISIBLE);
        }
    }
}
