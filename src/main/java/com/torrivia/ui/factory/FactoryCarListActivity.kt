/*
 * Shows a paged list of car sources for the factory id passed in the "id" extra, with
 * pull-to-refresh and load-more. Each page is requested through RxHttp with CarListParser, bound
 * to this activity's lifecycle, and handled by onListLoaded or onListError. currentPage is the
 * shared paging cursor: onRefresh resets it to 1, onLoadMore advances it before requesting, and a
 * failed load-more steps it back. Results collect in carList, which the adapter receives at setup.
 */
package com.torrivia.ui.factory

import android.os.Bundle
import android.view.View
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarListBean
import com.torrivia.entity.ListBean
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager
import app.databinding.RefreshRecyclerHeaderBinding
import app.ui.car.CarListAdapter
import app.util.DensityUtil
import app.util.StatusBarUtils
import app.util.TopSpaceDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

class FactoryCarListActivity : BaseAppCompatActivity(), OnRefreshListener, OnLoadMoreListener {

    private var factoryId: String? = null
    /**
     * Page number of the request in flight or the last one loaded; it starts at 1.
     */
    private var currentPage = 1
    private var adapter: CarListAdapter? = null
    /**
     * Handed to CarListAdapter in setupRecyclerView. onListLoaded mutates it and then calls
     * notifyDataSetChanged.
     */
    private val carList = ArrayList<CarListBean>()
    private lateinit var binding: RefreshRecyclerHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.fitStatusBar(this)
        binding = RefreshRecyclerHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTitle()
        // The id has to be read, and the adapter set up, before the first loadCarList call below.
        readFactoryId()
        setupListeners()
        setupRecyclerView()
        loadCarList()
    }

    private fun setupTitle() {
        binding.titleBar.setTitleMainText("工厂直供车")
    }

    private fun loadCarList() {
        // Shown before each request and dismissed in both the success and the error callback.
        progress.show()
        // Binds the request to this activity's lifecycle
        RxHttp.get("/api/store/v1/store/carSource/list")
                .add("factoryId", factoryId)
                .add("isRepeat", false)
                .add("isShelf", 0)
                .add("currentPage", currentPage)
                .add("pageSize", 10)
                .asParser(CarListParser()).life(this)
            .subscribe(
                { bean -> onListLoaded(bean) },
                { e -> onListError(e) }
            )
    }

    private fun onListLoaded(bean: ListBean<CarListBean>) {
        progress.dismiss()
        // A page 1 result replaces the list, for example on the first load or after a
        // pull-to-refresh, while any later page is appended.
        if (currentPage == 1) {
            carList.clear()
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        bean.records?.let { carList.addAll(it) }
        adapter?.notifyDataSetChanged()
        // contentLayout is visible only when no cars are held after the merge.
        if (carList.isEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        // Load-more is switched off once the last page is reached. For example, with pages = 3 it
        // turns off after page 3; with pages = 0 it is already off after page 1.
        if (currentPage >= bean.pages) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun onListError(e: Throwable) {
        progress.dismiss()
        e.show()
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            currentPage--
        }
    }

    private fun setupListeners() {
        binding.titleBar.setOnLeftTextClickListener(::onBackClick)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    private fun readFactoryId() {
        factoryId = intent.getStringExtra("id")
    }

    private fun setupRecyclerView() {
        adapter = CarListAdapter(context, carList)
        binding.recyclerView.layoutManager = MyLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(TopSpaceDecoration(DensityUtil.dp2px(context, 4f)))
        binding.recyclerView.adapter = adapter
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request so that loadCarList asks for the next page; onListError
        // reverts this if the request fails.
        currentPage++
        loadCarList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes onListLoaded clear carList before adding the fresh results.
        currentPage = 1
        loadCarList()
    }
}
