/*
 * Binds each nullable customer item into a list row, filling in the first content image, name,
 * target clues, price, date range and a badge chosen by the state code, with every field read
 * through safe calls.
 */
package customers.list.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageLoader
import com.torrivia.R
import com.torrivia.entity.customers.CustomersListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomersListAdapter(private val status: Int) :
    BaseQuickAdapter<CustomersListBean?, BaseViewHolder>(R.layout.item_all_customers_list, null) {

    override fun convert(holder: BaseViewHolder, item: CustomersListBean?) {

        val image = holder.getView<AppCompatImageView>(R.id.item_customers_img)
        // Loads the first contentList entry; a null item or null list passes null to the loader.
        ImageLoader.loadImage(item?.contentList?.get(0), image)
        holder.setText(R.id.item_customers_title, item?.name)

        // throwType 为 1 时隐藏目标线索
        val hideClues = item?.throwType == 1
        // Clues are hidden only when throwType equals 1; a null item or any other value shows
        // them.
        if (hideClues) {
            holder.setGone(R.id.item_customers_clues, true)  // 不显示

        } else {
            holder.setGone(R.id.item_customers_clues, false) // 显示
        }

        holder.setText(R.id.item_customers_clues, "目标线索：${item?.targetClueNum}")
        // The price is divided by 100 for display; a null item or a null price shows 0.0 instead.
        holder.setText(
            R.id.item_customers_price,
            "投放金额：${item?.price?.div(100) ?: "0.0"}元"
        ) // 投放金额
        holder.setText(R.id.item_customers_time, "活动日期：${item?.beginTimeStr}~${item?.endTimeStr}")
        // State codes 1 to 6 each pick a badge drawable; a null or any other state gives resource
        // 0.
        val imageResource = when (item?.state) {
            1 -> R.drawable.shape_release      // 待投放
            2 -> R.drawable.shape_in_transit   // 投放中
            3 -> R.drawable.shape_paused       // 已暂停
            4 -> R.drawable.shape_completed    // 已完结
            5 -> R.drawable.shape_refused      // 已拒绝
            6 -> R.drawable.shape_audit        // 待审核
            else -> 0
        }
        holder.setImageResource(R.id.item_customers_state, imageResource)
    }
}
