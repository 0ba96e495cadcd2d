/*
 * Takes the SMS code for the phone number passed in by LoginActivity and logs the user in with it.
 * In onCreate, ARouter injects the phone, the activity registers with EventBus, loginEvents starts
 * being collected, and a storage permission request begins. When all digits are entered, the
 * stored user data is cleared and loginWithMobileCode is called. State 0 on loginEvents posts two
 * login events and closes both this screen and LoginActivity. The EventBus register in onCreate is
 * paired with the unregister in onDestroy.
 */
package com.torrivia.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import app.config.CarSelectResult
import app.config.LoginEvent
import app.databinding.VerifyCodeBinding
import app.dialog.MessageDialog
import app.login.MobileLoginViewModel
import app.login.handleRequestResult
import app.login.requestPermissions
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@Route(path = "/login/verification_activity")
@RuntimePermissions
class VerificationActivity : BaseAppCompatActivity() {

    private val viewModel = MobileLoginViewModel()
    private lateinit var binding: VerifyCodeBinding

    @JvmField
    @Autowired
    var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this)
        binding = VerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before initView below, which shows phone.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        observeViewModel(viewModel)
        lifecycleScope.launch {
            viewModel.loginEvents.collect {
                onVerifyState(it)
            }
        }
        initView()
        initListeners()
        // Results return through onRequestPermissionsResult, which dispatches to the annotated
        // callbacks at the end of this class.
        requestPermissions()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {

    }


    private fun initListeners() {
        binding.codeInput.requestFocus()
        // The listener receives the complete code string.
        binding.codeInput.addInputCompleteListener {
            onCodeInputComplete(it)
        }

        binding.titleBar.setOnLeftTextClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


    private fun onCodeInputComplete(content: String) {
        LogUtils.d(content)
        //清空全部数据然后进行登录
        MmkvHelper.getInstance().clearUserToken()
        MmkvHelper.getInstance().clearUserId()
        MmkvHelper.getInstance().clearUserState()
        MmkvHelper.getInstance().clearUserName()
        MmkvHelper.getInstance().clearStoreId()
        hiddenSoftInputmethod(binding.codeInput)
        viewModel.loginWithMobileCode(phone, content)
    }


    private fun onVerifyState(state: Int) {
        // Only success is handled. Any other state leaves the screen open.
        when (state) {
            0 -> {
                ToastUtils.showShort("登录成功")
                EventBus.getDefault().post(CarSelectResult("com.login_success"))
                EventBus.getDefault().post(LoginEvent())
                // This closes the login screen beneath before finishing, so back does not return
                // there.
                ActivityUtils.finishActivity(LoginActivity::class.java)
                finish()
            }
        }

    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forward, none of the permission callbacks below would ever run.
        handleRequestResult(requestCode, grantResults)
    }

    private fun initView() {
        binding.message.text = "验证码已发送你的手机" + phone
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Nothing further happens once storage access is granted.
     */
    fun requestStoragePermission() {}


    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Denial is ignored, and the screen works as before.
     */
    fun onStoragePermissionDenied() {
    }


    /**
     * 不再提示权限时的展示对话框
     */
    @OnNeverAskAgain(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onStorageNeverAskAgain() {
        MessageDialog(
            getContext2(), "开启权限", "需要使用读取SD卡权限", "去开启", "拒绝"
        ) {
            openPermissionSettings()
        }.show()
    }


    /**
     * 打开权限设置界面
     */

    private fun openPermissionSettings() {
        PermissionUtils.launchAppDetailsSettings()
    }

    @OnShowRationale(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * No explanation is shown, and the request continues straight away.
     */
    fun onStorageRationale(request: PermissionRequest) {
        request.proceed()
    }


}
