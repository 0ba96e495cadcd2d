/*
 * Shows each order configuration as one text row made of its name and its price, formatted by
 * MoneyFormat.formatYuan after a yuan sign. The adapter only reads the list it was given. Every
 * row opens OrderDetailActivity when tapped, and the Intent carries no extras.
 */
package app.order.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickDebounce
import app.databinding.SingleTextBinding
import app.util.MoneyFormat
import com.torrivia.entity.order.OrderConfigBean
import com.torrivia.ui.order.OrderDetailActivity

class ConfigListAdapter(
    private val context: Context,
    private val configs: List<OrderConfigBean>
) :
    RecyclerView.Adapter<ConfigListAdapter.ConfigViewHolder>() {
    class ConfigViewHolder(binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val messageText: TextView = binding.msgTv

    }

    /**
     * A full-width colon separates the name from the price, and the price goes through formatYuan
     * before the ¥ sign is put in front of it.
     */
    override fun onBindViewHolder(holder: ConfigViewHolder, position: Int) {
        val config = configs[position]
        holder.messageText.text = "${config.carSourceConfigName}：¥${MoneyFormat.formatYuan(config.carSourceConfigPrice)}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder {
        val binding =
            SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ConfigViewHolder(binding)
        // This handler is set once per holder, not in onBindViewHolder. That works because the
        // Intent it launches does not depend on which row is bound.
        binding.root.clickDebounce {
            context.startActivity(
                Intent(
                    context,
                    OrderDetailActivity::class.java
                )
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return configs.size
    }
}
