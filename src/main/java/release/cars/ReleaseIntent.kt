/*
 * Intents for the release screen: submit a JSON payload, look up a price by number, or upload file
 * paths with a type value.
 */
package release.cars

import app.clue.market.StateMarker

sealed class ReleaseIntent : StateMarker {
    data class SubmitData(val json: String) : ReleaseIntent()
    data class MarkingPrice(val num: String) : ReleaseIntent()
    data class UploadData(val paths: List<String>, val type: Int) : ReleaseIntent()
}
