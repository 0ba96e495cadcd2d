/*
 * Empty-state list adapter that inflates layout_empty_data for every item and binds nothing from
 * the item.
 */
package app.clue.adapter

import app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *描述：空布局
 */
class EmptyAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.layout_empty_data) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        //无需绑定数据
    }
}
