/*
 * Shows a message dialog matched to a store entry status code and uses ARouter to navigate to the
 * entry page or the entry check page from the dialog callbacks. Status -1 asks to bind a store
 * with openEnterActivity as the callback. Status 0 shows a review-in-progress notice whose
 * callback does nothing. Status 2 reports a failed review with a callback that opens the check
 * page carrying the status. Any other value shows no dialog.
 */
package app.enter

import android.content.Context
import app.dialog.MessageDialog
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 门店入驻相关的对话框管理类
 */
object StoreEntryHelper {
    /** Callers reach the helper as StoreEntryHelper.instance. */
    val instance: StoreEntryHelper get() = this

    /**
     * 显示门店入驻状态对话框
     */
    fun showStoreStatusDialog(context: Context, status: Int) {
        when (status) {
            -1 -> {
                // 未绑定门店
                val dialog = MessageDialog(
                    context,
                    "",
                    "当前账号未绑定门店,是否去绑定?",
                    "去绑定",
                    "取消",
                    ::openEnterActivity
                )
                dialog.show()
            }
            // This MessageDialog overload takes one message, a Boolean and a callback; noOp fills
            // the callback slot.
            0 -> {
                // 门店入驻正在审核中
                val dialog = MessageDialog(
                    context,
                    "门店入驻正在审核中,审核通过后才可查看",
                    true,
                    ::noOp
                )
                dialog.show()
            }
            // The lambda captures status, so for status 2 the check page receives "status" = 2.
            2 -> {
                // 门店入驻审核失败
                val dialog = MessageDialog(
                    context,
                    "",
                    "门店入驻审核失败,审核通过后才可查看",
                    "查看详情",
                    "取消",
                    { openEnterCheckActivity(status) }
                )
                dialog.show()
            }
        }
    }

    /**
     * 打开门店入驻页面
     */
    fun openEnterActivity() {
        ARouter.getInstance()
            .build("/enter/enter_activity")
            .navigation()
    }

    /**
     * 打开门店入驻检查页面
     */
    fun openEnterCheckActivity(status: Int) {
        // The status is passed as an Int extra under the key "status".
        ARouter.getInstance()
            .build("/enter/enter_check_activity")
            .withInt("status", status)
            .navigation()
    }

    /**
     * 空操作函数，用于不需要执行任何操作的回调
     */
    fun noOp() {
        // 不执行任何操作
    }
}
