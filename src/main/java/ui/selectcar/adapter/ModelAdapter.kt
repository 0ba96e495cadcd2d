/*
 * Lists car models, puts a check mark on the single row tapped last, and reports each tap to an
 * OnModelClickListener. selectedPosition is -1 until the first tap. The click handler writes it
 * and onBindViewHolder reads it, showing the check only on the matching row.
 */
package ui.selectcar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.R
import com.torrivia.entity.CarModelBean

class ModelAdapter(
    private var mContext: Context,
    private var data: List<CarModelBean>,
    private var listener: OnModelClickListener
) : RecyclerView.Adapter<ModelAdapter.ModelViewHolder>() {

    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_model, parent, false)
        val holder = ModelViewHolder(view)
        // The listener is called first, then selectedPosition changes, then notifyDataSetChanged
        // rebinds every row. For example, tapping row 3 after row 1 moves selectedPosition from 1
        // to 3, hides the old check and shows the new one.
        view.setOnClickListener {
            listener.onModelSelected(holder.layoutPosition)
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
        return holder
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val bean = data[position]

        if (selectedPosition == position) {
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.GONE
        }

        holder.nameView.text = bean.name
    }

    /**
     * Receives the tapped row's layout position, which indexes the list passed to the constructor.
     */
    interface OnModelClickListener {
        fun onModelSelected(position: Int)
    }

    class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkIcon: ImageView = itemView.findViewById(R.id.item_select_car_model_check)
        val nameView: TextView = itemView.findViewById(R.id.item_select_car_model_name)
    }


}
