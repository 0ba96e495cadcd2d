package app.login

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import app.util.MmkvHelper
import com.torrivia.entity.login.LoginMsgBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Signs in with the phone number and the SMS code sent by SmsCodeViewModel. On success the token
 * and the user are saved, as the screens read them from MmkvHelper, and 0 is emitted; a failed
 * request shows its error and emits -1.
 */
class MobileLoginViewModel : LoadingViewModel() {
    /**
     * 0  登录成功
     * -1 登录失败
     */
    val loginEvents = MutableSharedFlow<Int>()

    fun loginWithMobileCode(phone: String, code: String) {
        viewModelScope.launch {
            emitShown()
            val loginRequest = RxHttp.postJson("/api/auth/mobile/token/sms")
                .add("mobile", phone)
                .add("code", code)
                .add("grant_type", "mobile")
                .toParser(object : ResponseParser<LoginMsgBean>() {})
            flow { emit(loginRequest.await()) }
                .catch {
                    it.show()
                    loginEvents.emit(-1)
                }
                .collect {
                    saveLogin(it)
                    loginEvents.emit(0)
                }
            emitHidden()
        }
    }

    private fun saveLogin(login: LoginMsgBean) {
        val helper = MmkvHelper.getInstance()
        helper.setUserToken(login.access_token)
        helper.setUserId(login.user_info?.userId)
        helper.setUserName(login.user_info?.nickname)
        helper.setStoreId(login.user_info?.storeId ?: "")
    }
}
