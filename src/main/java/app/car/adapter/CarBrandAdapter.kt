/*
 * Shows car brands as list rows with a logo and name, each under a letter header that appears only
 * on the first row carrying that letter. Binding calls findPositionByLetter and getLetter to
 * decide whether a row shows its header. A caller can use the same two methods to map an index
 * letter to a row and back. Tapping a row opens MoreSeriesActivity with that row's brand id.
 */
package app.car.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.torrivia.entity.CarBrandBean
import com.torrivia.ui.first.MoreSeriesActivity
import app.click.setDebouncedClickListener
import app.databinding.ImageTextBinding

class CarBrandAdapter(context: Context, private val brands: List<CarBrandBean>) :
    RecyclerView.Adapter<CarBrandAdapter.BrandViewHolder>() {
    private val context: Context = context
    /**
     * Linear scan that returns the first index whose letters equal the given letter, or -1 when
     * none match. A null argument never matches a row's letters. For rows A, A, B, the letter "B"
     * gives 2.
     */
    fun findPositionByLetter(letter: String?): Int {
        for (i in 0 until itemCount) {
            val letters: String = brands[i].letters
            if (letters == letter) {
                return i
            }
        }
        return -1
    }

    fun getLetter(position: Int): String {
        return brands[position].letters
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = ImageTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val holder = BrandViewHolder(binding)
        // The tapped row's brand goes along, so the series screen lists its series.
        binding.root.setDebouncedClickListener({ view: View -> openMoreSeries(brands[holder.layoutPosition].id) })
        return holder
    }

    private fun openMoreSeries(brandId: String?) {
        // The brand id is put under the extra key "brandId" as given, even when it is null.
        context.startActivity(Intent(context, MoreSeriesActivity::class.java).putExtra("brandId", brandId))
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val carBrand = brands[position]
        // The header shows only when this row is the first with its letter. For rows A, A, B,
        // position 1 finds 0, which differs from 1, so its header is hidden. Setting visibility in
        // both branches resets recycled holders.
        if (findPositionByLetter(getLetter(position)) == position) {
            //上标
            holder.lettersText.visibility = View.VISIBLE
            holder.lettersText.text = carBrand.letters
        } else {
            holder.lettersText.visibility = View.GONE
        }
        // 加载图片
        holder.logoImage.load(carBrand.logo)
        holder.nameText.text = carBrand.name
    }

    class BrandViewHolder(binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lettersText:TextView = binding.lettersTv
        val logoImage:ImageView = binding.image
        val nameText:TextView = binding.nameTv
    }
}
