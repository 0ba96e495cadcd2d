/*
 * Binds a phone number through an SMS code. The send button starts a 61-second countdown tied to
 * that button and asks the view model to send a code. Results arrive as integers on countFlow, and
 * handleBindResult maps each one to a toast, to navigation or to nothing. The timer is created
 * once in onCreate and cancelled in onDestroy.
 */
package com.torrivia.ui.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import app.click.setDebouncedClickListener
import app.core.databinding.BindPhoneBinding
import app.login.SmsViewModel
import app.util.CodeCountDownTimer
import app.util.StatusBarUtils
import kotlinx.coroutines.launch

@Route(path = "/login/binding_activity")
class BindPhoneActivity : BaseAppCompatActivity() {
    private var binding: BindPhoneBinding? = null;
    private val viewModel = SmsViewModel();
    private var countDownTimer: CodeCountDownTimer? = null;
    private val millisInFuture = 61000L;
    private val countDownInterval = 1000L;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        binding = BindPhoneBinding.inflate(layoutInflater);
        setContentView(binding?.root);

        lifecycleScope.launch {
            viewModel.countFlow.collect { handleBindResult(it) };
        }

        createCountDownTimer();
        initClickListeners();
    }

    /**
     * -1 reports failure. 0 reports success, opens the enter screen and closes this one. 1 asks
     * for a valid phone number. Any other value is ignored.
     */
    private fun handleBindResult(code:Int) {
        when (code) {
            -1 -> {
                ToastUtils.showShort("绑定失败")
            }
            0 -> {
                ARouter.getInstance().build("/enter/enter_activity").navigation()
                ToastUtils.showShort("绑定成功")
                finish()
            }
            1 -> {
                ToastUtils.showShort("请输入正确的手机号")
            }
        }
    }

    private fun createCountDownTimer() {
        countDownTimer = CodeCountDownTimer(
            activityContext, millisInFuture,
            countDownInterval, binding?.sendCodeView
        );
    }

    private fun initClickListeners() {
        binding?.sendCodeView?.setDebouncedClickListener({
            countDownTimer?.start();
            // The text is trimmed, and it is null if the binding or field is missing; sendCode
            // gets it as it is.
            val phone = binding?.phoneField?.text?.toString()?.trim();
            viewModel.sendCode(phone);
        });
        binding?.titleBar?.setOnLeftTextClickListener { this.finish() };
    }

    override fun onDestroy() {
        super.onDestroy();
        // Stops the countdown that holds sendCodeView once the activity is gone.
        countDownTimer?.cancel();
    }
}
