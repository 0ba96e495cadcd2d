/*
 * Lists car series grouped by factory, reusing the brand item layout, and shows the factory name
 * as a header above the first row of each factory. Taps are passed to an OnSeriesClickListener by
 * position. The header decision comes from getFactoryId and findFirstPosition, which both read the
 * same data list.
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
import app.util.ImageLoader
import com.torrivia.entity.CarSeriesBean

class SeriesAdapter(
    private var mContext: Context,
    private var data: List<CarSeriesBean>,
    private var listener: OnSeriesClickListener
) : RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder>() {

    interface OnSeriesClickListener {
        fun onSeriesSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_brand, parent, false)
        val holder = SeriesViewHolder(view)
        // The position is read at tap time, so a recycled holder reports the row it currently
        // shows.
        view.setOnClickListener {
            listener.onSeriesSelected(holder.layoutPosition)
        }
        return holder
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val seriesBean = data[position]
        val factoryId = getFactoryId(position)
        // only the first series of each factory shows the factory header
        val needShowLetter = findFirstPosition(factoryId) == position

        // With factory ids x, y, y, headers appear at positions 0 and 1, while position 2 finds 1
        // and hides its header. A factory's rows must be adjacent, or a later block of it gets no
        // header.
        if (needShowLetter) {
            holder.lettersView.visibility = View.VISIBLE
            holder.lettersView.text = data[position].factory.name
        } else {
            holder.lettersView.visibility = View.GONE
        }

        ImageLoader.loadImage(seriesBean.pngLogo, holder.logoView)

        holder.nameView.text = seriesBean.name
    }

    fun getFactoryId(position: Int): String = data[position].factory.id

    /**
     * Returns the first index whose factory id equals id, or -1. Ids are compared rather than
     * names, so two factories that share a name still get separate headers.
     */
    fun findFirstPosition(id: String): Int {
        for ((position, value) in data.withIndex()) {
            if (value.factory.id == id) {
                return position
            }
        }

        return -1
    }

    class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lettersView: TextView = itemView.findViewById(R.id.select_car_brand_letters)
        val logoView: ImageView = itemView.findViewById(R.id.select_car_brand_image)
        val nameView: TextView = itemView.findViewById(R.id.select_car_brand_name)
    }

}
