/*
 * Renders a list of BottomMenuDataBean rows as text labels in a RecyclerView and reports taps to a
 * caller-supplied OnMenuItemClickListener by row position. The constructor fixes the context, the
 * hasTitle flag, the item list and the listener for the adapter's lifetime. onCreateViewHolder
 * inflates each row and wires its click once, and onBindViewHolder then applies the background,
 * text color, text size and label from the item at that position, falling back to black and 18 dp
 * when an item leaves color or size at zero.
 */
package app.dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.entity.BottomMenuDataBean
import com.tencent.qcloud.tuicore.R

class BottomMenuAdapter : RecyclerView.Adapter<BottomMenuAdapter.BottomMenuViewHolder> {
    private var context: Context
    /**
     * When true, the first row gets the plain white background like every other row instead of the
     * alternate first-row shape.
     */
    private var hasTitle: Boolean
    private var items: List<BottomMenuDataBean>
    private var listener: OnMenuItemClickListener

    /**
     * Receives the position of the tapped row, which the caller maps back into its own item list.
     */
    interface OnMenuItemClickListener {
        fun onItemClick(position: Int)
    }

    constructor(
        context: Context,
        hasTitle: Boolean,
        items: List<BottomMenuDataBean>,
        listener: OnMenuItemClickListener
    ) : super() {
        this.context = context
        this.hasTitle = hasTitle
        this.items = items
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomMenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_bottom_menu, parent, false)
        val holder = BottomMenuViewHolder(view)
        // Attached once per holder and reads holder.layoutPosition only at tap time, so a recycled
        // holder reports whichever row it currently shows.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener.onItemClick(holder.layoutPosition)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: BottomMenuViewHolder, position: Int) {
        // Only the first row can get the alternate background, and only when hasTitle is
        // false. Both branches set a background, so a recycled holder never keeps the previous
        // row's.
        if (holder.layoutPosition == 0 && !hasTitle) {
            holder.bg.setBackgroundResource(R.drawable.shape_menu_first_bg)
        } else {
            holder.bg.setBackgroundResource(R.color.white)
        }
        val itemData = items[position]
        // color is a color resource id resolved through ContextCompat; 0 means none was set, so
        // black is used.
        if (itemData.color == 0) {
            holder.menuLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            holder.menuLabel.setTextColor(ContextCompat.getColor(context, itemData.color))
        }

        // size is applied in dp; for example, size 14 gives 14 dp text, while size 0 gives the 18
        // dp default.
        if (itemData.size == 0) {
            holder.menuLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        } else {
            holder.menuLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemData.size.toFloat())
        }
        holder.menuLabel.text = itemData.msg
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BottomMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuLabel: TextView = itemView.findViewById(R.id.item_bottom_menu_text)
        val bg: RelativeLayout = itemView.findViewById(R.id.item_bottom_menu_bg)

    }
}
