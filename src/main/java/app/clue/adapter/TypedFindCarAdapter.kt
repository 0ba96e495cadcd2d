/*
 * Binds find-car entries to item_typed_find_car_list much like the effective list. It shows
 * createdTime formatted by DateFormatter instead of an interval, and binds no avatar, store name,
 * adopt area or quoted badge. The constructor's type sets the urgent tag first, and the isUrgent
 * check then sets it again.
 */
package app.clue.adapter

import android.text.TextUtils
import app.R
import app.util.DateFormatter
import com.torrivia.entity.clue.FindCarListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * type 1 makes the urgent tag visible at the start of convert; any other value hides it.
 */
class TypedFindCarAdapter(val type: Int) :
    BaseQuickAdapter<FindCarListBean?, BaseViewHolder>(R.layout.item_typed_find_car_list) {
    override fun convert(holder: BaseViewHolder, bean: FindCarListBean?) {
        if (type == 1) {
            holder.setVisible(R.id.tv_is_urgent, true)
        } else {
            holder.setVisible(R.id.tv_is_urgent, false)
        }
        holder.setText(R.id.tv_car_info, "寻${bean?.series} ${bean?.model}，卖${bean?.city}")
        holder.setText(R.id.tv_time, DateFormatter.formatDateTimeDot(bean?.createdTime))
        holder.setText(
            R.id.tv_color,
            "${bean?.carOuterColor}${if (TextUtils.isEmpty(bean?.carInnerColor)) "" else "/"}${bean?.carInnerColor ?: ""}"
        )
        holder.setText(R.id.tv_remark, bean?.remark)

        //紧急标签
        if (bean != null && bean.isUrgent == 1) {
            // This later setGone overrides the type-based setVisible, so the final state follows
            // isUrgent: an entry with isUrgent 1 shows the tag whatever type is.
            holder.setGone(R.id.tv_is_urgent, false)
        } else {
            holder.setGone(R.id.tv_is_urgent, true)
        }
        //备注
        if (TextUtils.isEmpty(bean?.remark)) {
            holder.setGone(R.id.tv_remark, true)
        } else {
            holder.setGone(R.id.tv_remark, false)
            holder.setText(R.id.tv_remark, bean?.remark)
        }
        //有多少家报价
        if (bean != null && bean.quoteNum == 0) {
            // Hidden only for quoteNum 0, the same rule as the effective list.
            holder.setGone(R.id.tv_quotation, true)
        } else {
            holder.setGone(R.id.tv_quotation, false)
            holder.setText(R.id.tv_quotation, "已有${bean?.quoteNum}家门店报价")
        }
    }
}
