/*
 * Shows a list of CustomersDistributeBean entries as a check icon plus a name, letting the user
 * tick or untick each one independently. A tap flips isCheck directly on the bean held in items
 * and rebinds only that row. Because the list is shared with the caller, the caller reads the
 * selections back from its own beans; any number of rows can be checked at once.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding2
import com.torrivia.R
import com.torrivia.entity.CustomersDistributeBean

class CustomersDistributeAdapter : RecyclerView.Adapter<CustomersDistributeAdapter.MyViewHolder> {
    private var context: Context
    private var items: List<CustomersDistributeBean>
    /**
     * Flips the bean at the holder's current layout position and redraws just that row; v is not
     * used.
     */
    private fun toggleCheck(holder: MyViewHolder, v: View) {
        val customersDistributeBean = items[holder.layoutPosition]
        items[holder.layoutPosition].isCheck = !customersDistributeBean.isCheck
        notifyItemChanged(holder.layoutPosition)
    }

    constructor(context: Context, items: List<CustomersDistributeBean>) : super() {
        this.context = context
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ImageTextBinding2.inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = MyViewHolder(binding)
        // One listener per holder, with the position looked up on each tap rather than captured
        // when the holder is created.
        holder.layout.setOnClickListener { v ->
           toggleCheck(holder,v) }

        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val customersDistributeBean = items[position]
        // Both branches set an image, so a recycled holder never keeps a stale tick from the row
        // it showed before.
        if (customersDistributeBean.isCheck) {
            holder.check.setImageResource(R.mipmap.checkbox_full)
        } else {
            holder.check.setImageResource(R.mipmap.checkbox_empty)
        }
        holder.name.text = customersDistributeBean.realName
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        val layout: LinearLayout = binding.dialogItemCustomersDistributeLayout
        val check: ImageView = binding.dialogItemCustomersDistributeCheck
        val name: TextView = binding.dialogItemCustomersDistributeName
    }
}
