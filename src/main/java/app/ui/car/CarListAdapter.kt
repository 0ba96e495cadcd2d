/*
 * Renders car listings as cards and opens a detail screen for the tapped car. onCreateViewHolder
 * wires a debounced click that reads the holder's current layoutPosition and puts that car's id
 * into the "id" extra for CarDetailActivity, started from the adapter's context. onBindViewHolder
 * fills each card from one CarListBean: a source tag, the first entry of the comma-separated
 * picture and colour fields, series plus model name, store and guide prices, the seller name and
 * the phone number.
 */
package app.ui.car

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.ShadowCardBinding2

import app.util.MoneyFormat

import coil.load

import com.torrivia.entity.CarListBean
import com.torrivia.ui.first.CarDetailActivity

import com.blankj.utilcode.util.ClickUtils

class CarListAdapter(
    private var context: Context,
    private var cars: List<CarListBean>
) : RecyclerView.Adapter<CarListAdapter.CarListHolder>() {

    class CarListHolder(binding: ShadowCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        val contentLayout = binding.contentLayout
        val typeImage = binding.typeIv
        val image = binding.image
        val nameText = binding.nameTv
        val colorText = binding.colorTv
        val priceText = binding.priceTv
        val guidePriceText = binding.guidePriceTv
        val storeNameText = binding.storeNameTv
        val phoneText = binding.phoneTv
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val binding =
            ShadowCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CarListHolder(binding)
        // Debouncing through ClickUtils keeps a quick double tap from starting the detail screen
        // twice.
        binding.contentLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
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

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = cars[position]
        // 1. 自营/资源车标签
        holder.typeImage.visibility = View.VISIBLE
        // The tag is made visible just before this because a recycled holder may still be hidden
        // from an earlier item. Each of the two known labels picks its drawable, and any other
        // value, null included, hides the tag.
        when (bean.carSourceLabel) {
            "自营" -> {
                holder.typeImage.setImageResource(R.drawable.self_operated_label)
            }

            "资源车" -> {
                holder.typeImage.setImageResource(R.drawable.resource_vehicle_tag)
            }

            else -> {
                holder.typeImage.visibility = View.GONE
            }
        }
        // 2. 车辆图片
        holder.image.load(bean.carSourcePictures?.split(",")?.get(0))
        // 3. 车型名称
        holder.nameText.text = bean.seriesName + bean.modelName
        // 4. 颜色
        holder.colorText.text =
            "${bean.carOuterColor?.split(",")?.get(0)}/${bean.carInnerColor
                ?.split(",")?.get(0)}"
        // 5. 价格
        holder.priceText.text = MoneyFormat.formatMoney(bean.storePrice)
        // 6. 指导价
        holder.guidePriceText.text = "指导价:${MoneyFormat.formatMoney(bean.guidePrice)}"
        // The flags are assigned rather than added, so the guide price is struck through and
        // antialiased and any other paint flags are dropped.
        holder.guidePriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // 7. 门店名/厂名
        holder.storeNameText.text =
            if (TextUtils.isEmpty(bean.factoryName)) bean.storeName else bean.factoryName
        // 8. 手机号
        holder.phoneText.text = bean.publishPhone
    }

}
