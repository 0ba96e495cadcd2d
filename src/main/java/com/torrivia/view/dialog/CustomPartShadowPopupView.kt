package com.torrivia.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * Drop-down list shown under a filter tab: one row per name, and a tap on a row reports its
 * position to the listener (the popup stays open; the caller dismisses it).
 */
class CustomPartShadowPopupView(
    context: Context,
    private val names: List<String>,
    private val listener: (Int) -> Unit
) : PartShadowPopupView(context) {

    override fun onCreate() {
        val list = ListView(context)
        list.setBackgroundColor(Color.WHITE)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ -> listener(position) }
        contentView.addView(
            list,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
