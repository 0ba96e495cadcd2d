/*
 * Shows a settings screen that handles clicks on three buttons: one opens account security, one
 * logs out after the user confirms, and one opens the about page. onCreate inflates the layout,
 * registers with the default EventBus and wires the click listeners, and onDestroy unregisters.
 * Logout runs in the lifecycle coroutine scope. A delete request parsed by LogoutResponseParser is
 * awaited inside a flow, and LogoutCollector then clears stored user data, posts a logout event
 * and closes the screen.
 */
package com.torrivia.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.config.ApiConstant
import app.config.CarSelectResult
import app.databinding.TitleListBinding2
import app.dialog.MessageDialog
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.util.MmkvHelper
import app.util.StatusBarUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseAppCompatActivity() {
    private lateinit var binding : TitleListBinding2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = TitleListBinding2.inflate(layoutInflater)
        // This registration is paired with the unregister in onDestroy. onMessageEvent gives the
        // class a @Subscribe method, which EventBus requires of any registered object.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initListeners()
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener { finish() }
        setOnClickListener(binding.right)
        setOnClickListener(binding.left)
        setOnClickListener(binding.title)
    }

    /**
     * 退出登录
     */
    private fun logout() {
        lifecycleScope.launch {
            showProgress()
            val request: RxHttpFormParam = RxHttp.deleteForm(ApiConstant.LOGIN_OUT)
            val awaitResult = request.toParser(LogoutResponseParser())
            // catch turns a failed request into an error message, so the collector is skipped and
            // the flow still completes normally. This lets dismissProgress run after both success
            // and failure.
            flow { emit(awaitResult.await()) }
                .catch { show(it) }
                .collect(LogoutCollector(this@SettingActivity))
            dismissProgress()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLeft -> {
                startActivity(Intent(context, AccountSecurityActivity::class.java))
            }
            R.id.btnExit -> {
                // logout is only started from the dialog's confirm callback, never directly from
                // the click.
                MessageDialog(context, "确认退出登录？") {
                    logout()
                }.show()
            }
            R.id.btn3 -> {
                startActivity(Intent(context, AboutActivity::class.java))
            }
        }
    }

    class LogoutResponseParser : ResponseParser<String>()

    class LogoutCollector(private val activity: SettingActivity) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Runs only when the request succeeded; the parsed string itself is not used.
            MmkvHelper.getInstance().clearUserToken()
            MmkvHelper.getInstance().clearUserName()
            MmkvHelper.getInstance().clearUserId()
            MmkvHelper.getInstance().clearUserState()
            // Subscribers of CarSelectResult learn of the logout here, before this screen is
            // finished.
            EventBus.getDefault().post(CarSelectResult("com.logout_success"))
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {

    }
}
