/*
 * Shows the picked pictures and videos in a list, with a trailing add tile while the list still
 * has room. getItemCount reserves one extra slot while there are fewer than maxCount items.
 * onBindViewHolder draws that slot, at position data.size, as the add image with no delete or play
 * icon. The click handlers set in onCreateViewHolder use the holder's current layout position to
 * tell the add tile from real items. Delete removes the entry from the adapter's own data list and
 * redraws the whole list.
 */
package release.cars

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader.loadImage
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.load
import com.torrivia.R
import com.torrivia.entity.PicBean
import com.blankj.utilcode.util.ClickUtils
import java.util.ArrayList

class ReleasePicAdapter(
    var mContext: Context,
    var data: ArrayList<PicBean>,
    var listener: PicAdapterListener
) : RecyclerView.Adapter<ReleasePicAdapter.PicViewHolder>() {

    /**
     * Upper limit on items; once data holds this many, getItemCount drops the add tile.
     */
    var maxCount = 9

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        // The position one past the last item is bound only when getItemCount has added the add
        // tile.
        if (position == data.size) {
            holder.image.load(R.mipmap.add_picture)
            holder.delete.visibility = View.GONE
            holder.playIcon.visibility = View.GONE
        } else {
            // Type 1 entries are videos and get the play icon
            if (data[position].type == 1) {
                val imageLoader = ImageLoader.Builder(mContext)
                    .componentRegistry {
                        add(VideoFrameFileFetcher(mContext))
                        add(VideoFrameUriFetcher(mContext))
                        add(VideoFrameDecoder(mContext))
                    }
                    .build()
                // Videos are loaded through the shared loadImage helper, while pictures below use
                // Coil's load extension.
                loadImage(data[position].path, holder.image)
                holder.playIcon.visibility = View.VISIBLE
            } else {
                holder.playIcon.visibility = View.GONE
                holder.image.load(data[position].path)
            }
            // Every real item, picture or video, shows its delete control.
            holder.delete.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.release_pic_item, parent, false)
        val holder = PicViewHolder(view)
        holder.image.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                // The layout position is read at click time, so it reflects removals made after
                // this holder was created. Tapping an existing item only reports its position to
                // onDeleteClick and does not remove it here.
                if (holder.layoutPosition == data.size) {
                    listener.onAddClick()
                } else {
                    listener.onDeleteClick(holder.layoutPosition)
                }
            }

        })
        holder.delete.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                // The item is removed from the same ArrayList the adapter was given, so any other
                // holder of that list sees the change too. notifyDataSetChanged rebinds every row,
                // which brings back the add tile once the count falls below maxCount.
                data.removeAt(holder.layoutPosition)
                notifyDataSetChanged()
            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        // With maxCount 9, 3 items give 4 rows, the last being the add tile, while 9 items give 9
        // rows and no add tile.
        return if (data.size < maxCount) data.size + 1 else data.size
    }

    class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.item_release_cars_image)
        val delete: LinearLayout = itemView.findViewById(R.id.item_release_cars_delete)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
    }

    /**
     * Callbacks to the host: onAddClick for the add tile and onDeleteClick with the position of
     * the tapped item.
     */
    interface PicAdapterListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
    }
}
