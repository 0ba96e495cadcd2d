/*
 * Binds orders to picture rows that show the order number, the first picture, the series and model
 * name, the unit price, the quantity and an action button whose label and visibility follow the
 * order state. Tapping a row opens OrderDetailActivity with the order id under the key "id".
 * Tapping the button passes the row position to an OrderActionListener, which cancels or deletes.
 * Click handlers are attached once per holder in onCreateViewHolder and look up the order through
 * layoutPosition at click time, so they act on whichever order the holder shows then.
 */
package app.order.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickDebounce
import app.databinding.PictureItemBinding
import app.util.MoneyFormat
import coil.load
import com.torrivia.entity.order.OrderListBean
import com.torrivia.ui.order.OrderDetailActivity
import com.blankj.utilcode.util.ClickUtils

class OrderListAdapter(
    private val context: Context,
    private val orders: List<OrderListBean>,
    private val listener: OrderActionListener
) :
    RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {
    /**
     * Positions passed to these callbacks index the same orders list this adapter was built with.
     */
    interface OrderActionListener {
        fun onCancelOrder(position: Int)

        fun onDeleteOrder(position: Int)
    }

    class OrderViewHolder(binding: PictureItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val orderNumText: TextView = binding.orderNumTv
        val image: ImageView = binding.image
        val nameText: TextView = binding.nameTv
        val priceText: TextView = binding.priceTv
        val numText: TextView = binding.numTv
        val actionText: TextView = binding.btnTv
        val actionLayout: FrameLayout = binding.btnLayout

    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.orderNumText.text = "订单号：${order.id}"
        // Only the first of the comma-separated pictures is shown
        holder.image.load(order.carSourcePictures?.split(",")?.get(0))
        holder.nameText.text = "${order.seriesName} ${order.modelName}"
        holder.priceText.text = "¥${MoneyFormat.formatYuan(order.unitPrice)}"
        holder.numText.text = "X ${order.num}"
        // The layout is set back to visible first because a recycled holder may still be hidden
        // from an earlier state 2 row.
        holder.actionLayout.visibility = View.VISIBLE
        // States 0 and 1 can be cancelled, 2 has no action, 3 can be deleted
        when (order.state) {
            1, 0 -> {
                holder.actionText.text = "取消订单"
            }
            2 -> {
                holder.actionLayout.visibility = View.GONE
            }
            3 -> {
                holder.actionText.text = "删除订单"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding =
            PictureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = OrderViewHolder(binding)
        binding.root.clickDebounce {
            context.startActivity(
                Intent(
                    context,
                    OrderDetailActivity::class.java
                ).apply {
                    // The id is read at click time through layoutPosition, so a holder reused for
                    // another row sends that row's id.
                    this.putExtra("id", orders[viewHolder.layoutPosition].id)
                })
        }
        viewHolder.actionText.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View?) {
                // This repeats the state check from onBindViewHolder, so a button on a row in
                // state 2, or in any state other than 0, 1 or 3, calls neither callback.
                when (orders[viewHolder.layoutPosition].state) {
                    0, 1 -> {
                        listener.onCancelOrder(viewHolder.layoutPosition)
                    }
                    3 -> {
                        listener.onDeleteOrder(viewHolder.layoutPosition)
                    }
                }
            }

        })
        return viewHolder
    }

    override fun getItemCount(): Int {
        return orders.size
    }
}
