/*
 * Turns each click on the view into an RxBinding event, keeps only the first in any 500 ms window,
 * and routes it by login and merchant state. A logged-out user makes the helper park itself in
 * LoginCallbackHolder and open the login route, and after login postClick replays the listener 300
 * ms later. Logged-in users whose userState is not 1 get the store status dialog instead.
 */
package app.click.debounce

import android.view.View
import app.enter.StoreEntryHelper
import app.util.BaseObserver
import app.util.MmkvHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Debounced 点击处理器
 */
class DebouncedClickHelper(
    private val v: View,
    private val listener: View.OnClickListener,
    private val needLogin: Boolean
) : BaseObserver<Any>() {

    init {
        v.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(this)
    }

    override fun onNext(t: Any) {
        when {
            // 登录检查
            needLogin && !MmkvHelper.getInstance().isLoggedIn -> {
                // Registered before navigating, so a LoginEvent that arrives later finds this
                // helper.
                LoginCallbackHolder.INSTANCE.registerHelper(this)
                ARouter.getInstance().build("/login/login_activity").navigation()
            }
            // 商家状态检查
            MmkvHelper.getInstance().userState != 1 && needLogin -> {
                StoreEntryHelper.instance.showStoreStatusDialog(
                    v.context,
                    MmkvHelper.getInstance().userState
                )
            }
            // 正常执行点击
            else -> {
                listener.onClick(v)
            }
        }
    }

    /** 供外部调用（登录成功后） */
    fun postClick() {
        v.postDelayed({ performClick(this) }, 300)
    }

    fun performClick(helper: DebouncedClickHelper) {
        listener.onClick(v)
    }
}
