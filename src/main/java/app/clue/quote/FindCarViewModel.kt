/*
 * Fetches a found-car detail record and closes a found car by id over HTTP, publishing results
 * through two shared flows. Each request sits between emitShown and emitHidden, and emitHidden
 * still runs after a failed request because catch hands the error to show instead of rethrowing
 * it.
 */
package app.clue.quote

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import app.util.DateFormatter
import com.torrivia.entity.clue.SeekCarDetailBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FindCarViewModel : LoadingViewModel() {
    /**
     * With no replay, a detail emitted while nothing is collecting is lost, so collectors must
     * subscribe before loadCarDetail runs.
     */
    val carDetail = MutableSharedFlow<SeekCarDetailBean>()
    val closeCarResult = MutableSharedFlow<Boolean>()

    fun closeCar(id: String){
        viewModelScope.launch {
            emitShown()
            flow {
                emit(RxHttp.putJson("/api/store/v1/store/findCar/close/$id").toParser(object : ResponseParser<String>() {}).await())
            }.catch {
                show(it)
            }.collect{
                // The response body is ignored, and only success emits true, so collectors never
                // receive false.
                closeCarResult.emit(true)
            }
            emitHidden()
        }
    }

    fun loadCarDetail(id: String?) {
        viewModelScope.launch {
            emitShown()
            flow {
                emit(RxHttp.get("/api/store/v1/store/findCar/detail/$id").toParser(object : ResponseParser<SeekCarDetailBean>() {}).await())
            }.onEach {
                // Fills each quote's display time from its raw createdTime before collectors see
                // the detail; a null or empty list is skipped.
                if (it.quotesList.isNullOrEmpty().not()) {
                    it.quotesList.forEach { m ->
                        m.createdTimeStr =
                            DateFormatter.formatDateTimeSlash(m.createdTime.toString())
                    }
                }
            }
                .catch {
                    show(it)
                }.collect {
                    carDetail.emit(it)
                }
            emitHidden()
        }
    }
}
