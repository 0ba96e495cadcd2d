/*
 * Bundles the customers pay page's overall, refresh and load-more statuses with its loaded rows in
 * one immutable value.
 */
package app.customers.pay

import app.clue.market.EventMarker
import app.clue.market.LoadMoreState
import app.clue.market.LoadState as PageStatus
import app.clue.market.Presence
import com.torrivia.entity.customers.CustomersListBean

/**
 * Defaults describe an idle page holding no rows.
 */
data class CustomersPayPageStates(
    val pageStatus: PageStatus = PageStatus.Idle,
    val refreshStatus: Presence = Presence.Empty,
    val loadMoreStatus: LoadMoreState = LoadMoreState.LoadMoreLoading,
    val data: List<CustomersListBean> = emptyList(),
) : EventMarker
