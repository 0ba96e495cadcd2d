package com.torrivia.ui.customers.video

import android.content.Context
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import ui.status.StatusView

/**
 * The covers laid over the activity detail's video: the loading cover.
 */
class ReceiverGroupManager private constructor() {
    fun getReceiverGroup(context: Context): ReceiverGroup {
        val group = ReceiverGroup()
        group.addReceiver("loading_cover", StatusView(context))
        return group
    }

    companion object {
        private val instance = ReceiverGroupManager()

        fun get() = instance
    }
}
