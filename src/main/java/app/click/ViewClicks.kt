package app.click

import android.view.View
import app.click.debounce.DebouncedClickHelper
import e.d.a.a.f_2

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
    f_2.b(this, 500, listener)

    DebouncedClickHelper(this, listener, needLogin)
}
