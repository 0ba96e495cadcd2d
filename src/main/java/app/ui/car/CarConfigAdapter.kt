/*
 * Shows factory car configurations as checkable rows, each with its name, its price formatted in
 * yuan and a checked or unchecked icon. Tapping a row flips that item's isCheck flag inside the
 * items list itself, redraws every row and only then calls the listener. By the time
 * onCheckChanged runs, the list already holds the new state.
 */
package app.ui.car

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.SimpleItemBinding

import app.util.MoneyFormat

import com.torrivia.entity.FactoryCarConfigBean

class CarConfigAdapter(
    private var context: Context,
    private var items: ArrayList<FactoryCarConfigBean>,
    private var listener: CarConfigListener
) : RecyclerView.Adapter<CarConfigAdapter.CarConfigHolder>() {

    class CarConfigHolder(binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentLayout = binding.contentLayout
        val checkImage = binding.checkIv
        val msgText = binding.msgTv
        val priceText = binding.priceTv
    }

    interface CarConfigListener {
        fun onCheckChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarConfigHolder {
        val binding = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CarConfigHolder(binding)
        // The listener is set once per holder and reads layoutPosition at click time, so it
        // follows the holder as it is recycled to other rows.
        holder.contentLayout.setOnClickListener {
            items[holder.layoutPosition].isCheck = !items[holder.layoutPosition].isCheck
            notifyDataSetChanged()
            listener.onCheckChanged()
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CarConfigHolder, position: Int) {
        val bean = items[position]
        holder.msgText.text = bean.carSourceConfigName
        holder.priceText.text = MoneyFormat.formatYuan(bean.carSourceConfigPrice)
        if (bean.isCheck) {
            holder.checkImage.setImageResource(R.drawable.pitch_on)
        } else {
            holder.checkImage.setImageResource(R.drawable.pitch_off)
        }
    }
}
