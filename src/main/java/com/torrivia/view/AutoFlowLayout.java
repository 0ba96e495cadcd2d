/*
 * Places children left to right and starts a new row when the next child would overflow the width
 * inside the padding. A row is as tall as its tallest child. onMeasure and onLayout apply the same
 * wrapping rule, so a change to one must be made in the other too.
 */
package com.torrivia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseListAdapter;

/**
 * Lays its children out in rows, wrapping to a new row when one is full. Setting an adapter
 * replaces the children with the adapter's item views.
 */
public class AutoFlowLayout extends ViewGroup {
    private BaseListAdapter<?> adapter;

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Every item view is created at once, one per list entry, with no recycling.
        for (int i = 0; i < adapter.getList().size(); i++) {
            addView(adapter.createItemView(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check lets a child wider than the row sit alone on its own row instead of
            // leaving an empty row. With width 300 and children of 120, 120 and 100, the rows are
            // 240 wide and 100 wide.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size. Height is the sum of the rows plus padding, resolved
        // against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxX) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
