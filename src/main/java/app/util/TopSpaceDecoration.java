/*
 * Adds the same top offset in pixels above every RecyclerView item, the first one included, by
 * setting only outRect.top in getItemOffsets.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置RecyclerView顶端间隔
 */
public class TopSpaceDecoration extends RecyclerView.ItemDecoration {

    public int topSpace;

    public TopSpaceDecoration(int topSpace) {
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace;
    }
}
