/*
 * Shows a single-choice list of payment types, where each bean's payDefault flag marks the chosen
 * one. A tap on a row clears the flag on every bean, sets it on the tapped row and redraws the
 * whole list, so onBindViewHolder alone decides the check icon and the bank-card panel. Taps on
 * that panel go, debounced, to the caller's itemClick.
 */
package app.pay.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.torrivia.R
import com.torrivia.entity.pay.PayTypeBean
import com.blankj.utilcode.util.ClickUtils

class PayTypeAdapter(
    private var mContext: Context,
    private var data: List<PayTypeBean>,
    private var itemClick: View.OnClickListener
) : RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder>() {

    //初始化
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
        val view = LayoutInflater.from(mContext).inflate(2131493086, parent, false)
        val holder = PayTypeViewHolder(view)
        // The listener is set once per holder, so the row is looked up through layoutPosition at
        // click time rather than captured at creation.
        view.setOnClickListener {
            for (bean in data) {
                bean.payDefault = false
            }
            // Example: with three beans and a tap on the second, all three are cleared and only
            // data[1] ends true.
            data[holder.layoutPosition].payDefault = true
            notifyDataSetChanged()
        }
        holder.bankLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                itemClick.onClick(v)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: PayTypeViewHolder, position: Int) {
        val payTypeBean = data[position]
        // The bank panel appears only when this row is selected and its code is LAKALA_AUTH. Every
        // other branch hides it, which matters because recycled holders keep the previous row's
        // visibility.
        if (payTypeBean.payDefault) {
            holder.checkIcon.setImageResource(2131624008)
            if ("LAKALA_AUTH" == payTypeBean.code) {
                holder.bankLayout.visibility = View.VISIBLE
                // A chosen card shows its logo and name. Without one, the info row is hidden and a
                // prompt asks the user to pick a card.
                if (payTypeBean.accountBankCard != null) {
                    holder.bankMessage.text = "已选银行卡"
                    holder.bankInfoLayout.visibility = View.VISIBLE
                    ImageLoader.loadImage(payTypeBean.accountBankCard?.logo, holder.bankIcon)
                    holder.bankName.text = payTypeBean.accountBankCard?.cardName
                } else {
                    holder.bankInfoLayout.visibility = View.GONE
                    holder.bankMessage.text = "请选择银行卡"
                }
            } else {
                holder.bankLayout.visibility = View.GONE
            }
        } else {
            holder.checkIcon.setImageResource(2131624009)
            holder.bankLayout.visibility = View.GONE
        }
        ImageLoader.loadImage(payTypeBean.icon, holder.icon)
        holder.nameText.text = payTypeBean.name
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class PayTypeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_pay_type_iv)
        val nameText: TextView = itemView.findViewById(R.id.item_pay_type_name)
        val checkIcon: ImageView = itemView.findViewById(R.id.item_pay_type_check)
        val bankLayout:LinearLayout = itemView.findViewById(R.id.item_pay_type_select_bank_layout)
        val bankMessage: TextView = itemView.findViewById(R.id.item_pay_type_select_bank_msg)
        val bankInfoLayout: LinearLayout = itemView.findViewById(R.id.item_pay_type_select_bank_info_layout)
        val bankIcon: ImageView = itemView.findViewById(R.id.item_pay_type_select_bank_icon)
        val bankName: TextView = itemView.findViewById(R.id.item_pay_type_select_bank_name)

    }
}
