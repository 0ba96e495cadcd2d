/*
 * Actions for the customer detail screen; LoadData carries the id of the customer to load.
 */
package customers.detail

import app.clue.market.StateMarker

sealed class CustomersAction : StateMarker {
    data class LoadData(val id: String) : CustomersAction()
}
