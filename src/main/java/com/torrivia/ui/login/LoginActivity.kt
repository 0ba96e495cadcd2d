/*
 * Runs the phone-number login screen, which can also start a WeChat sign-in. It collects two
 * view-model flows: smsCodeState, where success opens the verification screen, and authState,
 * where success opens the binding screen and closes this one. The login button works only once the
 * agreement checkbox is ticked. The checkbox state is saved under "protocol" on each click and
 * restored on the next create. A reminder dialog appears while the stored "isReminder" flag is
 * false. Refusing it closes every activity, and agreeing ticks the checkbox.
 */
package com.torrivia.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.ui.my.ReminderProtocolWebViewActivity
import app.click.setDebouncedClickListener
import app.databinding.CheckboxFormBinding
import app.dialog.ReminderProtocolDialog
import app.dialog.ReminderProtocolListener
import app.login.SmsCodeViewModel
import app.util.MmkvHelper
import app.util.StatusBarUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/login/login_activity")
class LoginActivity : BaseAppCompatActivity(), ReminderProtocolListener {
    private val viewModel = SmsCodeViewModel()
    private lateinit var binding: CheckboxFormBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this)
        binding = CheckboxFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel(viewModel)
        // Each collect suspends for as long as its flow stays open, so each flow needs its own
        // launch. Both coroutines are cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            viewModel.smsCodeState.collect {
                onLoginState(it)
            }
        }
        lifecycleScope.launch {
            viewModel.authState.collect {
                onLoginResult(it)
            }
        }
        initView()
        // The flag defaults to false, so the dialog appears on every create until something stores
        // true under "isReminder".
        if (!MmkvHelper.getInstance().getBool("isReminder", false)) {
            ReminderProtocolDialog(getContext2(), this).show()
        }


    }


    private fun initView() {
        binding.inputField.requestFocus()
        // This restores the value that onLoginClick last wrote.
        binding.checkBox.isChecked = MmkvHelper.getInstance().getBool("protocol", false)
        // labelView serves as the login button and statusView as the WeChat button.
        binding.labelView.setDebouncedClickListener({ onLoginClick(it) })
        binding.statusView.setDebouncedClickListener({ onWechatLoginClick(it) })
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(getContext2(), ReminderProtocolWebViewActivity::class.java)
                // type 1 opens the user agreement page; privacySpan passes 0 for the privacy
                // policy.
                intent.putExtra("type", 1)
                getContext2().startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
        // This matches agreementSpan except for the extra, where 0 selects the privacy policy.
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(getContext2(), ReminderProtocolWebViewActivity::class.java)
                intent.putExtra("type", 0)
                getContext2().startActivity(intent)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }

        // Each setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles are clickable.
        SpanUtils.with(binding.detailView)
            .append("即视为您同意蓝湾优选")
            .append("《用户协议》").setClickSpan(agreementSpan)
            .append("和")
            .append("《隐私政策》").setClickSpan(privacySpan)
            .create()
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This only dims or brightens the button and never blocks clicks. The trim check
                // rejects blank input, but the length check counts raw characters, spaces
                // included. For example, 11 digits give alpha 1f, 10 digits give 0.5f, and ten
                // spaces plus one digit give 1f.
                if (!TextUtils.isEmpty(binding.inputField.text?.toString()?.trim()) && binding.inputField.text?.length!! >= 11) {
                    binding.labelView.alpha = 1f
                } else {
                    binding.labelView.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun onWechatLoginClick(view: View) {

        viewModel.authorizeWechat()
    }

    private fun onLoginClick(view: View) {
        val protocol = binding.checkBox.isChecked
        // The state is saved even when unchecked, so clearing the box is remembered too.
        MmkvHelper.getInstance().put("protocol", protocol)
        if (binding.checkBox.isChecked) {
            val phoneNumber = binding.inputField.text?.toString()?.trim()
            // The number is checked inside the view model. The answer comes back on smsCodeState,
            // where 1 means an invalid number.
            viewModel.sendSmsCode(phoneNumber)
        } else {
            ToastUtils.showShort("请先阅读并勾选用户协议和隐私协议")
        }

    }

    private fun onLoginState(state: Int) {
        when (state) {
            0 -> {
                // The phone is read again from the field when the state arrives, not taken from
                // the value sent. It reaches VerificationActivity as its autowired "phone" extra.
                ARouter.getInstance().build("/login/verification_activity")
                    .withString("phone", binding.inputField.text?.toString()?.trim()).navigation()
                //点击登录按钮隐藏键盘
                hiddenSoftInputmethod(binding.inputField)
            }

            // Codes other than 0, 1 and -1 are ignored.
            1 -> ToastUtils.showShort("请输入正确的手机号")
            -1 -> ToastUtils.showShort("登录失败")
        }
    }

    private fun onLoginResult(state: Int) {
        when (state) {
            0 -> {
                // This activity finishes only on success. After cancel (1) or failure (-1) it
                // stays open for another try.
                ARouter.getInstance().build("/login/binding_activity").navigation()
                finish()
            }

            1 -> ToastUtils.showShort("取消登录")
            -1 -> ToastUtils.showShort("登录失败")
        }
    }

    /**
     * This closes the whole app's activity stack, not just this screen.
     */
    override fun onRefuse() {
        ActivityUtils.finishAllActivities()
    }

    override fun onAgree() {
        // The box is only ticked here, not saved. "protocol" is written only on a login click.
        binding.checkBox.isChecked = true
    }


}
