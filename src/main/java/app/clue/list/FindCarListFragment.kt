/*
 * Shows one offer type's find-car entries as a pull-to-refresh, load-more list and opens a detail
 * screen when an item is tapped. onViewCreated subscribes to the view model's list and state
 * flows, wires the refresh layout and adapter, then requests the current page. Refresh resets page
 * to 1 and load-more raises it, and each change triggers a new request. Each list emission
 * replaces both the cached list and the adapter data. The state flow settles the refresh layout
 * and undoes a failed page step.
 */
package app.clue.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.clue.adapter.TypedFindCarAdapter
import app.findcar.ownlist.FindCarListViewModel
import app.databinding.RefreshListBinding3
import app.enter.ImagePickerFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.entity.clue.FindCarListBean
import com.torrivia.utils.MyLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FindCarListFragment : ImagePickerFragment() {

    private var binding: RefreshListBinding3? = null

    private var adapter: TypedFindCarAdapter? = null
    private var list: List<FindCarListBean?>? = null

    /**
     * Defaults to 1; newInstance and the offerType argument override it, and it is passed to the
     * adapter, every page request and the detail route.
     */
    private var offerType = 1

    private val viewModel = FindCarListViewModel()

    /**
     * 页码
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The field's current value is the fallback, so a bundle without the key keeps 1 or
        // whatever newInstance set.
        arguments?.let { offerType = it.getInt("offerType", offerType) }
        binding = RefreshListBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        lifecycleScope.launch {
            viewModel.listFlow.collect { newList: List<FindCarListBean?>? ->
                list = newList
                // Both are finished because one emission may answer either a pull-to-refresh or a
                // load-more request.
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                adapter?.setList(newList)
            }
        }

        lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    // loading failed
                    -1 -> {
                        // Undo the increment from loadNextPage so the next load-more asks for the
                        // same page again, e.g. page 3 fails, page drops to 2, and the next
                        // load-more requests 3; page never falls below 1.
                        if (page > 1) page--
                        binding?.refreshLayout?.finishRefresh(false)
                        binding?.refreshLayout?.finishLoadMore(false)
                    }

                    1 -> {
                        binding?.refreshLayout?.finishLoadMore()
                    }

                    // no more data
                    2 -> {
                        // Finishes load-more after 200 ms as a success and marks that no more data
                        // exists, so the layout stops offering load-more.
                        binding?.refreshLayout?.finishLoadMore(200, true, true)
                    }
                }
            }
        }

        initData()
        bindRefreshListeners()
        initRecyclerView()
        // The first request comes last, after the listeners and adapter exist, so its result
        // reaches setList.
        viewModel.loadPage(offerType, page)
    }

    fun initData() {
    }

    /**
     * 向后台请求列表
     */
    private fun reloadFirstPage(refreshLayout: RefreshLayout) {
        // Resetting to 1 drops the load-more position; the first page's result replaces the whole
        // list through listFlow.
        page = 1
        viewModel.loadPage(offerType, page)
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage(refreshLayout: RefreshLayout) {
        ++page
        viewModel.loadPage(offerType, page)
    }

    /**
     * 打开详情页
     */
    private fun openDetail(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ) {
        // Reads the cached list rather than the adapter; a null list or null bean means nothing
        // opens.
        val bean: FindCarListBean? = list?.get(position)
        if (bean != null) {
            ARouter.getInstance().build("/clue/detail/clue_car_detail_activity")
                .withLong("id", bean.id)
                .withInt("offerType", offerType)
                .navigation()
        }
    }


    private fun bindRefreshListeners() {
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            reloadFirstPage(
                refreshLayout
            )
        }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            loadNextPage(
                refreshLayout
            )
        }
    }

    private fun initRecyclerView() {
        adapter = TypedFindCarAdapter(offerType)
        binding?.list?.layoutManager = MyLinearLayoutManager(requireAppContext())
        binding?.list?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            openDetail(adapter, view, position)
        }
    }

    companion object {
        fun newInstance(offerType: Int): FindCarListFragment {
            val fragment = FindCarListFragment()
            // Must be set before onViewCreated, which uses it for the adapter and every page
            // request; the arguments keep it when the system recreates the fragment.
            fragment.offerType = offerType
            fragment.arguments = Bundle().apply { putInt("offerType", offerType) }
            return fragment
        }
    }
}
