/*
 * Binds each quote's creation time and store name into item_seek_car_quote, and recolours the
 * entries flagged showDetail.
 */
package app.clue.adapter

import app.R
import com.torrivia.entity.clue.SeekCarDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ColorUtils

/**
 *描述：报价信息列表
 */
class QuoteListAdapter :
    BaseQuickAdapter<SeekCarDetailBean.QuotesListBean?, BaseViewHolder>(R.layout.item_seek_car_quote) {

    override fun convert(holder: BaseViewHolder, bean: SeekCarDetailBean.QuotesListBean?) {
        holder.setText(R.id.tv_pay_time, bean?.createdTimeStr)
        holder.setText(R.id.tv_company_name, bean?.storeName)
        // Only showDetail entries set text_black on the name, time and title views; for other
        // entries no colour call is made here.
        if (bean != null && bean.showDetail) {
            holder.setTextColor(R.id.tv_company_name, ColorUtils.getColor(R.color.text_black))
            holder.setTextColor(R.id.tv_pay_time, ColorUtils.getColor(R.color.text_black))
            holder.setTextColor(R.id.tv_pay_title, ColorUtils.getColor(R.color.text_black))
        }

    }

}
