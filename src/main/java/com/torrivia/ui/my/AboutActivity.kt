/*
 * Shows the about screen with the app version, two protocol pages and an account revoke action.
 * onCreate inflates the TitleTextBinding layout, wires the click handlers, then fills the version
 * label. Tapping labelOne opens a confirm dialog. Confirming runs logout, which calls the server,
 * clears the stored user data and opens the login route. labelTwo and labelThree open
 * ReminderProtocolWebViewActivity with type 0 or 1.
 */
package com.torrivia.ui.my

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import app.click.setDebouncedClickListener
import com.torrivia.config.ApiConstant
import app.databinding.TitleTextBinding
import app.dialog.MessageDialog
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 关于界面
 *
 */
class AboutActivity : BaseAppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or label is touched, so every other method depends
     * on onCreate having run.
     */
    private lateinit var binding: TitleTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setup(this)
        binding = TitleTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
        showVersion()
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener(::onBackClick)
        setOnClickListener(binding.labelTwo)
        setOnClickListener(binding.labelThree)
        // labelOne is nullable in the binding, so the revoke dialog is wired only when the layout
        // contains that view.
        binding.labelOne?.setDebouncedClickListener(::showRevokeDialog)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * For a versionName of 1.2.0 the label reads 版本 V1.2.0; if the package lookup fails, the label
     * is hidden instead of left empty.
     */
    private fun showVersion() {
        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            binding.labelFour.text = "版本 V$versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            binding.labelFour.visibility = View.GONE
        }
    }

    private fun showRevokeDialog(view: View) {
        MessageDialog(this, "提示", "注销后需人工审核不超过15个工作日,通过后生效,", object : MessageDialog.MessageListener {
            override fun onConfirm() {
                logout()
            }
        }).show()
    }

    private fun logout() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            showProgress()
            val request = RxHttp.deleteForm(ApiConstant.LOGIN_OUT)
            val response = request.toParser(object : ResponseParser<String>() {})
            // If await throws, catch shows the error and collect never runs, so the user data is
            // kept and no navigation happens.
            flow { emit(response.await()) }.catch { it.show() }.collect {
                MmkvHelper.getInstance().clearUserToken()
                MmkvHelper.getInstance().clearUserName()
                MmkvHelper.getInstance().clearUserState()
                MmkvHelper.getInstance().clearUserId()

                // Stored user data is cleared before every activity is finished and the login
                // route is opened.
                ActivityUtils.finishAllActivities()
                ARouter.getInstance().build("/login/login_activity").navigation()
            }
            // Reached after both success and a handled error, so the progress indicator is always
            // dismissed.
            dismissProgress()
        }
    }

    /**
     * Both labels open the same web view activity and differ only in the type extra.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.label_two -> {
                context.startActivity(Intent(context, ReminderProtocolWebViewActivity::class.java).apply {
                    putExtra("type", 0)
                })
            }
            R.id.label_three -> {
                context.startActivity(Intent(context, ReminderProtocolWebViewActivity::class.java).apply {
                    putExtra("type", 1)
                })
            }
            else -> Unit
        }
    }
}
