/*
 * Shows ScreenBean values as a single-choice list, with the same selection behaviour as
 * ScreenIdAdapter but labelled by value instead of id and using the item_screen_value layout. The
 * row at selectedPosition gets white text, the selected shape and a visible icon, and every other
 * row is drawn plain with its icon gone. A tap stores the row's position and rebinds all rows, and
 * since selectedPosition starts at 0 the first value is selected by default.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.entity.ScreenBean
import com.tencent.qcloud.tuicore.R

class ScreenValueAdapter(private var context: Context, private var items: List<ScreenBean>) : RecyclerView.Adapter<ScreenValueAdapter.ScreenValueViewHolder>() {
    /**
     * Public so the owner can read or preset the chosen row; a direct assignment does not trigger
     * a redraw.
     */
    var selectedPosition = 0
    private fun selectItem(holder: ScreenValueViewHolder, v: View) {
        selectedPosition = holder.layoutPosition
        // Full refresh, because the previously selected row is not tracked and must be rebound to
        // lose its highlight.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenValueViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_screen_value, parent, false)
        val holder = ScreenValueViewHolder(view)
        holder.rootLayout.setOnClickListener { v -> selectItem(holder, v) }
        return holder
    }

    override fun onBindViewHolder(holder: ScreenValueViewHolder, position: Int) {
        val screenBean = items[position]
        // Every bind sets text color, background and icon visibility in both branches, so recycled
        // rows never keep a stale highlight.
        if (selectedPosition == position) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.label.setBackgroundResource(R.drawable.shape_screen_selected)
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            holder.label.setBackgroundResource(R.drawable.shape_screen_normal)
            holder.icon.visibility = View.GONE
        }
        holder.label.text = screenBean.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ScreenValueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: FrameLayout = itemView.findViewById(R.id.item_screen_layout)
        val label: TextView = itemView.findViewById(R.id.item_screen_text)
        val icon: ImageView = itemView.findViewById(R.id.item_screen_icon)

    }
}
