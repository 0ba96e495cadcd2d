/*
 * A vertical letter index drawn from the strings in b, one evenly sized row per entry. Touches are
 * handled in dispatchTouchEvent: the finger's y position picks a row, and the listener hears about
 * it only when that row differs from the last one chosen. choose holds that last row and is reset
 * to -1 when the gesture ends, so each new press reports again. showBkg tints the whole bar while
 * a gesture is active.
 */
package com.rendadex.store.business.release.selectcar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DensityUtil
import com.rendadex.store.R

class MoreBrandSideBar : View {
    var letterChangedListener: OnLetterChangedListener? = null // 监听Listener，就是按住滑动的字母
    var showBkg = false
    private lateinit var mContext: Context
    var b = ArrayList<String>()

    var choose = -1 // 选中
    var paint = Paint()

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y// 点击y坐标

        val oldChoose = choose
        val listener = letterChangedListener
        // The y coordinate is scaled to a row: with height 520 and 26 entries, y = 130 gives 130 /
        // 520 * 26 = 6.5, which truncates to 6. toInt truncates toward zero, so a y just above the
        // top (-5 gives -0.25) still maps to 0, while a y at or past the bottom gives b.size or
        // more and is filtered out below.
        val index = (y / height * b.size).toInt()// 点击y坐标所占总高度的比例*b的长度就等于点击b中的个数.
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                showBkg = false
                // Clearing choose to -1 makes the next ACTION_DOWN report its row even if it lands
                // on the same entry as before.
                choose = -1
                invalidate()
            }

            MotionEvent.ACTION_DOWN -> {
                showBkg = true
                // choose is only updated when a listener is set, so with no listener a press
                // changes nothing but showBkg.
                if (oldChoose != index && listener != null) {
                    if (index >= 0 && index < b.size) {
                        listener.onLetterChanged(b[index])
                        choose = index
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (oldChoose != index) {
                    if (listener != null) {
                        if (index >= 0 && index < b.size) {
                            listener.onLetterChanged(b[index])
                            choose = index
                            invalidate()
                        }
                    }
                }
            }
        }
        // Every event is consumed so the view keeps getting MOVE and UP for the gesture; because
        // super is not called, onTouchEvent and any OnTouchListener are never reached from here.
        return true
    }

    /**
     * 向外公开的方法
     *
     * @param onLetterChangedListener
     */
    fun setOnTouchingLetterChangedListener(onLetterChangedListener: OnLetterChangedListener?) {
        this.letterChangedListener = onLetterChangedListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBkg) {
            // The translucent tint is drawn before the empty-list check, so it shows even when b
            // has no entries.
            canvas.drawColor(Color.parseColor("#08000000"))
        }

        if (b.isEmpty()) return
        val height = height// 获取对应高度
        val width = width // 获取对应宽度

        // Integer division: 520 / 26 gives 20 px per row, and any remainder is left blank at the
        // bottom.
        val singleHeight = height / b.size// 获取每一个字母的高度
        for (i in b.indices) {
            // 绘制文字
            paint.color = ContextCompat.getColor(context, R.color.colorText)
            paint.textSize = DensityUtil.sp2px(mContext, 14f).toFloat()
            paint.isAntiAlias = true

            // Centres each string horizontally by subtracting half its measured width from the
            // view's midpoint.
            val x: Float = (width / 2 - paint.measureText(b[i]) / 2)// x坐标
            // The text baseline sits at the bottom of its row, so row 0 draws at y = 20 when rows
            // are 20 px tall.
            val yPos: Float = (singleHeight * i + singleHeight).toFloat()
            canvas.drawText(b[i], x, yPos, paint) // 开始绘制
            // The paint is reset after each entry, which is why colour, size and anti-aliasing are
            // set again on every pass.
            paint.reset()
        }
    }

    // 接口定义
    interface OnLetterChangedListener {
        fun onLetterChanged(letter: String?)
    }
}
