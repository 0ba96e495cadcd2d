/*
 * Two load requests, plain and more, each carrying an integer status.
 */
package app.customers.pay

import app.clue.market.StateMarker

sealed class LoadState : StateMarker {
    data class LoadData(val status: Int) : LoadState()
    data class LoadDataMore(val status: Int) : LoadState()
}
