/*
 * Lists the picked pictures, followed by one extra add slot while fewer than 20 are present. The
 * position equal to data.size is that slot: onBindViewHolder fills it with the add_picture image
 * and no delete button, and ReleaseCarsItemClick uses the same test to choose its listener call.
 * The delete button removes the picture from data itself and then refreshes the list.
 */
package app.release.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.R
import com.torrivia.entity.PicBean
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClickUtils

class ReleaseCarsAdapter(
    var mContext: Context,
    var data: ArrayList<PicBean>,
    var listener: ReleaseCarsListener
) : RecyclerView.Adapter<ReleaseCarsAdapter.ReleaseCarsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseCarsViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_release_cars, parent, false)
        val holder = ReleaseCarsViewHolder(view)
        holder.image.setOnClickListener(ReleaseCarsItemClick(holder, this))

        //删除
        holder.deleteButton.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                // layoutPosition is read at tap time, so the right picture is removed even after
                // earlier deletions have shifted the rows.
                data.removeAt(holder.layoutPosition)
                notifyDataSetChanged()
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: ReleaseCarsViewHolder, position: Int) {
        if (position == data.size) {
            val resourceId = R.mipmap.add_picture
            val imageView = holder.image
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(resourceId).target(imageView).build())
            holder.deleteButton.visibility = View.GONE
        } else {
            val imageView = holder.image
            val path = data[position].path
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(path).target(imageView).build())
            // Visibility is set in both branches because a holder reused from the add slot would
            // otherwise keep its delete button hidden.
            holder.deleteButton.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 pictures give 4 items, with the add slot at position 3. 20 pictures give 20
        // items and no add slot, since the cap is reached.
        return if (data.size < 20) data.size + 1 else data.size
    }

    class ReleaseCarsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val deleteButton: LinearLayout

        init {
            image = itemView.findViewById(R.id.item_release_cars_image)
            deleteButton = itemView.findViewById(R.id.item_release_cars_delete)
        }
    }

    interface ReleaseCarsListener {
        fun onAddClicked()
        fun onDeleteClicked(position: Int)
    }
}
