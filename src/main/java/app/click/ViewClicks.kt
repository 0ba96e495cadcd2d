package app.click

import android.view.View
import app.click.debounce.DebouncedClickHelper
import com.blankj.utilcode.util.ClickUtils

/**
 * View 扩展函数：
 * 1. 500ms 连击只响应第一次
 * 2. 可选登录 + 商家状态检查，未登录时登录成功后再延迟 300ms 执行点击
 */
fun View.setDebouncedClickListener(
    listener: View.OnClickListener,
    needLogin: Boolean = false
) {
    // The result is not kept; the helper's init attaches itself to this view.
    ClickUtils.applySingleDebouncing(this, 500, listener)

    DebouncedClickHelper(this, listener, needLogin)
}

/**
 * The same helper, called with a trailing lambda.
 */
fun View.clickDebounce(action: (View) -> Unit) = setDebouncedClickListener(View.OnClickListener(action))

/**
 * The same helper for callers that pass the view as an argument.
 */
object ViewClicks {
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener, needLogin: Boolean = false) =
        view.setDebouncedClickListener(listener, needLogin)
}
