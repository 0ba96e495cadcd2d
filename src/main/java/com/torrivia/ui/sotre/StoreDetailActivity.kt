/*
 * Shows a store's page: a full-width header row with the store's name, picture and address,
 * followed by its cars in a two-column grid. Pull-to-refresh reloads page 1 and load-more fetches
 * the next page. The adapter's onSelect callback switches the shelf status and reloads from page
 * 1. carList is shared by the adapter and the span lookup, and each successful page 1 response
 * rebuilds it with the header row first.
 */
package com.torrivia.ui.sotre

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBinding
import app.store.detail.StoreDetailAdapter
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarListBean
import com.torrivia.entity.store.StoreMsgBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

class StoreDetailActivity : BaseAppCompatActivity(), StoreDetailAdapter.TypeSelectListener {

    private lateinit var binding: RefreshListBinding
    private var storeId: String? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var storeDetailAdapter: StoreDetailAdapter? = null
    private val carList = ArrayList<CarListBean>()
    private var currentPage = 1

    //是否是自己的店铺
    private var isOwnStore = false

    //车辆上下架状态
    private var carShelfStatus = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarLightMode(this)
        binding = RefreshListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initStoreId must run before initRecyclerView, because the adapter receives isOwnStore
        // when it is constructed.
        initStoreId()
        initListeners()
        initRecyclerView()
        requestStoreDetail()
    }

    private fun initStoreId() {
        storeId = intent.getStringExtra("storeId")
        // The store counts as the user's own when its id matches the cached one or when no id was
        // passed in.
        if (MmkvHelper.getInstance().storeId == storeId || TextUtils.isEmpty(storeId)) {
            isOwnStore = true
        }
    }

    private fun initListeners() {
        setOnClickListener(binding.placeholderView)
        // Load-more increments the page before requesting; a failed request undoes this in the
        // error handler.
        binding.refreshLayout.setOnRefreshListener { currentPage = 1; requestStoreDetail() }
        binding.refreshLayout.setOnLoadMoreListener { currentPage++; requestStoreDetail() }
    }

    private fun initRecyclerView() {
        gridLayoutManager = GridLayoutManager(context, 2)
        storeDetailAdapter = StoreDetailAdapter(context, carList, isOwnStore, this)
        binding.listView.layoutManager = gridLayoutManager
        gridLayoutManager!!.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Header rows (type 1) span both columns, and car rows take one column each.
                    return if (carList[position].type == 1) 2 else 1
                }
            }
        }
        binding.listView.adapter = storeDetailAdapter
    }

    override fun onSelect(status: Int) {
        // 选择车辆状态（已上架、已下架）,重新请求
        carShelfStatus = status
        // Re-request page 1 with the new shelf status so the list only shows cars in that state.
        currentPage = 1
        requestStoreDetail()
    }

    private fun requestStoreDetail() {
        progress.show()
        (if (TextUtils.isEmpty(storeId)) {
            RxHttp.get("/api/store/v1/store/myStoreInfo")
                .add("storeId", storeId)
                .add("isShelf", carShelfStatus)
                .add("currentPage", currentPage)
                .add("pageSize", 10)
        } else {
            RxHttp.get("/api/store/v1/store/detailInfo")
                .add("storeId", storeId)
                .add("isShelf", carShelfStatus)
                .add("currentPage", currentPage)
                .add("pageSize", 10)
        })
            .asParser(StoreMsgParser())
            .life(this)
            .subscribe({
                progress.dismiss()
                // Page 1 replaces the whole list and puts the header entry at index 0, so it
                // always comes before the car records.
                if (currentPage == 1) {
                    carList.clear()
                    val carSourceVOBean = CarListBean()
                    carSourceVOBean.headStoreName = it.store.storeName
                    carSourceVOBean.headStorePic = it.store.headSculpture
                    carSourceVOBean.headStoreAddress = it.store.businessAddress

                    carSourceVOBean.type = 1
                    carList.add(carSourceVOBean)
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                //车辆列表
                it.carSourceVOPage.records?.apply {
                    carList.addAll(this)
                }

                storeDetailAdapter?.notifyDataSetChanged()

                //是否分页加载
                if (currentPage >= it.carSourceVOPage.pages) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }, {
                progress.dismiss()
                show(it)
                if (currentPage == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // Rolling the page back means the next load-more asks again for the page that
                    // failed: if the request for page 3 fails, currentPage returns to 2, so the
                    // next attempt requests 3.
                    currentPage--
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.placeholderView -> {
                // Tapping the placeholder view closes the screen.
                finish()
            }
            else -> {}
        }
    }

    /**
     * Parses the response body into a StoreMsgBean, which supplies both the store header and the
     * paged car source records.
     */
    private class StoreMsgParser : ResponseParser<StoreMsgBean>()
}
