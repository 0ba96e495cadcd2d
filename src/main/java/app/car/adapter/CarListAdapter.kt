/*
 * Fills card-style rows for a car listing. Each bind maps one FirstCarBean onto the holder's
 * views: a source-label icon, the first picture, a combined name, the first outer and inner
 * colours, formatted store and guide prices, a seller name and a phone. The card's content layout
 * is clickable and opens CarDetailActivity for the tapped row's id. Views are cached once in
 * CarViewHolder, and every visual state is reset on each bind because holders are recycled.
 */
package app.car.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.R
import com.torrivia.entity.first.FirstCarBean
import com.torrivia.ui.first.CarDetailActivity
import com.lihang.ShadowLayout
import com.blankj.utilcode.util.ClickUtils
import app.databinding.ShadowItemBinding
import app.util.ImageLoader
import app.util.MoneyFormat

class CarListAdapter(private val context: Context, private val cars: List<FirstCarBean>) : RecyclerView.Adapter<CarListAdapter.CarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val binding = ShadowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CarViewHolder(binding)
        // Registered once when the holder is created. layoutPosition is read only when the click
        // happens, so the "id" extra always belongs to the row currently shown. ClickUtils'
        // debouncing listener drops repeated quick taps.
        holder.contentLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View?) {
                val intent = Intent(context, CarDetailActivity::class.java)
                intent.putExtra("id", cars[holder.layoutPosition].id)
                context.startActivity(intent)
            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        return cars.size
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val bean = cars[position]
        // Forced back to visible first because a recycled holder may still be GONE from an earlier
        // row. Only the two known label strings pick an icon, and any other value, including null,
        // hides it.
        holder.typeIcon.visibility = View.VISIBLE
        if ("自营" == bean.carSourceLabel) {
            holder.typeIcon.setImageResource(R.mipmap.ic_car_self)
        } else if ("资源车" == bean.carSourceLabel) {
            holder.typeIcon.setImageResource(R.mipmap.ic_car_resource)
        } else {
            holder.typeIcon.visibility = View.GONE
        }
        // The pictures field is a comma-separated list, and only its first entry is loaded. split
        // always returns at least one element, so get(0) is reached safely. The url is null only
        // when the field itself is null.
        val url = bean.carSourcePictures?.split(",")?.get(0)
        ImageLoader.loadImage(url, holder.image)

        // Brand, series and model are joined with no separator.
        holder.nameText.text = "${bean.brandName}${bean.seriesName}${bean.modelName}"

        // Shows the first outer colour, a slash, then the first inner colour. For "white,black"
        // and "red", this gives "white/red".
        holder.colorText.text = "${bean.carOuterColor?.split(",")?.get(0)}/${bean.carInnerColor?.split(",")?.get(0)}"
        holder.priceText.text = MoneyFormat.formatMoney(bean.storePrice)
        holder.guidePriceText.text = "指导价:${MoneyFormat.formatMoney(bean.guidePrice)}"
        // Assigning the flags replaces every paint flag with strike-through plus anti-aliasing, so
        // the guide price is always crossed out.
        holder.guidePriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The factory name is preferred. TextUtils.isEmpty treats both null and "" as empty, so in
        // either case the store name is shown instead.
        holder.storeNameText.text = if (TextUtils.isEmpty(bean.factoryName)) bean.storeName else bean.factoryName
        holder.phoneText.text = bean.publishPhone
    }

    class CarViewHolder(binding: ShadowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentLayout: ShadowLayout = binding.contentLayout
        val typeIcon: ImageView = binding.typeIv
        val image: ImageView = binding.image
        val nameText: TextView = binding.nameTv
        val colorText: TextView = binding.colorTv
        val priceText: TextView = binding.priceTv
        val guidePriceText: TextView = binding.guidePriceTv
        val storeNameText: TextView = binding.storeNameTv
        val phoneText: TextView = binding.phoneTv
    }

}
