/*
 * Drives a paged customer payment list. Screen events go either to a first-page load or to a
 * next-page load. Each load collects a flow from the loader, reshapes every record for display and
 * folds the result into the shared state. The two paths share pageNumber: a fresh load resets it
 * to 1 and a successful next-page load advances it, so each load-more request builds on the last
 * page actually received.
 */
package com.torrivia.ui.customers.paylist

import androidx.lifecycle.viewModelScope
import app.clue.market.LoadMoreState
import app.clue.market.LoadState
import app.clue.market.MviViewModel
import app.customers.pay.CustomersPageLoader
import app.customers.pay.LoadState as CustomersPayPageEvents
import app.customers.pay.CustomersPayPageStates
import app.util.DateFormatter
import com.torrivia.net.show
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class CustomersPayPageViewModel @Inject constructor(private val customersModel: CustomersPageLoader) :
        MviViewModel<CustomersPayPageStates, CustomersPayPageEvents>() {
    /**
     * Last page number successfully received; the next-page request always asks for this plus one.
     */
    private var pageNumber = 1

    /**
     * Routes each event to its loader and passes its status through unchanged.
     */
    override fun handleEvent(events: CustomersPayPageEvents) {
        when (events) {
            is CustomersPayPageEvents.LoadData -> {
                loadPage(events.status)
            }
            is CustomersPayPageEvents.LoadDataMore -> {
                loadNextPage(events.status)
            }
        }
    }

    fun loadPage(status: Int) {
        // Reset before the request so that a refresh followed by load-more asks for page 2 again,
        // not the page reached before the refresh.
        pageNumber = 1
        viewModelScope.launch {
            customersModel.loadPage(status)
                    .onStart {
                        updateState { copy(pageStatus = LoadState.Complete) }
                    }
                    .catch {
                        show(it)
                        updateState { copy(pageStatus = LoadState.Failed(it)) }
                    }
                    // Format the dates and split the comma-separated content for display
                    .map {
                        // Mutates the records in place before they reach state; content "a,b"
                        // becomes contentList ["a","b"], and a null content leaves contentList
                        // null.
                        it.records.forEach {
                            it.beginTimeStr = DateFormatter.formatDate(it.beginTime)
                            it.endTimeStr = DateFormatter.formatDate(it.endTime)
                            it.contentList = it.content?.split(",")
                        }
                        it
                    }
                    .collect {
                        // Whether more pages exist comes from comparing current with pages:
                        // current 2 of pages 3 gives true, and 3 of 3 gives false.
                        updateState {
                            copy(pageStatus =
                                         if (it.records.isNullOrEmpty()) LoadState.Idle
                                         else LoadState.Empty,
                                 loadMoreStatus = LoadMoreState.LoadMoreSuccess(it.current < it.pages),
                                 data = it.records)
                        }

                    }
        }
    }

    fun loadNextPage(status: Int) {
        // Computed but not stored yet, so a failed request leaves pageNumber unchanged and the
        // next attempt asks for the same page.
        val nextPageNumber = pageNumber + 1
        viewModelScope.launch {
            customersModel.loadPageWithSize(status, nextPageNumber)
                    .onStart { updateState { copy(loadMoreStatus = LoadMoreState.LoadMoreLoading) } }
                    .catch {
                        show(it)
                        updateState { copy(loadMoreStatus = LoadMoreState.LoadMoreFail(it)) }
                    }
                    // Format the dates and split the comma-separated content for display
                    .map {
                        it.records.forEach {
                            it.beginTimeStr = DateFormatter.formatDate(it.beginTime)
                            it.endTimeStr = DateFormatter.formatDate(it.endTime)
                            it.contentList = it.content?.split(",")
                        }
                        it
                    }
                    .collect {
                        // Advanced only once a page arrives; the new records are appended to the
                        // existing list rather than replacing it.
                        pageNumber = nextPageNumber
                        updateState {
                            copy(loadMoreStatus = LoadMoreState.LoadMoreSuccess(it.current < it.pages),
                                 data = data + it.records)
                        }
                    }
        }
    }

    override fun createState(): CustomersPayPageStates {
        return CustomersPayPageStates()
    }
}
