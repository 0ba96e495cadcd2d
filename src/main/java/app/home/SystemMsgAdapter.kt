/*
 * Shows SystemMsgBean records as RecyclerView rows, each displaying the message content and
 * creation time.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PairTextBinding
import com.torrivia.entity.SystemMsgBean
import java.util.ArrayList

class SystemMsgAdapter(var mContext: Context, var data: ArrayList<SystemMsgBean>) :
    RecyclerView.Adapter<SystemMsgAdapter.SystemMsgViewHolder>() {

    class SystemMsgViewHolder(binding: PairTextBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val msgTv: TextView = binding.msgTv
        val timeTv: TextView = binding.timeTv
    }

    override fun getItemCount(): Int {
        // Reads the list's live size, so changes to data appear only after the adapter is
        // notified.
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemMsgViewHolder {
        // Passing parent supplies layout params, while attachToRoot false leaves adding the row to
        // RecyclerView.
        val binding = PairTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SystemMsgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SystemMsgViewHolder, position: Int) {
        val msg = data[position]
        // Recycled holders are rebound, so both texts are overwritten to clear the previous row's
        // values.
        holder.msgTv.text = msg.content
        holder.timeTv.text = msg.createdTime
    }

}
