/*
 * Renders a list of brands as shadowed cards with a logo and a name, and opens the
 * series-selection screen for the brand that is tapped. Binding only fills the logo and name from
 * data[position]. The click handling lives in onCreateViewHolder, where one debounced listener per
 * holder looks up its brand at the moment of the tap.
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
import com.torrivia.entity.first.FirstBrandBean
import com.torrivia.ui.selectcar.SelectSeriesActivity
import com.lihang.ShadowLayout
import com.blankj.utilcode.util.ClickUtils
import app.databinding.ShadowImageBinding
import app.util.ImageLoader

class BrandAdapter(private var mContext: Context, private var data: List<FirstBrandBean>) :
    RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {
    class BrandViewHolder(binding: ShadowImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val logoView: ImageView = binding.carImage
        val nameView: TextView = binding.carName
        val contentLayout: ShadowLayout = binding.contentLayout
    }

    override fun getItemCount() = data.size
    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brandBean = data[position]
        ImageLoader.loadImage(brandBean.logo, holder.logoView)
        holder.nameView.text = brandBean.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShadowImageBinding.inflate(inflater, parent, false)
        val holder = BrandViewHolder(binding)
        // Attached once per holder rather than on every bind, so recycling a holder does not stack
        // listeners, and the debounce drops rapid repeat taps.
        binding.contentLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View?) {
                val intent = Intent(mContext, SelectSeriesActivity::class.java)
                // The position is read at tap time, so a holder rebound to another row launches
                // that row's brand; for example, a holder created for row 0 and now showing row 7
                // sends data[7].id.
                intent.putExtra("brandId", data[holder.layoutPosition].id)
                intent.putExtra("brandName", data[holder.layoutPosition].name)
                intent.putExtra("flag", true)
                mContext.startActivity(intent)
            }
        })
        return holder
    }
}
