/*
 * Binds each find-car entry to item_find_car_effective from a nullable FindCarListBean. It fills
 * text, colour and avatar views, then decides per row which optional views show: the adopt area,
 * the quoted badge, the urgent tag, the remark and the quote count.
 */
package app.clue.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.R
import app.util.MmkvHelper
import coil.load
import com.torrivia.entity.clue.FindCarListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *描述：寻车列表
 */
class FindCarListAdapter :
    BaseQuickAdapter<FindCarListBean?, BaseViewHolder>(R.layout.item_find_car_effective) {

    override fun convert(holder: BaseViewHolder, bean: FindCarListBean?) {
        // ll_adopt is shown only when the bean's uid equals the user id held by MmkvHelper.
        if (bean?.uid == MmkvHelper.getInstance().userId) {
            holder.setGone(R.id.ll_adopt, false)
        } else {
            holder.setGone(R.id.ll_adopt, true)
        }
        holder.setText(
            R.id.tv_car_info,
            "寻${bean?.series} ${bean?.model}，卖${bean?.city}"
        )
        holder.setText(R.id.tv_time, bean?.intervalTime)
        // Outer colour, then a slash and the inner colour only when carInnerColor is non-empty:
        // outer 白 with inner 黑 gives 白/黑, and a null or empty inner colour gives just 白.
        holder.setText(
            R.id.tv_color,
            "${bean?.carOuterColor}${if (TextUtils.isEmpty(bean?.carInnerColor)) "" else "/"}${bean?.carInnerColor ?: ""}"
        )
        holder.setText(R.id.tv_remark, bean?.remark)

        // tv_vip appears only when mark exactly equals 已报价.
        if (bean?.mark == "已报价") {
            holder.setGone(R.id.tv_vip, false)
        } else {
            holder.setGone(R.id.tv_vip, true)
        }
        //紧急标签
        if (bean != null && bean.isUrgent == 1) {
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
            // Only a quoteNum of exactly 0 hides the count; a quoteNum of 3 shows 已有3家门店报价.
            holder.setGone(R.id.tv_quotation, true)
        } else {
            holder.setGone(R.id.tv_quotation, false)
            holder.setText(R.id.tv_quotation, "已有${bean?.quoteNum}家门店报价")
        }
        val mIvUserLogo = holder.getView<ImageView>(R.id.iv_user_logo)
        // A null headImg is loaded as an empty string, and the default avatar is used both while
        // loading and on error.
        mIvUserLogo.load(bean?.headImg ?: "") {
            crossfade(true)
            placeholder(R.mipmap.icon_default_avatar)
            error(R.mipmap.icon_default_avatar)
        }
        holder.setText(R.id.tv_store_name, bean?.userName)
    }

}
