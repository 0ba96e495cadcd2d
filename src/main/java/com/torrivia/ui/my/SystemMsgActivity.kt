/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. pageNo holds the page
 * being requested: onRefresh resets it to 1 and onLoadMore increments it, and each then calls
 * loadMessages. loadMessages fetches ten records per page and merges them into messageList, the
 * list handed to the adapter. A successful first page replaces the list and later pages append to
 * it, while the response's page count decides whether load-more stays enabled. A failed load-more
 * rolls pageNo back.
 */
package com.torrivia.ui.my

import android.os.Bundle
import android.view.View
import com.torrivia.base.BaseAppCompatActivity
import app.databinding.RecyclerRefreshBinding
import com.torrivia.entity.ListBean
import com.torrivia.entity.SystemMsgBean
import app.home.SystemMsgAdapter
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.util.StatusBarUtils
import com.torrivia.utils.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

class SystemMsgActivity : BaseAppCompatActivity(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: RecyclerRefreshBinding
    private var pageNo = 1
    private var adapter: SystemMsgAdapter? = null
    private val messageList = ArrayList<SystemMsgBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
        initRecycler()
        loadMessages()
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener { finish() }
        binding.refresh.setOnRefreshListener(this)
        binding.refresh.setOnLoadMoreListener(this)
    }

    private fun initRecycler() {
        adapter = SystemMsgAdapter(context, messageList)
        binding.list.layoutManager = MyLinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun loadMessages() {
        // The current page number and a fixed page size of 10 are sent as query parameters, and
        // the body is parsed into a ListBean of SystemMsgBean.
        val observable = RxHttp.get("/api/customer/v1/msgMessage/system")
            .add("currentPage", pageNo)
            .add("pageSize", 10)
            .asParser(SystemMsgResponseParser())
        // Binds the request to this activity's lifecycle before subscribing
        observable.life(this)
            .subscribe({ msgResp ->
                if (pageNo == 1) {
                    // Page 1 comes from the first load or a refresh, so old entries are dropped
                    // before the new records are added.
                    messageList.clear()
                    binding.refresh.finishRefresh()
                } else {
                    binding.refresh.finishLoadMore()
                }
                // A null records field adds nothing; on page 1 that leaves the list empty, which
                // shows the empty view below.
                msgResp.records?.let { messageList.addAll(it) }
                adapter?.notifyDataSetChanged()
                if (messageList.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }

                // For example, with pages = 3, loading page 3 gives 3 >= 3 and load-more is
                // switched off. A later refresh back to page 1 switches it on again if more pages
                // exist.
                if (pageNo >= msgResp.pages) {
                    binding.refresh.setEnableLoadMore(false)
                } else {
                    binding.refresh.setEnableLoadMore(true)
                }
            }, {
                if (pageNo == 1) {
                    binding.refresh.finishRefresh()
                } else {
                    binding.refresh.finishLoadMore()
                    // Undoing the increment from onLoadMore makes the next pull retry the failed
                    // page. For example, a failed page 3 leaves pageNo at 2, so the next load-more
                    // asks for page 3 again.
                    pageNo--
                }
                show(it)
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        loadMessages()
    }

    class SystemMsgResponseParser : ResponseParser<ListBean<SystemMsgBean>>()
}
