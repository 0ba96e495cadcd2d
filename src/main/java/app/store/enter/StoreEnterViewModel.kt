/*
 * Loads the store form's selection dictionaries, uploads photos through the IOSSService obtained
 * from ARouter, runs OCR on ID cards and business licenses, and submits store or store-user
 * records as JSON. Each operation launches in viewModelScope and reports through its own
 * MutableSharedFlow rather than a return value. Network calls are wrapped in emitShown and
 * emitHidden, and failures are shown through show() instead of being emitted.
 */
package app.store.enter

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.entity.enter.CompanyEnterBean
import com.torrivia.entity.enter.EnterDicBean
import com.torrivia.entity.oss.OcrBaseResponse
import com.torrivia.entity.oss.OcrBean
import com.torrivia.entity.oss.OcrIDBaseResponse
import com.torrivia.entity.oss.UpImageBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.enter.LoadingViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StoreEnterViewModel : LoadingViewModel() {
    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped.
     */
    val licenseFlow = MutableSharedFlow<OcrBaseResponse<OcrBean>>()
    val idFrontFlow = MutableSharedFlow<OcrIDBaseResponse<OcrBean>>()
    val idBackFlow = MutableSharedFlow<OcrIDBaseResponse<OcrBean>>()
    val upImageFlow = MutableSharedFlow<UpImageBean>()
    val storeTypeFlow = MutableSharedFlow<List<EnterDicBean.StoreTypeBean>>()
    val storeRoleFlow = MutableSharedFlow<List<EnterDicBean.StoreRoleBean>>()
    val storeListFlow = MutableSharedFlow<List<EnterDicBean.StoreListBean>>()
    val phoneFlow = MutableSharedFlow<String>()
    val resultCodeFlow = MutableSharedFlow<Int>()
    /**
     * Null when no IOSSService is registered; every use goes through ?. so uploads and recognition
     * then do nothing.
     */
    private val ossService =
        ARouter.getInstance().navigation(IOSSService::class.java)

    fun loadDict() {
        viewModelScope.launch {
            emitShown()
            val dictAwait = RxHttp.get("/api/store/v1/store/dict").toParser(DictParser())
            // A failure shows its error and the dictionary flows get nothing, but the
            // loading indicator is still hidden below.
            flow { emit(dictAwait.await()) }.catch { it.show() }
                .collect {
                    storeTypeFlow.emit(it.storeType)
                    storeRoleFlow.emit(it.storeRole)
                    storeListFlow.emit(it.storeList)
                    phoneFlow.emit(it.phone)
                }
            emitHidden()
        }
    }

    fun recognizeIdCard(url: String?, type: String) {
        viewModelScope.launch {
            ossService?.run {
                // The empty catch swallows recognition errors, so a failed OCR emits nothing and
                // shows nothing.
                val cardResult = recognizeIdCard(url, type)
                    ?.catch { }
                cardResult?.collect {
                    LogUtils.d("card = $url")
                    // Each result is tagged with its source image URL; a type other than face or
                    // back is collected but emitted nowhere.
                    if (type == "face") {
                        it.faceUrl = url
                        idFrontFlow.emit(it)
                    } else if (type == "back") {
                        it.backUrl = url
                        idBackFlow.emit(it)
                    }
                }
            }
        }
    }

    fun recognizeLicense(url: String?) {
        viewModelScope.launch {
            ossService?.run {
                val licenseResult = recognizeOcr(url)
                    ?.catch { }
                licenseResult?.collect {
                    LogUtils.d("license = $url")
                    it.url = url
                    licenseFlow.emit(it)
                }
            }
        }
    }

    /**
     * Stops at the first empty required field with one toast and sends no request; e.g. a bean
     * with a realName but no businessName only gets the company-name prompt.
     */
    fun submitStore(bean: CompanyEnterBean, isUpdate: Boolean) {
        LogUtils.d(GsonUtils.toJson(bean))
        if (TextUtils.isEmpty(bean.realName)) {
            ToastUtils.showShort("请填写真实姓名")
            return
        }
        if (TextUtils.isEmpty(bean.businessName)) {
            ToastUtils.showShort("请填写公司名称")
            return
        }
        if (TextUtils.isEmpty(bean.roleId)) {
            ToastUtils.showShort("请选择角色")
            return
        }
        if (TextUtils.isEmpty(bean.storeTypeId)) {
            ToastUtils.showShort("请选择公司性质")
            return
        }
        // Both the ID number and the idCardHead value must be set.
        if (TextUtils.isEmpty(bean.idCard) || TextUtils.isEmpty(bean.idCardHead)) {
            ToastUtils.showShort("请上传身份证信息")
            return
        }
        // The same JSON body goes to either endpoint; only the path depends on isUpdate.
        var url = "/api/store/v1/store/addStore"
        if (isUpdate) {
            url = "/api/store/v1/store/updateStore"
        }
        viewModelScope.launch {
            emitShown()
            val submitAwait = RxHttp.postJson(url).addAll(GsonUtils.toJson(bean)).toParser(StoreSubmitParser())
            // Success emits 1 whatever String was parsed; on failure nothing is emitted, and the
            // indicator is hidden either way.
            flow { emit(submitAwait.await()) }
                .catch { it.show() }
                .collect { resultCodeFlow.emit(1) }
            emitHidden()
        }

    }

    /**
     * Same pattern as submitStore, but it requires only realName, storeId and roleId.
     */
    fun submitStoreUser(bean: CompanyEnterBean, isUpdate: Boolean) {
        LogUtils.d(GsonUtils.toJson(bean))
        if (TextUtils.isEmpty(bean.realName)) {
            ToastUtils.showShort("请填写真实姓名")
            return
        }
        if (TextUtils.isEmpty(bean.storeId)) {
            ToastUtils.showShort("请选择公司")
            return
        }
        if (TextUtils.isEmpty(bean.roleId)) {
            ToastUtils.showShort("请选择角色")
            return
        }
        var url = "/api/store/v1/store/addStoreUser"
        if (isUpdate) {
            url = "/api/store/v1/store/updateStoreUser"
        }
        viewModelScope.launch {
            emitShown()
            val submitAwait = RxHttp.postJson(url).addAll(GsonUtils.toJson(bean)).toParser(StoreUserSubmitParser())
            flow { emit(submitAwait.await()) }
                .catch { it.show() }
                .collect { resultCodeFlow.emit(1) }
            emitHidden()
        }
    }

    fun uploadImage(url: String, type: Int) {
        // The recognizers launch their own coroutines, so upImageFlow fires without waiting for
        // OCR; e.g. type 101 leads to recognizeIdCard(ossUrl, "back") and later an idBackFlow
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            val ossUrl = ossService?.uploadFile(url)
            LogUtils.d(ossUrl)
            // 100: ID card front, 101: ID card back, 88: business license
            when (type) {
                100 -> recognizeIdCard(ossUrl, "face")
                101 -> recognizeIdCard(ossUrl, "back")
                88 -> recognizeLicense(ossUrl)
            }
            // ossUrl is null when ossService is null, yet it is still emitted with its type.
            withContext(Dispatchers.Main) {
                upImageFlow.emit(UpImageBean(ossUrl, type))
            }
        }
    }

    /**
     * These subclasses fix the type each response is parsed into: EnterDicBean here, and a String
     * for both submissions.
     */
    class DictParser : ResponseParser<EnterDicBean>()

    class StoreSubmitParser : ResponseParser<String>()

    class StoreUserSubmitParser : ResponseParser<String>()
}
