/*
 * Binds ExamineBean rows that show an avatar, the real name, and the role with the mobile number,
 * and forwards action taps to an ExamineListener by row position. Each of the three action views
 * gets its debounced click listener once, when the holder is created. It reports
 * holder.layoutPosition at tap time, so the caller looks up the item in its own list. Which
 * actions are visible is worked out again on every bind.
 */
package app.ui.examine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.click.setDebouncedClickListener
import app.databinding.PictureItemBinding2

import coil.load

import com.torrivia.entity.examine.ExamineBean

/**
 * Rows are ExamineBean entries; each row offers edit, examine or transfer depending on its status
 * and ifSelf.
 */
class ExamineAdapter(
    private var context: Context,
    private var items: List<ExamineBean>,
    private var listener: ExamineListener
) : RecyclerView.Adapter<ExamineAdapter.ExamineViewHolder>() {

    class ExamineViewHolder(binding: PictureItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.image
        val nameText = binding.nameTv
        val isMyImage = binding.isMyIv
        val phoneText = binding.phoneTv
        val transferLayout = binding.transferLayout
        val editLayout = binding.editLayout
        val examineText = binding.examineTv
    }

    /**
     * Callbacks receive an adapter position, not the bean.
     */
    interface ExamineListener {
        fun onTransfer(position: Int)
        fun onExamine(position: Int)
        fun onEdit(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamineViewHolder {
        val binding =
            PictureItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ExamineViewHolder(binding)
        holder.editLayout.setDebouncedClickListener({
            listener.onEdit(holder.layoutPosition)
        })
        holder.examineText.setDebouncedClickListener({
            listener.onExamine(holder.layoutPosition)
        })
        holder.transferLayout.setDebouncedClickListener({
            listener.onTransfer(holder.layoutPosition)
        })
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExamineViewHolder, position: Int) {
        val bean = items[position]
        // Coil shows the avatar placeholder while the image loads and also when the load fails.
        holder.image.load(bean.head) {
            placeholder(R.drawable.avatar_placeholder)
            error(R.drawable.avatar_placeholder)
        }
        holder.nameText.text = bean.realName
        // Role and mobile share one text view, joined by a literal separator character.
        holder.phoneText.text = "${bean.roleName}丨${bean.mobile}"
        // Reset on every bind because holders are recycled. Only the ifSelf branch below turns it
        // back on.
        holder.transferLayout.visibility = View.GONE
        // Which action is offered depends on the item's status code
        when (bean.status) {
            // Status 0 offers examine, 1 offers edit and 2 offers neither. Any other value leaves
            // edit and examine as the recycled holder last had them.
            0 -> {
                holder.editLayout.visibility = View.GONE
                holder.examineText.visibility = View.VISIBLE
            }

            1 -> {
                holder.editLayout.visibility = View.VISIBLE
                holder.examineText.visibility = View.GONE
            }

            2 -> {
                holder.editLayout.visibility = View.GONE
                holder.examineText.visibility = View.GONE
            }
        }
        // This runs after the status branch and overrides it: the caller's own row offers only
        // transfer, whatever its status.
        if (bean.ifSelf) {
            holder.isMyImage.visibility = View.VISIBLE
            holder.transferLayout.visibility = View.VISIBLE
            holder.editLayout.visibility = View.GONE
            holder.examineText.visibility = View.GONE
        } else {
            // The marker is hidden explicitly because a recycled holder may still show it from a
            // self row.
            holder.isMyImage.visibility = View.GONE
        }
    }
}
