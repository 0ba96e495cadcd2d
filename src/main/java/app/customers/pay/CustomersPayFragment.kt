/*
 * Shows a pull-to-refresh, paged list of customer entries for one integer status, and opens a
 * detail route when a row is tapped. Loads are requested by sending LoadData or LoadDataMore
 * events with that status to the view model. Results come back through three collectors on
 * viewModel.state: data replaces the adapter contents, load-more outcomes finish the footer, and
 * page status closes the header or footer and switches the state layout. EventBus messages
 * received between onCreateView and onDestroy trigger the same first-page reload.
 */
package app.customers.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.CarSelectResult
import app.databinding.StateListBinding
import app.clue.market.LoadMoreState
import app.clue.market.LoadState as PageStatus
import app.clue.market.collectProperty
import app.enter.ImagePickerFragment
import customers.list.adapter.CustomersListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.ui.customers.paylist.CustomersPayPageViewModel
import com.torrivia.utils.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The annotation value is the class that the generated Hilt_CustomersPayFragment extends, so this
 * fragment inherits from ImagePickerFragment through it.
 */
@AndroidEntryPoint(ImagePickerFragment::class)
class CustomersPayFragment : Hilt_CustomersPayFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in onCreateView and read through requireBinding, which throws if used before
     * inflation.
     */
    private var binding: StateListBinding? = null
    /**
     * Created in setupList; the collectors use safe calls, so emissions that arrive while it is
     * null are dropped.
     */
    private var adapter: CustomersListAdapter? = null
    private val viewModel by viewModels<CustomersPayPageViewModel>()
    /**
     * Set only through create, kept in the arguments, and passed unchanged to the adapter and to
     * every load request, so refresh, load-more and event-driven reloads all send the same value.
     */
    private var status = 1

    // Only valid between onCreateView and the view's destruction
    private val requireBinding: StateListBinding
        get() = binding!!

    companion object {
        /**
         * Status is stored in the arguments as well as the field so a fragment rebuilt by the
         * system recovers it. For example, create(2) stores 2; after recreation the field starts
         * at 1 and onCreateView reads 2 back.
         */
        fun create(status: Int): CustomersPayFragment {
            val fragment = CustomersPayFragment()
            fragment.status = status
            fragment.arguments = Bundle().apply { putInt("status", status) }
            return fragment
        }
    }

    /**
     * Needs the inflated binding, so it runs from onViewCreated.
     */
    private fun setupList() {
        adapter = CustomersListAdapter(status)
        requireBinding.listView.layoutManager = MyLinearLayoutManager(context)
        requireBinding.listView.adapter = adapter
        // The lambda's adapter parameter shadows the field; the tapped item is cast to
        // CustomersListBean and its id is sent as the "id" extra.
        adapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/clue/customers_detail_activity")
                .withString(
                    "id",
                    (adapter.data.get(position) as CustomersListBean).id
                ).navigation()
        }
    }

    /**
     * Pull-to-refresh reuses the first-page LoadData event; the header is closed later by the
     * pageStatus collector.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(LoadState.LoadData(status))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The field value is the default, so arguments without the key leave status unchanged.
        arguments?.let { status = it.getInt("status", status) }
        binding = StateListBinding.inflate(inflater, container, false)
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * EventBus calls this for each posted CarSelectResult while registered, always on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(carSelectResult: CarSelectResult) {
        // Both messages trigger the same reload with the current status value; any other message is
        // ignored.
        when (carSelectResult.message) {
            "com.refresh_active_list" -> {
                viewModel.sendEvent(LoadState.LoadData(status))
            }
            "com.pay_success" -> {
                viewModel.sendEvent(LoadState.LoadData(status))
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These first two collectors run on the fragment's lifecycleScope; the third uses the view
        // lifecycle.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collectProperty(CustomersPayPageStates::data) {
                // Each emission replaces the whole list with a mutable copy.
                adapter?.setList(it.toMutableList())
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.state.collectProperty(CustomersPayPageStates::loadMoreStatus) {
                // When hasMore is true the footer just finishes. When it is false it shows
                // no-more-data and stops further load-more. A failure finishes the footer as
                // unsuccessful.
                when (it) {
                    is LoadMoreState.LoadMoreSuccess -> {
                        //加载状态正常 在加载过程中判断是否是最后一页，如果是，则直接显示无更多数据。
                        if (it.hasMore) {
                            //还有数据
                            requireBinding.refreshLayout.finishLoadMore()
                        } else {
                            //没有数据
                            requireBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreState.LoadMoreFail -> {
                        //加载失败
                        requireBinding.refreshLayout.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }
        // Runs only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectProperty(CustomersPayPageStates::pageStatus) {
                // Runs on every page status emission, so a spinning refresh header or load-more
                // footer stops whatever the outcome.
                requireBinding.refreshLayout.closeHeaderOrFooter()
                // Idle and Failed show the empty view and Empty shows the content view. Other
                // states leave the layout as it is.
                when (it) {
                    is PageStatus.Idle -> {
                        requireBinding.stateLayout.showEmpty()
                    }
                    is PageStatus.Empty -> {
                        requireBinding.stateLayout.showContent()
                    }
                    is PageStatus.Failed -> {
                        requireBinding.stateLayout.showEmpty()
                    }
                    else -> {

                    }
                }
            }
        }

        // The adapter is set before the listeners and the first load, so the first data emission
        // has a list to fill.
        setupList()
        requireBinding.refreshLayout.setOnRefreshListener(this)
        requireBinding.refreshLayout.setOnLoadMoreListener(this)
        // Initial first-page load for this status.
        viewModel.sendEvent(LoadState.LoadData(status))
    }

    /**
     * Requests the next page with the same status; the footer is finished by the loadMoreStatus
     * collector.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(LoadState.LoadDataMore(status))
    }
}
