/*
 * Feeds a list of image URL strings to a banner view: onCreateHolder builds a bare ImageView that
 * fills the page and crops to fit, and onBindView passes each string to Coil's load to fetch and
 * show it.
 */
package app.ui.car

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(
    private var context: Context,
    private val items: List<String>
) : BannerAdapter<String, BannerImageAdapter.BannerImageHolder>(items) {

    class BannerImageHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder? {
        /**
         * The view is built in code with no layout file, so the holder's only view is this
         * ImageView.
         */
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ) // 设置 ImageView 的布局参数
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(imageView)
    }

    override fun onBindView(
        holder: BannerImageHolder,
        data: String?,
        position: Int,
        size: Int
    ) {
        holder.imageView.load(data)
    }
}
