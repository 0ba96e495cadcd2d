package app.core.ui.selectcar.viewmodel

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.entity.CarModelBean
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
 * Loads the models of one series for SelectModelActivity (the brand list's pattern,
 * ui.selectcar.viewmodel.SelectCarViewModel).
 */
class SelectModelViewModel : LoadingViewModel() {

    private val models = MutableSharedFlow<List<CarModelBean>>()

    fun modelsFlow(): Flow<List<CarModelBean>> = models

    fun loadModels(seriesId: String?) {
        viewModelScope.launch {
            emitShown()
            // request errors are shown; the loading state is hidden either way
            flow { emit(RxHttp.get("/api/car/v1/model").add("seriesId", seriesId).toParser(object : ResponseParser<List<CarModelBean>>() {}).await()) }
                .catch { it.show() }.collect { models.emit(it) }
            emitHidden()
        }
    }
}
