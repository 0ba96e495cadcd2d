/*
 * Gives every RecyclerView item the same bottom offset in pixels, the last item included, by
 * setting only outRect.bottom in getItemOffsets.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置RecyclerView底部间隔
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace;

    public BottomSpaceDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpace;
    }
}
