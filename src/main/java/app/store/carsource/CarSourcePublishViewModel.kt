/*
 * Backs a car-source publishing screen. It loads color and type options, checks and posts a
 * car-source record, and uploads local pictures, sending each result out through its own shared
 * flow. Each network call runs in viewModelScope inside a flow whose catch passes the error to
 * show, so a failed request emits nothing. Saving and uploading are wrapped in emitShown and
 * emitHidden from LoadingViewModel.
 */
package app.store.carsource

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.entity.PicBean
import com.torrivia.entity.carcolor.ColorBean
import com.torrivia.entity.carsource.CarSourceBean
import com.torrivia.entity.carsource.CarSourceTypeBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.getErrorCode
import com.torrivia.net.show
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CarSourcePublishViewModel : LoadingViewModel() {

    val picturesFlow = MutableSharedFlow<List<PicBean>>()

    /**
     * Each uploadPictures call clears and refills this list, and picturesFlow emits this same list
     * object rather than a copy.
     */
    val pictures = arrayListOf<PicBean>()

    val saveResultFlow = MutableSharedFlow<String>()

    /**
     * The navigation result may be null; uploadPictures then gets no URLs and emits an empty
     * pictures list.
     */
    private val ossService = ARouter.getInstance().navigation(IOSSService::class.java)

    /**
     * These flows are created without replay, so a collector that subscribes after an emit does
     * not receive that value.
     */
    val colorFlow = MutableSharedFlow<ColorBean>()

    val carTypesFlow = MutableSharedFlow<List<CarSourceTypeBean>>()

    fun loadCarColors() {
        viewModelScope.launch {
            val colorRequest = RxHttp.get("/api/store/v1/store/carSource/carColor")
                .toParser(object : ResponseParser<ColorBean>() {})
            flow { emit(colorRequest.await()) }
                .catch {
                    it.getErrorCode()
                    it.show()
                }
                .collect {
                    colorFlow.emit(it)
                }
        }
    }

    fun loadCarTypes() {
        viewModelScope.launch {
            val typesRequest = RxHttp.get("/api/store/v1/store/carSource/carType")
                .toParser(object : ResponseParser<List<CarSourceTypeBean>>() {})
            flow { emit(typesRequest.await()) }
                .catch {
                    it.show()
                }
                .collect {
                    carTypesFlow.emit(it)
                }
        }
    }

    fun saveCarSource(carSourceBean: CarSourceBean) {
        LogUtils.d(GsonUtils.toJson(carSourceBean))
        // The checks run in order, and only the first failing one shows its toast before returning
        // with no request. For example, with every text field set and storePrice 0, the price
        // message appears.
        if (TextUtils.isEmpty(carSourceBean.brandName)) {
            ToastUtils.showShort("请选择品牌车型")
            return
        } else if (TextUtils.isEmpty(carSourceBean.carOuterColor)) {
            ToastUtils.showShort("请选择外观颜色")
            return
        } else if (TextUtils.isEmpty(carSourceBean.carInnerColor)) {
            ToastUtils.showShort("请选择内饰颜色")
            return
        } else if (TextUtils.isEmpty(carSourceBean.carSourceType)) {
            ToastUtils.showShort("请选择车源类型")
            return
        } else if (TextUtils.isEmpty(carSourceBean.city)) {
            ToastUtils.showShort("请选择车源所在地")
            return
        } else if (carSourceBean.storePrice == 0) {
            ToastUtils.showShort("请输入门店价格")
            return
        } else if (TextUtils.isEmpty(carSourceBean.carSourcePictures)) {
            ToastUtils.showShort("请选择车源照片")
            return
        }

        viewModelScope.launch {
            emitShown()
            val saveRequest = RxHttp.postJson("/api/store/v1/store/carSource/addOrUpdate")
                .addAll(GsonUtils.toJson(carSourceBean))
                .toParser(object : ResponseParser<String>() {})
            flow { emit(saveRequest.await()) }
                .catch {
                    it.show()
                }
                .collect {
                    // This runs only when the request succeeds. It emits a fixed string, not the
                    // response body.
                    saveResultFlow.emit("ture")
                }
            // The error is handled by catch, so this line runs after both success and failure.
            emitHidden()
        }

    }

    fun uploadPictures(localPictures: List<PicBean>) {
        // The upload runs on the IO dispatcher. The emit and the hiding step switch back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            emitShown()
            pictures.clear()
            val paths = arrayListOf<String>()
            localPictures.forEach {
                paths.add(it.path)
            }
            val fileUrls = ossService?.uploadFiles(paths)
            fileUrls?.forEach {
                val bean = PicBean("", it)
                LogUtils.d(bean.path)
                pictures.add(bean)
            }
            withContext(Dispatchers.Main) {
                picturesFlow.emit(pictures)
                emitHidden()
            }
        }
    }
}
