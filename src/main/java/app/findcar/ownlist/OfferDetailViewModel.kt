/*
 * Loads one offer's detail by id and publishes it on a shared flow, with the loading state shown
 * around the request.
 */
package app.findcar.ownlist

import androidx.lifecycle.viewModelScope
import app.config.ApiUrls
import app.enter.LoadingViewModel
import com.torrivia.entity.clue.MyOfferDetailBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/** 我的报价详情 */
class OfferDetailViewModel : LoadingViewModel() {
    /**
     * With no replay, a detail reaches only the collectors already subscribed when it is emitted.
     */
    private val offerDetail = MutableSharedFlow<MyOfferDetailBean>()

    fun offerDetailFlow(): Flow<MyOfferDetailBean> = offerDetail

    fun loadOfferDetail(id: String?) {
        viewModelScope.launch {
            emitShown()
            flow {
                emit(RxHttp.get(ApiUrls.quoteDetailPath + id).toParser(object : ResponseParser<MyOfferDetailBean>() {}).await())
            }.catch { show(it) }
                .collect { offerDetail.emit(it) }
            // Runs once the flow completes, whether the request succeeded or catch handled the
            // error, so loading is hidden either way.
            emitHidden()
        }
    }
}
