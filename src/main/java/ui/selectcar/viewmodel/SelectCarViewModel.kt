/*
 * Fetches the brand list and publishes it on the brands shared flow, placing the request between
 * the loading events inherited from LoadingViewModel.
 */
package ui.selectcar.viewmodel

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.entity.CarBrandBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SelectCarViewModel : LoadingViewModel() {

    val brands = MutableSharedFlow<List<CarBrandBean>>()

    /**
     * Each call starts a new coroutine, so overlapping calls each request and emit separately.
     */
    fun loadBrands() {
        viewModelScope.launch {
            emitShown()
            // request errors are shown; the loading state is hidden either way
            flow { emit(RxHttp.get("/api/car/v1/brand").add("count", -1).toParser(object : ResponseParser<List<CarBrandBean>>() {}).await()) }
                .catch { it.show() }.collect { brands.emit(it) }
            emitHidden()
        }
    }

}
