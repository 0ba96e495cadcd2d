/*
 * Lists a store's cars. An entry whose type is 1 is drawn as a store header card, and every other
 * entry is drawn as a car card. getItemViewType picks the layout, onCreateViewHolder inflates it
 * and attaches its clicks once, and onBindViewHolder fills it from the same data list. The
 * header's two tabs restyle themselves and report 0 or 1 to the TypeSelectListener, while tapping
 * a car card opens CarDetailActivity with that car's id. Tab styling lives only in the header's
 * views, because onBindViewHolder never reapplies it.
 */
package app.store.detail

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.databinding.ShadowCardBinding
import app.util.ImageLoader
import coil.load
import com.torrivia.R
import com.torrivia.entity.CarListBean
import com.torrivia.ui.first.CarDetailActivity
import com.lihang.ShadowLayout
import com.blankj.utilcode.util.ClickUtils

/**
 * 门店详情RecyclerView适配器
 */
class StoreDetailAdapter(var mContext: Context, var data: List<CarListBean>, var showHead:Boolean,
                         var listener: TypeSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view type ids. Any values work as long as getItemViewType and onCreateViewHolder
     * use the same ones.
     */
    private val headViewType = 1
    private val contentViewType = 2

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val carListBean = data[position]
        // Any type other than 1 falls back to a car card.
        return if (carListBean.type == 1)
            headViewType
        else
            contentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is HeadViewHolder) {
            // showHead hides only the inner myLayout, so the header row itself stays in the list.
            holder.myLayout.visibility = if(showHead)  View.VISIBLE else View.GONE
            val headPic = item.headStorePic
            ImageLoader.loadImageBackup(headPic, holder.headImage)
            holder.headName.text = item.headStoreName
            holder.headAddress.text = item.headStoreAddress

        } else if (holder is ContentViewHolder) {

            // Loads the first of the comma-separated picture URLs, for example "a.jpg,b.jpg" loads
            // a.jpg. A null field passes null to load.
            holder.contentImage.load(item.carSourcePictures?.split(",")?.get(0))

            // Visibility is set back to VISIBLE first, because a recycled holder may still be GONE
            // from an earlier item. Only the two known labels get a badge, and any other or null
            // label hides it.
            holder.contentType.visibility = View.VISIBLE
            when (item.carSourceLabel) {
                "自营" -> holder.contentType.setImageResource(R.mipmap.icon_car_type_1)
                "资源车" -> holder.contentType.setImageResource(R.mipmap.icon_car_type_2)
                else -> holder.contentType.visibility = View.GONE
            }

            holder.contentName.text = item.seriesName + " " + item.modelName
            // Each color keeps only its first comma-separated value, and a null field prints as
            // "null" through the template. For example, "red,blue" for the outer color and null
            // for the inner color show "red/null".
            val outColor = item.carOuterColor?.split(",")?.get(0)
            val inColor = item.carInnerColor?.split(",")?.get(0)
            holder.contentColor.text = "$outColor/$inColor"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headViewType) {
            val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val headViewHolder = HeadViewHolder(binding)
            // Listeners are attached once, when the holder is created, so rebinding does not add
            // more of them.
            headViewHolder.upText.setOnClickListener { onUpClick(headViewHolder,it) }
            headViewHolder.downText.setOnClickListener { onDownClick(headViewHolder,it) }
            headViewHolder.brandLayout.setOnClickListener { onBrandClick(it) }
            headViewHolder.seriesLayout.setOnClickListener { onSeriesClick(it) }
            return headViewHolder
        } else {
            val binding = ShadowCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val contentViewHolder = ContentViewHolder(binding)
            // The debouncing listener drops rapid repeat taps, so one tap opens one detail screen.
            // The car id comes from the holder's position when the tap happens.
            binding.contentLayout.setOnClickListener(object: ClickUtils.OnDebouncingClickListener(){
                override fun onDebouncingClick(view: View?) {
                    val intent = Intent(mContext, CarDetailActivity::class.java)
                    intent.putExtra("id", data[contentViewHolder.layoutPosition].id)
                    mContext.startActivity(intent)
                }
            })

            return contentViewHolder
        }

    }

    class HeadViewHolder(binding: ItemCardBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        var headImage: ImageView = binding.itemStoreDetailHeadImage
        var headName: TextView = binding.itemStoreDetailHeadName
        var headAddress: TextView = binding.itemStoreDetailHeadAddress
        var myLayout: LinearLayout = binding.itemStoreDetailHeadMyLayout

        var upText: TextView = binding.itemStoreDetailHeadUp
        var downText: TextView = binding.itemStoreDetailHeadDown
        var brandLayout: LinearLayout = binding.itemStoreDetailHeadBrandLayout
        var brandText: TextView = binding.itemStoreDetailHeadBrand
        var seriesLayout: LinearLayout = binding.itemStoreDetailHeadSeriesLayout
        var seriesText: TextView = binding.itemStoreDetailHeadSeries

    }

    class ContentViewHolder(binding: ShadowCardBinding) : RecyclerView.ViewHolder(binding.root) {

        var contentLayout:ShadowLayout = binding.contentLayout
        var contentImage: ImageView = binding.itemStoreDetailContentImage
        var contentType: ImageView = binding.itemStoreDetailContentType
        var contentName: TextView = binding.itemStoreDetailContentName
        var contentColor: TextView = binding.itemStoreDetailContentColor
    }

    /**
     * Highlights the up tab (17dip, bold, main color) and dims the down tab (12dip, light color),
     * then reports 0. onDownClick does the reverse and reports 1.
     */
    private fun onUpClick(holder: HeadViewHolder, view: View) {
        holder.upText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
        holder.upText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
        holder.upText.paint.isFakeBoldText = true
        holder.downText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_light))
        holder.downText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        holder.downText.paint.isFakeBoldText = false

        listener.onSelect(0)
    }

    private fun onDownClick(holder: HeadViewHolder, view: View) {
        holder.upText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_light))
        holder.upText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        holder.upText.paint.isFakeBoldText = false
        holder.downText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
        holder.downText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
        holder.downText.paint.isFakeBoldText = true

        listener.onSelect(1)
    }


    private fun onBrandClick(view: View) {
    }

    private fun onSeriesClick(view: View) {
    }


    /**
     * Receives the chosen tab, 0 for up and 1 for down. As a fun interface it can be passed as a
     * lambda.
     */
    fun interface TypeSelectListener{
        fun onSelect(position:Int)
    }




}
