/*
 * Shows a list of color entries, each with its label and a checked or unchecked mark, and flips an
 * entry's check flag when its row is tapped. The click listener is attached once for each holder
 * in onCreateViewHolder and writes into the shared data list. A full rebind then redraws every row
 * from that list, so the list items hold all the selection state.
 */
package app.car.color

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.R
import com.torrivia.entity.carcolor.CarColorBean

/**
 * 车辆颜色RecyclerView适配器
 */
class CarColorAdapter(var mContext: Context, var data: List<CarColorBean>) : RecyclerView.Adapter<CarColorAdapter.ColorViewHolder>() {

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = data[position]
        holder.colorName.text = color.label
        if (color.isCheck) {
            holder.checkImage.setImageResource(R.mipmap.store_check)
        } else {
            holder.checkImage.setImageResource(R.mipmap.store_uncheck)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_car_color, parent, false)
        val holder = ColorViewHolder(view)
        // The listener reads the holder's position when the tap happens, so a recycled holder
        // toggles whichever entry it currently shows.
        view.setOnClickListener { onItemClick(holder, it) }

        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun onItemClick(holder: ColorViewHolder, view: View) {
        // Each entry toggles on its own and the others keep their flags, so several colors can be
        // checked at once.
        data[holder.layoutPosition].isCheck = !data[holder.layoutPosition].isCheck
        notifyDataSetChanged()
    }

    class ColorViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val checkImage: ImageView = itemView.findViewById(R.id.item_select_car_color_image)
        val colorName: TextView = itemView.findViewById(R.id.item_select_car_color_name)
    }


}
