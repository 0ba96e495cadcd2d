/*
 * A vertical index bar that draws the entries of a static letter list in equal slots and reports
 * the letter under the finger. Touches are handled entirely in dispatchTouchEvent, which maps the
 * y position to a slot. It calls the listener only when the slot changes and is in range. While
 * touched, the bar draws a translucent background; lifting or cancelling clears the selection and
 * redraws.
 */
package com.torrivia.business.selectcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torrivia.R;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** 选择车品牌时使用的侧边栏 */
public class SelectCarBrandSideBar extends View {

    /**
     * Static, so every instance shares one list. Filling it changes all bars, but a bar repaints
     * only after invalidate.
     */
    public static List<String> letters = new ArrayList<>();

    private Context context;
    /** 监听器 */
    OnTouchingLetterChangedListener listener;
    /** 当前选中 */
    int selectedIndex = -1;
    /** 画笔 */
    Paint paint = new Paint();
    /** 是否正在触摸 */
    boolean touching = false;

    public SelectCarBrandSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();//点击y坐标
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener tempListener = listener;
        // The y position is scaled to a slot index. For example, height 520, 26 letters and y=100
        // give 100/520*26=5.0, so index 5. A touch above the view gives a negative index and is
        // ignored below.
        final int newSelected = (int) (y / getHeight() * letters.size());//点击的选项

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Without a listener, selectedIndex is never updated, so nothing is highlighted or
                // reported.
                if (oldSelected != newSelected && tempListener != null) {
                    if (newSelected >= 0 && newSelected < letters.size()) {
                        tempListener.onTouchingLetterChanged(letters.get(newSelected));
                        selectedIndex = newSelected;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldSelected != newSelected && tempListener != null) {
                    if (newSelected >= 0 && newSelected < letters.size()) {
                        tempListener.onTouchingLetterChanged(letters.get(newSelected));
                        selectedIndex = newSelected;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                selectedIndex = -1;
                invalidate();
                break;
        }

        // Returns true for every event without calling super, so this view consumes the whole
        // gesture and onTouchEvent is not reached from here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //按下时整体的背景
        if (touching) {
            canvas.drawColor(Color.parseColor("#08000000"));
        }

        if (letters.size() == 0) {
            return;
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: 520 px and 26 letters give 20 px slots. Any leftover pixels stay empty
        // at the bottom.
        int singleHeight = height / letters.size();// 获取每一个letter的height
        //绘制字母
        for (int i = 0; i < letters.size(); i++) {

            paint.setColor(ContextCompat.getColor(getContext(), R.color.black_66));
            paint.setTextSize(DensityUtil.sp2px(context, 13));
            paint.setAntiAlias(true);

            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // The baseline sits at the bottom of slot i. With 20 px slots, letter 0 is drawn at
            // y=20 and letter 1 at y=40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // The reset clears color, size and anti-aliasing, which is why they are set again on
            // each pass.
            paint.reset();
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only defers to View. Touch handling lives in dispatchTouchEvent.
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 监听字母切换
     */
    public interface OnTouchingLetterChangedListener {

        /**
         * 被选中的字母
         *
         * @param s 字母
         */
        void onTouchingLetterChanged(String s);
    }

    public SelectCarBrandSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SelectCarBrandSideBar(Context context) {
        super(context);
        this.context = context;
    }
}
