/*
 * Loads one customer by id and publishes it into MVI state. handleEvent routes LoadData to
 * loadDetail, which collects the loader's flow in the view model scope. Each item gets its display
 * strings filled in before it reaches state, and any error becomes a Failed page status.
 */
package com.torrivia.ui.customers.detail

import androidx.lifecycle.viewModelScope
import app.clue.market.LoadState
import app.clue.market.MviViewModel
import customers.detail.CustomerDetailLoader
import customers.detail.CustomersAction
import customers.detail.CustomersDetailState
import app.util.DateFormatter
import com.torrivia.net.show
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class CustomersDetailViewModel @Inject constructor(private val client: CustomerDetailLoader) :
    MviViewModel<CustomersDetailState, CustomersAction>() {
    override fun createState(): CustomersDetailState = CustomersDetailState()
    override fun handleEvent(events: CustomersAction) {
        when (events) {
            is CustomersAction.LoadData -> loadDetail(events.id)
        }
    }

    fun loadDetail(id: String) {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            client.loadCustomer(id)
                .onStart() {
                    updateState {
                        copy(pageStatus = LoadState.Complete)
                    }
                }.catch {
                    updateState {
                        // Here "it" is the thrown error; show is called on it before Failed
                        // records it in state.
                        it.show()
                        copy(pageStatus = LoadState.Failed(it))
                    }
                }.map {
                    // Prepare display fields: formatted times and comma-separated content
                    it.createdTimeStr = DateFormatter.formatDateTimeSlash(it.createdTime)
                    it.beginTimeStr = DateFormatter.formatDate(it.beginTime)
                    it.endTimeStr = DateFormatter.formatDate(it.endTime)
                    // A null content leaves contentList null; otherwise "a,b" becomes [a, b], with
                    // spaces kept.
                    it.contentList = it.content?.split(",")
                    return@map it
                }
                .collect {
                    updateState { copy(pageStatus = LoadState.Empty, data = it) }
                }
        }
    }
}
