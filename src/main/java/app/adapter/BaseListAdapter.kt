package app.adapter

import android.view.View

/**
 * Builds the item views that an AutoFlowLayout shows, one per list entry.
 */
abstract class BaseListAdapter<T>(val list: List<T>) {
    abstract fun createItemView(position: Int): View
}
