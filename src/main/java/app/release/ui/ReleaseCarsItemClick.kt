/*
 * Handles a debounced click on a picture cell: the add slot (position equal to data.size) calls
 * onAddClicked, and any other cell passes its current layoutPosition to onDeleteClicked.
 */
package app.release.ui

import android.view.View
import com.blankj.utilcode.util.ClickUtils

class ReleaseCarsItemClick(
    val holder: ReleaseCarsAdapter.ReleaseCarsViewHolder,
    val adapter: ReleaseCarsAdapter
) : ClickUtils.OnDebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        if (holder.layoutPosition == adapter.data.size) {
            adapter.listener.onAddClicked()
        } else {
            adapter.listener.onDeleteClicked(holder.layoutPosition)
        }
    }
}
