/*
 * Immutable state of the customer detail screen: page and refresh status plus the loaded record,
 * starting idle, empty and with a default record.
 */
package customers.detail

import app.clue.market.EventMarker
import app.clue.market.LoadState
import app.clue.market.Presence
import com.torrivia.entity.customers.CustomersListBean

data class CustomersDetailState(
    val pageStatus: LoadState = LoadState.Idle,
    val refreshStatus: Presence = Presence.Empty,
    val data: CustomersListBean = CustomersListBean()
) : EventMarker
