/*
 * Shows a list of customer records as expandable, optionally checkable rows, and lets a row open
 * an edit screen or the phone dialer. Row state lives in the MyCustomersBean items themselves.
 * Click handlers flip isCheck or isOpen on the item at the holder's position and request a rebind,
 * and onBindViewHolder then redraws icons and visibility from those flags. The adapter-wide
 * editMode flag decides whether check boxes appear at all. Tapping the phone icon fires a GET for
 * the item's phone and opens the dialer at the same time.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClicks
import app.databinding.CustomerItemBinding
import app.util.DateFormatter
import com.torrivia.R
import com.torrivia.entity.MyCustomersBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.ui.my.EditCustomersActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpNoBodyParam

/**
 * The list is held by reference and read on every bind, so callers that change its contents must
 * notify the adapter themselves.
 */
class CustomerAdapter(
    private val mContext: Context, private val data: List<MyCustomersBean>, private val listener: CheckListener
) : RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {

    /**
     * When false, every row hides its check area; only setEditMode changes it.
     */
    private var editMode = false

    /**
     * Called after a row's isCheck has been flipped in the shared list, so the listener already
     * sees the new value.
     */
    interface CheckListener {
        fun onCheckChanged()
    }

    /**
     * layoutPosition is read at click time, not when the listener was attached, so a recycled
     * holder acts on the item it currently shows.
     */
    private fun onCheckClick(holder: ViewHolder, v: View?) {
        data[holder.layoutPosition].isCheck = !data[holder.layoutPosition].isCheck
        notifyItemChanged(holder.layoutPosition)
        listener.onCheckChanged() //点击回调
    }

    /**
     * Only the flag changes here; onBindViewHolder turns it into contentLayout visibility and the
     * up or down arrow.
     */
    private fun onOpenClick(holder: ViewHolder, v: View?) {
        data[holder.layoutPosition].isOpen = !data[holder.layoutPosition].isOpen
        notifyItemChanged(holder.layoutPosition)
    }

    private fun onEditClick(holder: ViewHolder, v: View?) {
        val intent = Intent(mContext, EditCustomersActivity::class.java)
        intent.putExtra("id", data[holder.layoutPosition].id)
        mContext.startActivity(intent)
    }

    /**
     * The dialer opens at once with the item's stored phone field and does not wait for the
     * network request started just before. ACTION_DIAL only fills in the number, so no call
     * permission is needed.
     */
    private fun onCallClick(holder: ViewHolder, v: View?) {
        loadCallPhone(data[holder.layoutPosition].id)
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + data[holder.layoutPosition].phone)
        mContext.startActivity(intent)
    }

    class ViewHolder(binding: CustomerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        //选中
        val checkLayout: LinearLayout
        val checkIcon: ImageView

        //开关
        val openIcon: ImageView
        val openLayout: LinearLayout

        //顾客资料区
        val contentLayout: LinearLayout
        val editText: TextView
        val imageText: TextView
        val tagIcon: ImageView
        val nameText: TextView
        val levelText: TextView
        val typeText: TextView
        val phoneIcon: ImageView
        val phoneText: TextView
        val carText: TextView
        val timeText: TextView
        val addressText: TextView
        val dataStatusText: TextView
        //分割资料区与来源区
        val sourceText: TextView
        val sourceLine: View
        val sourceLayout: LinearLayout
        //添加时间
        val addTimeText: TextView

        init {
            checkLayout = binding.checkLayout
            checkIcon = binding.checkIv
            openIcon = binding.openIv
            openLayout = binding.openLayout
            contentLayout = binding.contentLayout
            editText = binding.editTv
            imageText = binding.imageTv
            tagIcon = binding.tagIv
            nameText = binding.nameTv
            levelText = binding.levelTv
            typeText = binding.typeTv
            phoneIcon = binding.phoneIv
            phoneText = binding.phoneTv
            carText = binding.carTv
            timeText = binding.timeTv
            addressText = binding.addressTv
            dataStatusText = binding.dataStatusTv
            sourceText = binding.sourceTv
            sourceLine = binding.sourceLine
            sourceLayout = binding.sourceLayout
            addTimeText = binding.addTimeTv
        }
    }

    /**
     * Listeners are attached once per holder here rather than in onBindViewHolder, so rebinding
     * never stacks them; they find the row through the holder when clicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            CustomerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        viewHolder.checkLayout.setOnClickListener { v -> onCheckClick(viewHolder, v) }
        viewHolder.openLayout.setOnClickListener { v -> onOpenClick(viewHolder, v) }
        ViewClicks.setDebouncedClickListener(viewHolder.editText, { v -> onEditClick(viewHolder, v) }, false)
        ViewClicks.setDebouncedClickListener(viewHolder.phoneIcon, { v -> onCallClick(viewHolder, v) }, false)
        return viewHolder
    }

    /**
     * Each branch sets both states of every view it touches because holders are recycled; leaving
     * one side unset would show a previous row's icon or visibility.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        if (data[i].isOpen) {
            holder.contentLayout.visibility = View.VISIBLE
            holder.openIcon.setImageResource(R.mipmap.arrow_up)
        } else {
            holder.contentLayout.visibility = View.GONE
            holder.openIcon.setImageResource(R.mipmap.arrow_down)
        }
        if (data[i].isCheck) {
            holder.checkIcon.setImageResource(R.mipmap.checkbox_full)
        } else {
            holder.checkIcon.setImageResource(R.mipmap.checkbox_empty)
        }
        if (editMode) {
            holder.checkLayout.visibility = View.VISIBLE
        } else {
            holder.checkLayout.visibility = View.GONE
        }
        //数据绑定
        holder.imageText.text = data[i].name?.take(1)
        // isShown rows hide the edit link and source area and tag only undistributed items; other
        // rows show both and tag only items with newTime set.
        if (data[i].isShown) {
            holder.editText.visibility = View.GONE
            holder.sourceLine.visibility = View.GONE
            holder.sourceLayout.visibility = View.GONE
            if (data[i].isDistribute) {
                holder.tagIcon.visibility = View.GONE
            } else {
                holder.tagIcon.setImageResource(R.mipmap.icon_tag_undistributed)
                holder.tagIcon.visibility = View.VISIBLE
            }

        } else {
            holder.editText.visibility = View.VISIBLE
            holder.sourceLine.visibility = View.VISIBLE
            holder.sourceLayout.visibility = View.VISIBLE
            if (data[i].newTime) {
                holder.tagIcon.setImageResource(R.mipmap.icon_tag_new)
                holder.tagIcon.visibility = View.VISIBLE
            } else {
                holder.tagIcon.visibility = View.GONE
            }

        }
        // A zero count gets a fixed label, and any other count is built into the text, e.g.
        // followUp 3 gives 已跟进3次.
        if (data[i].followUp == 0) {
            holder.typeText.text = "待首次跟进"
        } else {
            holder.typeText.text = "已跟进" + data[i].followUp +"次"
        }

        holder.levelText.text = data[i].expectedPurchaseTime
        holder.nameText.text = data[i].name
        holder.phoneText.text = data[i].phoneSen
        holder.carText.text = data[i].brandSeries
        holder.timeText.text = data[i].expectedStr
        holder.addressText.text = data[i].address
        holder.dataStatusText.text = data[i].status
        holder.sourceText.text = data[i].channelName
        // Only the creation time is reformatted; every other field is shown as stored.
        holder.addTimeText.text = DateFormatter.formatDateTimeSlash(data[i].createdTime)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A full refresh is needed because the flag affects every row's check area, not a single
     * position.
     */
    fun setEditMode(editMode: Boolean){
        this.editMode = editMode
        notifyDataSetChanged()
    }

    class PhoneParser : ResponseParser<String>()

    /**
     * No observeOn is applied, so PhoneParser's String result and any error are delivered on the
     * IO scheduler thread; failures go to showError.
     */
    fun loadCallPhone(clueId: String) {
        val request: RxHttpNoBodyParam = RxHttp.get("/api/clue/v1/particleStore/cluePhone/$clueId")

        request.asParser(PhoneParser())
            .subscribeOn(Schedulers.io())
            .subscribe({ data -> onPhoneLoaded(data) }, { error -> showError(error) })
    }

    private fun onPhoneLoaded(data: String) {

    }

    private fun showError(error: Throwable) {
        error.show()
    }
}
