// Stand-in for liangjingkanji StateLayout's com.drake.statelayout.StateConfig, written for this
// project: app-wide defaults for StateLayout (the empty-state layout).
package com.drake.statelayout

import android.view.View

object StateConfig {
    @JvmStatic
    var emptyLayout: Int = View.NO_ID
}
