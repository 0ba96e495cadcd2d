/*
 * An enum singleton registered on the default EventBus at first use that weakly holds the one
 * helper waiting on login, so a newer registration replaces the older one. On LoginEvent it
 * replays that helper's click and clears the slot.
 */
package app.click.debounce

import app.config.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

/**
 * 监听登录 EventBus 事件，登录后执行等待中的点击
 */
enum class LoginCallbackHolder {
    INSTANCE;

    private var pendingHelper: WeakReference<DebouncedClickHelper>? = null

    init {
        EventBus.getDefault().register(this)
    }

    fun registerHelper(helper: DebouncedClickHelper) {
        pendingHelper = WeakReference(helper)
    }

    @Subscribe
    fun onUserLogin(event: LoginEvent) {
        pendingHelper?.get()?.postClick()
        pendingHelper = null
    }
}
