package app.release.ui

import android.view.View
import e.d.a.a.f_2

class ReleaseCarsItemClick(
    val holder: ReleaseCarsAdapter.ReleaseCarsViewHolder,
    val adapter: ReleaseCarsAdapter
) : f_2.b_2() {
    override fun c(v: View) {
        // The trailing slot asks to add; any picture reports its own position to onDeleteClicked.
        if (holder.layoutPosition == adapter.data.size) {
            adapter.listener.onAddClicked()
        } else {
            adapter.listener.onDeleteClicked(holder.layoutPosition)
        }
    }
}
