/*
 * Validates and submits a car-finding request, and loads the interior and exterior colour lists
 * for a chosen model. Each network call runs in viewModelScope, awaits an RxHttp request inside a
 * flow and sends the result to a MutableSharedFlow that the UI collects. Colour-load failures are
 * dropped silently. Submit failures are shown to the user, and the submit call is wrapped in
 * emitShown and emitHidden.
 */
package app.clue.carfind

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.entity.seekcar.ReleaseFindCarBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReleaseFindCarViewModel :LoadingViewModel(){

    /**
     * These flows have no replay, so a value emitted while nobody is collecting is lost.
     */
    val interiorColors = MutableSharedFlow<List<String>>()

    val modelColors = MutableSharedFlow<List<String>>()

    val findCarId = MutableSharedFlow<String>()

    /**
     * @Function 获取内饰颜色
     */
    fun loadInteriorColors(modelId: String) {
        viewModelScope.launch {

            val http = RxHttp.get("/api/car/v1/model/interiorModelColor")
                .add("modelId", modelId)
            val request = http.toParser(object : ResponseParser<List<String>>() {})
            flow {
                val result = request.await()
                emit(result)
            }.catch {
                // request errors are ignored here
            }.collect {
                interiorColors.emit(it)
            }
        }
    }

    /**
     * @Function 获取外饰颜色
     */
    fun loadModelColors(modelId: String) {
        viewModelScope.launch {

            val http = RxHttp.get("/api/car/v1/model/modelColor")
                .add("modelId", modelId)
            val request = http.toParser(object : ResponseParser<List<String>>() {})
            flow {
                val result = request.await()
                emit(result)
            }.catch {
                // request errors are ignored here
            }.collect {
                modelColors.emit(it)
            }
        }
    }

    /**
     * The checks run in a fixed order: brandId, cityId, effectiveDate. TextUtils.isEmpty treats
     * null and "" alike. For example, if brandId is set and cityId is null, only the region toast
     * appears and nothing is submitted.
     */
    fun checkFindCar(releaseFindCarBean: ReleaseFindCarBean) {

        LogUtils.d(GsonUtils.toJson(releaseFindCarBean))

        if (TextUtils.isEmpty(releaseFindCarBean.brandId)) {
            ToastUtils.showShort("请选择品牌车型")
            return
        }

        if (TextUtils.isEmpty(releaseFindCarBean.cityId)) {
            ToastUtils.showShort("请选择上牌地区")
            return
        }

        if (TextUtils.isEmpty(releaseFindCarBean.effectiveDate)) {
            ToastUtils.showShort("请选择有效期")
            return
        }

        submitFindCar(releaseFindCarBean)
    }

    /**
     * @Function 提交找车
     */
    private fun submitFindCar(releaseFindCarBean: ReleaseFindCarBean) {
        viewModelScope.launch {

            emitShown()

            val http = RxHttp.postJson("/api/store/v1/store/findCar/add")
                .addAll(GsonUtils.toJson(releaseFindCarBean))
            val request = http.toParser(object : ResponseParser<String>() {})
            flow {
                val result = request.await()
                emit(result)
            }.catch {
                it.show()
            }.collect {
                // The server's returned string is published as the new request's id.
                findCarId.emit(it)
            }

            emitHidden()
        }
    }
}
