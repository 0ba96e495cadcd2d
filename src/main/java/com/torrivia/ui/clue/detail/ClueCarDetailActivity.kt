/*
 * Shows the detail of one find-car request and lets the user either quote on it or close it.
 * ARouter injects the id and offerType, and offerType sets the title and whether the quote list is
 * shown. Each onResume asks FindCarViewModel to load the detail, and SeekDetailCollector binds
 * every emitted detail. Confirming the close dialog calls closeCar with the bound id;
 * CloseEventCollector then marks the page closed and posts a refresh event on EventBus.
 */
package com.torrivia.ui.clue.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.clue.SeekCarDetailBean
import com.torrivia.utils.MyLinearLayoutManager
import app.databinding.ListPageBinding
import app.clue.adapter.QuoteListAdapter
import app.clue.quote.FindCarViewModel
import app.util.DateFormatter
import app.util.ImageLoader
import app.util.MmkvHelper
import app.util.MoneyFormat
import app.util.StatusBarUtils
import app.dialog.MessageDialog
import app.click.setDebouncedClickListener
import app.config.CarSelectResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 报价\报价详情
 */
@Route(path = "/clue/detail/clue_car_detail_activity")
class ClueCarDetailActivity : BaseAppCompatActivity() {

    /**
     * Set in onCreate before any other view access; every view use goes through safe calls.
     */
    private var binding: ListPageBinding? = null

    /**
     * Holds the latest emitted detail and is read by the action and list-item clicks; while it is
     * null, both click paths do nothing.
     */
    private var seekCarDetail: SeekCarDetailBean? = null

    /**
     * Stays 0 when the "id" extra is absent, and is sent as a string to loadCarDetail on every
     * resume.
     */
    @Autowired(name = "id")
    @JvmField
    var clueId: Long = 0

    /*
     *  -1 已结束 不能点击
     *  1 我要报价
     *  2 关闭寻车
     */
    private var actionState = 1

    // 来源类型，决定标题、报价列表和操作按钮的显示
    @Autowired
    @JvmField
    var offerType = -1
    /**
     * Filled from bean.id in bindData; while empty, closeSeekCar shows a toast instead of calling
     * the view model.
     */
    private var detailId = ""
    private var closed = false

    private val viewModel = FindCarViewModel()

    private var quoteAdapter: QuoteListAdapter? = null

    /**
     * Collects each emitted detail on the lifecycle scope, storing it before binding so that click
     * handlers see the same bean the screen shows.
     */
    private class SeekDetailCollector(private val activity: ClueCarDetailActivity) :
        FlowCollector<SeekCarDetailBean> {
        override suspend fun emit(value: SeekCarDetailBean) {
            activity.seekCarDetail = value
            activity.bindData(value)
        }
    }

    /**
     * Reacts to any emitted value, true or false, by marking the page closed and posting the
     * refresh event.
     */
    private class CloseEventCollector(private val activity: ClueCarDetailActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.markClosed()
            EventBus.getDefault().post(CarSelectResult("com.close_seek_car_success_refresh"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        binding = ListPageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must run before initView, which reads offerType to pick the title and the list
        // visibility.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        lifecycleScope.launch {
            viewModel.carDetail.collect(SeekDetailCollector(this@ClueCarDetailActivity))
        }
        lifecycleScope.launch {
            viewModel.closeCarResult.collect(CloseEventCollector(this@ClueCarDetailActivity))
        }

        initView()
        initListeners()
        initRecyclerView()
    }

    /**
     * Pairs with the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Only states 1 and 2 act; -1, set after closing, falls through without effect.
     */
    fun onActionClick(v: View?) {
        when (actionState) {
            1 -> {
                // Skips when no detail is loaded or the user has already quoted.
                if (seekCarDetail?.isQuote == false) {
                    if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                        //未登录跳转到登录界面
                        ARouter.getInstance().build("/login/login_activity").navigation()
                        return
                    }
                    ARouter.getInstance().build("/clue/offer/clue_car_offer_activity")
                        .withString("carName", seekCarDetail?.series + seekCarDetail?.model)
                        .withString("id", seekCarDetail?.id)
                        .withString("carPrice", seekCarDetail?.let { MoneyFormat.formatMoney(it.officialPrice) })
                        .navigation()
                }
            }

            2 -> {
                val dialog: MessageDialog =
                    MessageDialog(context, "确认关闭寻车？") { closeSeekCar() }
                dialog.show()
            }
        }
    }

    /**
     * Called from the dialog's confirm callback; the result comes back through closeCarResult, not
     * as a return value.
     */
    fun closeSeekCar() {
        if (TextUtils.isEmpty(detailId)) {
            ToastUtils.showShort("数据为空")
            return
        }
        viewModel.closeCar(detailId)
    }

    /**
     * Setting actionState to -1 makes later button taps do nothing.
     */
    private fun markClosed() {
        closed = true
        actionState = -1
        binding?.labelTwo?.text = "已关闭"
    }

    private fun initRecyclerView() {
        quoteAdapter = QuoteListAdapter()
        binding?.listView?.layoutManager = MyLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.listView?.adapter = quoteAdapter

        // The position indexes bean.quotesList, the same list handed to the adapter in bindData,
        // so rows and beans line up.
        quoteAdapter?.setOnItemClickListener { adapter, view, position ->

            if (seekCarDetail?.quotesList?.get(position)?.showDetail == true) {
                ARouter.getInstance()
                    .build("/offer_detail/my_offer_detail_activity")
                    .withSerializable("id", seekCarDetail?.quotesList?.get(position)?.quoteId)
                    .navigation()
            }
        }
    }

    private fun initListeners() {
        //返回按钮
        binding?.titleBar?.setOnLeftTextClickListener { v ->
            onBackClick(v)
        }
        binding?.labelTwo?.setDebouncedClickListener({ v: View? ->
            onActionClick(v)
        }, true)
    }

    private fun initView() {

        // Types 1 and 3, and the default -1, show the find-car title; every other value shows the
        // quote title.
        binding?.titleBar?.setTitleMainText(
            if ((offerType == 1 || offerType == -1 || offerType == 3))
                "寻车详情" else "报价详情"
        )

        // 报价列表
        if ((offerType == 1 || offerType == 3)) {
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * The button is decided in order: self-push or quote state first, then offerType 2 hides it,
     * and a closed flag last overrides the text. For example, isSelfPush and isMyself with
     * isClosed 1 sets state 2, then -1, with text 已关闭.
     */
    private fun bindData(bean: SeekCarDetailBean) {

        quoteAdapter?.setList(bean.quotesList)
        binding?.labelNine?.text = "寻${bean.series} ${bean.model}，卖${bean.city}"
        binding?.labelEight?.text = DateFormatter.formatDateTimeDot(bean.createdTime)
        binding?.labelFive?.text = MoneyFormat.formatMoney(bean.officialPrice)
        // An outer colour of 白 with an empty inner colour gives 白, while an inner colour of 黑
        // gives 白/黑.
        binding?.labelThree?.text =
            "${bean.carOuterColor}${if (!TextUtils.isEmpty(bean.carInnerColor)) "/" else ""}${bean.carInnerColor}"
        binding?.labelOne?.text = bean.region
        binding?.labelFour?.text = "${bean.effectiveDate}天"
        binding?.labelSix?.text = bean.remark
        binding?.labelSeven?.text = "已有${bean.quoteNum}家门店报价"

        ImageLoader.loadImage(bean.userImg, binding?.iconView)
        binding?.labelTen?.text = if (bean.userName == null) "--" else bean.userName
        binding?.labelEleven?.text = bean.mobileSensitive


        if (bean.isSelfPush) {
            if (bean.isMyself) {
                actionState = 2
                binding?.labelTwo?.text = "关闭寻车"
            } else {
                binding?.labelTwo?.visibility = View.GONE
            }
        } else {
            // When already quoted, actionState keeps its earlier value; state 1 still does nothing
            // because the click path requires isQuote false.
            if (bean.isQuote) {
                binding?.labelTwo?.text = "已报价"
            } else {
                actionState = 1
                binding?.labelTwo?.text = "我要报价"
            }
        }

        // 我的报价
        if (offerType == 2) {
            binding?.labelTwo?.visibility = View.GONE
        }

        // 已经关闭
        if (bean.isClosed == 1) {
            actionState = -1
            binding?.labelTwo?.text = "已关闭"
        }

        detailId = bean.id
        closed = bean.isClosed == 1
    }

    /**
     * Reloading on every resume refreshes the page after returning from the offer or login
     * screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCarDetail(clueId.toString())
    }

    /**
     * Receives plain String posts on EventBus; the body does nothing.
     */
    @Subscribe
    fun onEvent(msg: String) {
    }
}
