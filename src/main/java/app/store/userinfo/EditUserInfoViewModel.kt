/*
 * A view model for a store user's profile screen. It fetches the profile, submits changed address
 * and avatar fields, and uploads an image through an OSS service looked up via ARouter. Each
 * request runs in viewModelScope between emitShown and emitHidden from LoadingViewModel, and
 * publishes its result on a shared flow that the screen collects. On a failed network call, show()
 * reports the error and nothing is emitted.
 */
package app.store.userinfo

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.entity.oss.UpImageBean
import com.torrivia.entity.user.UserEditInfoBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EditUserInfoViewModel : LoadingViewModel() {

    //用户信息流
    val userInfoFlow = MutableSharedFlow<UserEditInfoBean>()
    //更新用户信息状态流
    val updateStatusFlow = MutableSharedFlow<Int>()
    //上传图片
    val upImageFlow = MutableSharedFlow<UpImageBean>()
    //上传oss服务
    private val ossService = ARouter.getInstance().navigation(IOSSService::class.java)
    //获取个人信息
    fun loadUserInfo() {
        viewModelScope.launch {
            emitShown()
            flow {
                emit(
                    RxHttp.get("/api/store/v1/storeUser/info")
                        .toParser(object : ResponseParser<UserEditInfoBean>() {})
                        .await()
                )
            }.catch {
                it.show()
            }.collect {
                userInfoFlow.emit(it)
            }
            // This runs after success and after failure alike, because catch swallows the
            // exception and the flow then completes normally.
            emitHidden()
        }
    }

    fun updateUserInfo(oldBusinessAddress: String?, businessAddress: String?, oldHead: String?, head: String?, oldHeadSculpture: String?, headSculpture: String?) {
        // String equality compares content, and null equals null, so when all three pairs match no
        // request is sent.
        if (oldBusinessAddress == businessAddress && oldHead == head && oldHeadSculpture == headSculpture) {
            ToastUtils.showShort("当前没有需要修改的项,不能提交修改")
        } else {
            viewModelScope.launch {
                emitShown()
                flow {
                    emit(
                        RxHttp.putJson("/api/store/v1/storeUser/updateUserInfo").add("businessAddress", businessAddress)
                            .add(
                                "head",
                                head
                            )
                            .add(
                                "headSculpture",
                                headSculpture
                            )
                            .toParser(object : ResponseParser<String>() {})
                            .await()
                    )
                }.catch {
                    it.show()
                }.collect {
                    // The response string is ignored, and 1 only signals that the update
                    // succeeded.
                    updateStatusFlow.emit(1)
                }
                emitHidden()
            }
        }
    }

    fun uploadImage(url: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            emitShown()
            // If ossService is null, imageUrl is null and an UpImageBean carrying a null URL is
            // still emitted.
            val imageUrl = ossService?.uploadFile(url)
            LogUtils.d(imageUrl)
            withContext(Dispatchers.Main) {
                // type is passed through unchanged, so the collector can tell which upload this
                // result belongs to.
                upImageFlow.emit(UpImageBean(imageUrl, type))
            }
            emitHidden()
        }
    }
}
