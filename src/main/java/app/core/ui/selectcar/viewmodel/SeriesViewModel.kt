package app.core.ui.selectcar.viewmodel

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.entity.CarSeriesBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Loads the series of one brand for SelectSeriesActivity (the brand list's pattern,
 * ui.selectcar.viewmodel.SelectCarViewModel).
 */
class SeriesViewModel : LoadingViewModel() {

    private val series = MutableSharedFlow<List<CarSeriesBean>>()

    fun seriesFlow(): Flow<List<CarSeriesBean>> = series

    fun loadSeries(brandId: String?) {
        viewModelScope.launch {
            emitShown()
            // request errors are shown; the loading state is hidden either way
            flow { emit(RxHttp.get("/api/car/v1/series").add("brandId", brandId).toParser(object : ResponseParser<List<CarSeriesBean>>() {}).await()) }
                .catch { it.show() }.collect { series.emit(it) }
            emitHidden()
        }
    }
}
