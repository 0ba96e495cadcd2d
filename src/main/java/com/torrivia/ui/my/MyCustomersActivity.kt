/*
 * Shows a paged list of customer clues, which the user can filter, select in an edit mode and hand
 * out to store users. onCreate loads the daily clue count, the list of store users and the first
 * page. Refresh, load-more, filter confirmation and the refresh event all reuse loadCustomers. The
 * shared pageIndex decides whether a response replaces the list or is appended to it. Selection
 * lives in each bean's isCheck flag, with allChecked mirroring it. Tapping footer_text copies the
 * checked ids into selectedIds, which postDistribute later sends once the user picks recipients
 * and confirms.
 */
package com.torrivia.ui.my

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CustomersDistributeBean
import com.torrivia.entity.DistributeBean
import com.torrivia.entity.ListBean
import com.torrivia.entity.MyCustomersBean
import com.torrivia.entity.MyCustomersNumBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager

import app.config.CarSelectResult
import app.databinding.MainContentBinding
import app.dialog.ClueScreenDialog
import app.dialog.DistributeDialog
import app.dialog.MessageDialog
import app.home.CustomerAdapter
import app.util.BottomSpaceDecoration
import app.util.DensityUtil
import app.util.StatusBarUtils

import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//我的客户
class MyCustomersActivity : BaseAppCompatActivity(), OnRefreshListener, OnLoadMoreListener, CustomerAdapter.CheckListener {
    /**
     * Refilled on each footer_text tap and read later by postDistribute, so it holds the ids
     * checked at the moment the distribute dialog was opened.
     */
    var selectedIds = ArrayList<String>()
    /**
     * Set only from the screen dialog's confirm callback, and sent with every page request.
     */
    var expectedPurchaseTime: String? = null
    var distributeStatus: String? = null
    var userStatus: String? = null
    var channelId: String? = null
    /**
     * Page numbers start at 1. onLoadMore increments this before the request, and a failed
     * load-more rolls it back.
     */
    var pageIndex = 1
    /**
     * Tracks whether the icon_second image shows the full or the empty checkbox. footer_icon reads
     * it to decide which way to toggle.
     */
    var allChecked = false
    lateinit var binding: MainContentBinding
    var customers = ArrayList<MyCustomersBean>()
    var adapter: CustomerAdapter? = null
    lateinit var screenDialog: ClueScreenDialog
    /**
     * Set by loadClueNumber. When edit mode is left, frame is hidden only if there are no clues.
     */
    var hasClues = false
    /**
     * Stays null until loadDistributeList succeeds, so tapping footer_text before then does
     * nothing after the selection check.
     */
    var distributeDialog: DistributeDialog? = null
    /**
     * Read from the intent extra "id" and passed as a filter on every list request.
     */
    var marketingId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(this, this@MyCustomersActivity.getColor(com.tencent.qcloud.tuicore.R.color.white))
        StatusBarUtils.setTranslucent(this, 0)
        StatusBarUtils.setLightMode(this@MyCustomersActivity)
        binding =
            MainContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needed for onMessageEvent to receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        screenDialog = ClueScreenDialog(context, object : ClueScreenDialog.ClueScreenListener {
            override fun onConfirm(
                channelId: String?,
                userStatus: String?,
                distributeType: String?,
                expectedPurchaseTime: String?
            ) {
                this@MyCustomersActivity.channelId = channelId
                this@MyCustomersActivity.userStatus = userStatus
                distributeStatus = distributeType
                this@MyCustomersActivity.expectedPurchaseTime = expectedPurchaseTime
                // Resets to the first page so the filtered results replace the current list
                // instead of being appended.
                pageIndex = 1
                loadCustomers()
            }
        })
        // initTitle must run before loadCustomers, because it sets marketingId, which the request
        // reads.
        initTitle()
        initRecycler()
        initListeners()
        loadClueNumber()
        loadDistributeList()
        loadCustomers()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // Only this message reloads the list from the first page. Other CarSelectResult events are
        // ignored.
        if ("com.refresh_customers" == event.message) {
            pageIndex = 1
            loadCustomers()
        }
    }

    /**
     * 标题
     */
    fun initTitle() {
        marketingId = intent.getStringExtra("id")
        if (!TextUtils.isEmpty(marketingId)) {
            binding.badgeText.text = "留资用户"
        }
    }

    fun initListeners() {
        binding.iconFourth.setOnClickListener(this)
        binding.iconFirst.setOnClickListener(this)
        binding.iconThird.setOnClickListener(this)
        binding.footerIcon.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
    }

    fun initRecycler() {
        // The adapter shares the same customers list. Changes made here show up only after
        // notifyDataSetChanged.
        adapter = CustomerAdapter(context, customers, this)
        binding.list.layoutManager = MyLinearLayoutManager(context)
        binding.list.addItemDecoration(BottomSpaceDecoration(DensityUtil.dp2px(context, 8.0f)))
        binding.list.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadCustomers()
    }

    fun loadCustomers() {
        val request = RxHttp.get("/api/clue/v1/particleStore/clueList")
            .add("channelId", channelId)
            .add("userStatus", userStatus)
            .add("distributeStatus", distributeStatus)
            .add("expectedPurchaseTime", expectedPurchaseTime)
            .add("currentPage", pageIndex)
            .add("pageSize", 10)
            .add("marketingId", marketingId)
        // Page 1 clears the list and ends the refresh animation. Later pages are appended and end
        // the load-more animation.
        val response = request.asParser(CustomersPageParser())
        response.life(this)
            .subscribe({ t: ListBean<MyCustomersBean> ->
                if (pageIndex == 1) {
                    customers.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Every response resets select-all to unchecked, even when a page is appended to
                // rows that are already checked.
                allChecked = false
                binding.iconSecond.setImageResource(R.mipmap.checkbox_empty)
                val customerBeans = t.records
                if (customerBeans != null) {
                    customers.addAll(customerBeans)
                }
                adapter?.notifyDataSetChanged()
                if (customers.isEmpty()) {
                    binding.footerLayout.visibility = View.VISIBLE
                } else {
                    binding.footerLayout.visibility = View.GONE
                }
                // For example, with pages = 3, loading page 3 gives 3 >= 3 and disables load-more.
                // An empty result with pages = 0 on page 1 disables it too.
                if (pageIndex >= t.pages) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }, { t: Throwable ->
                if (pageIndex == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // Rolls back the increment from onLoadMore so that the next load-more asks for
                    // the same page again.
                    pageIndex -= 1
                }
                show(t)
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        loadCustomers()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ib_back -> finish()
            // Enters edit mode by swapping the filter and select-all controls for the edit header
            // and the distribute button, and shows checkboxes in the adapter.
            R.id.icon_fourth -> {
                binding.iconThird.visibility = View.GONE
                binding.footerIcon.visibility = View.GONE
                binding.iconFirst.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.frame.visibility = View.VISIBLE
                adapter?.setEditMode(true)
            }
            R.id.icon_third -> {
                screenDialog.show()
            }
            // Leaves edit mode and restores the toolbar icons. The rows' isCheck flags are left
            // unchanged.
            R.id.icon_first -> {
                binding.iconThird.visibility = View.VISIBLE
                binding.footerIcon.visibility = View.VISIBLE
                binding.iconFirst.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.footerText.visibility = View.GONE
                if (!hasClues) {
                    binding.frame.visibility = View.GONE
                }
                adapter?.setEditMode(false)
            }
            // Sets every loaded row to the opposite of the current allChecked state, then redraws
            // the whole list.
            R.id.footer_icon -> {
                if (allChecked) {
                    allChecked = false
                    binding.iconSecond.setImageResource(R.mipmap.checkbox_empty)
                    for (bean in customers) {
                        bean.isCheck = false
                    }
                } else {
                    allChecked = true
                    binding.iconSecond.setImageResource(R.mipmap.checkbox_full)
                    for (bean in customers) {
                        bean.isCheck = true
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Only rows marked isCheck are collected. With nothing checked, a toast is shown and
            // the dialog is not opened.
            R.id.footer_text -> {
                selectedIds.clear()
                for (bean in customers) {
                    if (bean.isCheck) {
                        selectedIds.add(bean.id)
                    }
                }
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择线索")
                    return
                }
                distributeDialog?.show()
            }
        }
    }

    fun loadClueNumber() {
        val request = RxHttp.get("/api/clue/v1/particleStore/particleStore/number")
        val response = request.asParser(ClueNumberParser())
        response.life(this)
            .subscribe({ clueNumber: MyCustomersNumBean ->
                if (clueNumber.isShown) {
                    binding.iconThird.visibility = View.VISIBLE
                } else {
                    binding.iconThird.visibility = View.GONE
                }
                // With a count of 0 the title and frame are hidden. Otherwise the title reads the
                // count in red between black text.
                if (clueNumber.clueCount == 0) {
                    hasClues = false
                    binding.titleText.visibility = View.GONE
                    binding.frame.visibility = View.GONE
                } else {
                    hasClues = true
                    SpanUtils.with(binding.titleText)
                        .append("今日新增（").setForegroundColor(getColor(R.color.black_33))
                        .append(clueNumber.clueCount.toString()).setForegroundColor(getColor(R.color.red_ff))
                        .append("）").setForegroundColor(getColor(R.color.black_33))
                        .create()
                    binding.titleText.visibility = View.VISIBLE
                    binding.frame.visibility = View.VISIBLE
                }
            },
                { show(it) })
    }

    fun loadDistributeList() {
        val request = RxHttp.get("/api/store/v1/storeUser/storeUserAll")
        val response = request.asParser(DistributeListParser())
        response.life(this)
            .subscribe({ t: List<CustomersDistributeBean> ->
                distributeDialog = DistributeDialog(context, t, DistributeDialog.DistributeListener {
                    val dialog = MessageDialog(context, "确认分发？",
                        MessageDialog.MessageListener { postDistribute(it) })
                    dialog.show()
                })
            },
                { show(it) })
    }

    fun postDistribute(uid: List<String>) {
        val bean = DistributeBean()
        // Uses the ids gathered at the last footer_text tap, not the current checkbox state.
        bean.clueIds = selectedIds
        bean.uid = uid
        // The progress indicator is dismissed on both success and failure. A success does not
        // reload the list or leave edit mode.
        showProgress()
        val request = RxHttp.postJson("/api/clue/v1/particleStore/distribute")
            .addAll(GsonUtil.toJson(bean))
        val response = request.asParser(DistributeResultParser())
        response.life(this)
            .subscribe({ t: String? ->
                dismissProgress()
                ToastUtils.showShort("线索分发成功！")
            }, { t: Throwable ->
                dismissProgress()
                show(t)
            })
    }

    // 列表全部勾选时同步全选按钮状态
    override fun onCheckChanged() {
        // This turns select-all on when every row is checked and off otherwise. An empty list
        // counts as all checked.
        var isAll = true
        for (bean in customers) {
            if (!bean.isCheck) isAll = false
        }
        // Keeps the footer_icon toggle in step, so that after the last row is checked by hand, the
        // next tap unchecks everything.
        if (isAll) {
            allChecked = true
            binding.iconSecond.setImageResource(R.mipmap.checkbox_full)
        } else {
            allChecked = false
            binding.iconSecond.setImageResource(R.mipmap.checkbox_empty)
        }
    }

    /**
     * Each parser subclass fixes the response type that one request decodes: the clue count, the
     * store users, a page of customers, and the distribute result.
     */
    class ClueNumberParser: ResponseParser<MyCustomersNumBean>()

    class DistributeListParser: ResponseParser<List<CustomersDistributeBean>>()

    class CustomersPageParser: ResponseParser<ListBean<MyCustomersBean>>()

    class DistributeResultParser: ResponseParser<String>()
}
