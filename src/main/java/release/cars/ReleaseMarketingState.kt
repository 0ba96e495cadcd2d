/*
 * Release screen state holding the page and refresh status, the picture list and a string result,
 * all starting idle or empty.
 */
package release.cars

import app.clue.market.EventMarker
import app.clue.market.LoadState
import app.clue.market.Presence
import com.torrivia.entity.PicBean

data class ReleaseMarketingState(
    val pageStatus: LoadState = LoadState.Idle,
    val refreshStatus: Presence = Presence.Empty,
    val data: List<PicBean> = emptyList(),
    val dataString: String = ""
) : EventMarker
