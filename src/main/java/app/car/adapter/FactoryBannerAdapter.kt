/*
 * Supplies pages to a banner carousel, one image per factory, and opens the factory's car list
 * when a page is tapped. Each bind loads brandPicture into the page's ImageView with Coil. It also
 * attaches a click handler that starts FactoryCarListActivity with the factory id under the key
 * "id".
 */
package app.car.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.torrivia.entity.first.FirstFactoryBean
import com.torrivia.ui.factory.FactoryCarListActivity
import com.youth.banner.adapter.BannerAdapter
import app.databinding.ImageBinding

class FactoryBannerAdapter(private val mContext: Context, private val mData: List<FirstFactoryBean>) :
    BannerAdapter<FirstFactoryBean, FactoryBannerAdapter.BannerViewHolder>(mData) {
    class BannerViewHolder(binding: ImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.image
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: FirstFactoryBean?,
        position: Int,
        size: Int
    ) {
        // The factory is taken from mData at the given position, and the data argument passed in
        // is not read.
        val factory = mData[position]
        holder?.imageView?.load(factory.brandPicture)
        // Set on every bind, replacing the previous listener, so the lambda holds the factory of
        // the page currently shown.
        holder?.imageView?.setOnClickListener { openFactoryList(factory, it) }
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerViewHolder {
        val binding = ImageBinding.inflate(
            LayoutInflater.from(group?.context),
            group,
            false
        )
        return BannerViewHolder(binding)
    }

    private fun openFactoryList(bean: FirstFactoryBean, view: View) {
        val intent = Intent(mContext, FactoryCarListActivity::class.java)
        intent.putExtra("id", bean.id)
        mContext.startActivity(intent)
    }
}
