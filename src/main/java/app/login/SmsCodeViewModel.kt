/*
 * Sends SMS verification codes and runs WeChat authorization, reporting each outcome as an integer
 * on a replaying shared flow. sendSmsCode checks the phone before any request and wraps its work
 * in emitShown and emitHidden. authorizeWechat sets up one ShareSDK platform whose listener maps
 * complete, error and cancel to 0, -1 and 1 on authState.
 */
package app.login

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.net.ResponseParser
import com.blankj.utilcode.util.RegexUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * States 0 (sent) and -1 (request failed) are emitted here, plus 1 when RegexUtils.isMobileSimple rejects the phone.
 * replay = 99 lets a late collector still receive past results.
 */
class SmsCodeViewModel : LoadingViewModel() {
    /**
     * 0  发送成功
     * -1 发送失败
     */
    val smsCodeState = MutableSharedFlow<Int>(replay = 99)
    /**
     * Receives 0 from onComplete, -1 from onError and 1 from onCancel.
     */
    val authState = MutableSharedFlow<Int>(replay = 99)

    /**
     * Stays null unless the client is installed and not yet authorized; while it is set, later
     * calls skip setup.
     */
    private var platform: Platform? = null

    fun sendSmsCode(phone: String?) {
        viewModelScope.launch {
            emitShown()
            if (RegexUtils.isMobileSimple(phone)) {
                val smsCodeRequest = RxHttp.get("/api/notify/sms/vercode").add("phone", phone).add("accountValidate", false).add("codeType", 4).toParser(object : ResponseParser<String>() {})
                // Wrapping the await in a flow lets catch turn any request failure into -1. The
                // returned string is ignored.
                flow {
                    emit(smsCodeRequest.await())
                }.catch {
                    smsCodeState.emit(-1)
                }.collect {
                    smsCodeState.emit(0)
                }
            } else {
                smsCodeState.emit(1)
            }
            // Runs on every branch, because catch ends the flow normally after emitting -1.
            emitHidden()
        }
    }

    /**
     * 授权微信
     */
    fun authorizeWechat() {
        // The platform and its listener are set up until a call completes the setup. Later calls go
        // straight to showUser.
        if (null == platform) {
            platform = ShareSDK.getPlatform(Wechat.NAME)
            if (!platform!!.isClientValid) {
                ToastUtils.showShort("请下载微信客户端")
                platform = null
                return
            }
            // If the platform is already authorized, the field is cleared and showUser is never
            // reached.
            if (null != platform && platform!!.isAuthValid) {
                Log.d("ShareSDK", " ---->  本地数据")
                platform = null
                return
            }
            platform?.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
                    // The listener callbacks are not suspend functions, so each emit is launched
                    // in viewModelScope.
                    platform.db.exportData()
                    viewModelScope.launch {
                        authState.emit(0)
                    }
                }

                override fun onError(platform: Platform, action: Int, error: Throwable) {
                    error.printStackTrace()
                    viewModelScope.launch {
                        authState.emit(-1)
                    }
                }

                override fun onCancel(platform: Platform, action: Int) {
                    viewModelScope.launch {
                        authState.emit(1)
                    }
                }
            })
        }
        platform?.SSOSetting(false)
        // The result arrives only through the listener, not from this call.
        platform?.showUser(null)
    }
}
