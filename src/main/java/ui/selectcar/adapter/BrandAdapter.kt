/*
 * Shows car brands grouped by their letters value, with a header on the first row of each group,
 * and opens SelectSeriesActivity for a tapped brand. onBindViewHolder uses getLetter and
 * findPosition to decide whether a row gets the header. The click listener set in
 * onCreateViewHolder reads the holder's position when the tap happens and passes that row's brand,
 * plus the constructor's flag, to the next screen.
 */
package ui.selectcar.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.torrivia.R
import com.torrivia.entity.CarBrandBean
import com.torrivia.ui.selectcar.SelectSeriesActivity

class BrandAdapter(
    private var mContext: Context,
    private var data: List<CarBrandBean>,
    private var flag: Boolean
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_brand, parent, false)
        val holder = BrandViewHolder(view)
        // One listener is set per created holder, and the position is read at click time, because
        // a recycled holder is later bound to other rows.
        view.setOnClickListener {
            openSelectSeries(holder)
        }
        return holder
    }


    /**
     * Sends brandId, brandName and flag as extras, and calls startActivity on mContext directly.
     */
    private fun openSelectSeries(holder: BrandViewHolder) {
        Intent(mContext, SelectSeriesActivity::class.java).run {
            putExtra("brandId", this@BrandAdapter.data[holder.layoutPosition].id)
            putExtra("brandName", this@BrandAdapter.data[holder.layoutPosition].name)
            putExtra("flag", flag)
            mContext.startActivity(this)
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brandBean = data[position]
        // only the first brand of each letter shows the letter header
        val needShowLetter = findPosition(getLetter(position)) == position

        // With letters A, A, B, positions 0 and 2 show headers A and B, while position 1 finds 0
        // and hides its header. A letter's rows must be adjacent, or a later block of that letter
        // gets no header.
        if (needShowLetter) {
            holder.lettersView.visibility = View.VISIBLE
            holder.lettersView.text = brandBean.letters
        } else {
            // GONE rather than INVISIBLE, so a hidden header takes no space in the row.
            holder.lettersView.visibility = View.GONE
        }

        holder.logoView.load(brandBean.logo)

        holder.nameView.text = brandBean.name
    }

    fun getLetter(position: Int): String {
        return data[position].letters
    }

    /**
     * Scans linearly and returns the first index whose letters equals the argument, or -1 if none
     * match, so each bind costs time in proportion to the list size.
     */
    fun findPosition(letter: String): Int {
        for ((position, value) in data.withIndex()) {
            if (value.letters == letter) {
                return position
            }
        }

        return -1
    }

    class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lettersView: TextView = itemView.findViewById(R.id.select_car_brand_letters)
        val logoView: ImageView = itemView.findViewById(R.id.select_car_brand_image)
        val nameView: TextView = itemView.findViewById(R.id.select_car_brand_name)
    }
}
