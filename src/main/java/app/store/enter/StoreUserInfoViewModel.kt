/*
 * Loads the store user's info in the view model scope, shows the loading state before the request
 * and hides it afterwards, and emits each parsed result to a shared flow for observers.
 */
package app.store.enter

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.entity.enter.StoreUserInfoBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class StoreUserInfoViewModel : LoadingViewModel() {

    val userInfoChannel = MutableSharedFlow<StoreUserInfoBean>()

    fun fetchUserInfo() {

        viewModelScope.launch {

            emitShown()

            flow {
                emit(
                    RxHttp.get("/api/store/v1/store/getStoreUserInfo")
                        .toParser(object : ResponseParser<StoreUserInfoBean>() {}).await()
                )
            }.catch {
                // Errors are shown here and swallowed, so emitHidden still runs and the channel
                // receives nothing.
                it.show()
            }.collect {
                userInfoChannel.emit(it)
            }

            emitHidden()
        }
    }

}
