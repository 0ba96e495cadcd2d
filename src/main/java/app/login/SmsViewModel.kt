/*
 * Checks a phone number and asks the server to text it a verification code, reporting the outcome
 * as an integer on countFlow; an invalid number only shows a toast and emits nothing.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.net.ResponseParser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SmsViewModel : LoadingViewModel() {
    /**
     * With no replay, a value emitted while nothing collects is dropped.
     */
    val countFlow = MutableSharedFlow<Int>()
    fun sendCode(phone: String?) {
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
        } else {
            viewModelScope.launch {
                val response = RxHttp
                    .get("/api/notify/sms/vercode")
                    .add("phone", phone)
                    .add("accountValidate", false)
                    .add("codeType", 4)
                    .toParser(object : ResponseParser<String>() {})
                // await() throws when the request fails; running it inside flow lets catch turn
                // that into -1 rather than failing the coroutine.
                flow { emit(response.await()) }
                    // A failed request emits -1 and a sent code 0, for BindPhoneActivity.
                    .catch {
                        countFlow.emit(-1)
                    }
                    .collect {
                        // The response body is only logged and never changes the value emitted.
                        LogUtils.d(it)
                        countFlow.emit(0)
                    }
            }
        }
    }
}
