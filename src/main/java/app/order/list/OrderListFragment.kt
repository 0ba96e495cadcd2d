/*
 * Shows a paged list of orders filtered by the status given to newInstance, with pull-to-refresh,
 * load-more and an empty footer. The orders ArrayList is handed to OrderListAdapter by reference,
 * so loadOrders fills it in place and then notifies the adapter. The page field drives both
 * directions: onRefresh sets it to 1 and onLoadMore increments it before calling loadOrders, which
 * clears the list only for page 1. The adapter's cancel and delete callbacks send a status update
 * for that row and then reload from the first page.
 */
package app.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshListBinding2
import app.dialog.MessageDialog
import app.enter.ImagePickerFragment
import app.util.DensityUtil
import app.util.TopSpaceDecoration
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.entity.ListBean
import com.torrivia.entity.order.OrderListBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import rxhttp.wrapper.param.RxHttp

class OrderListFragment : ImagePickerFragment(), OnRefreshListener, OnLoadMoreListener,
    OrderListAdapter.OrderActionListener {
    private var binding: RefreshListBinding2? = null
    /**
     * This is a 1-based page index sent as currentPage. loadOrders compares it to 1 to choose
     * between replacing the list and appending to it.
     */
    private var page = 1

    companion object Factory {
        fun newInstance(orderStatus: Int): OrderListFragment {
            return OrderListFragment().apply {
                this.orderStatus = orderStatus
                // The status is also stored in arguments so that onCreateView can restore it when
                // the system recreates the fragment without calling newInstance.
                arguments = Bundle().apply { putInt("orderStatus", orderStatus) }
            }
        }
    }

    private var orderStatus: Int = 1

    private var adapter: OrderListAdapter? = null
    private val orders: ArrayList<OrderListBean> = arrayListOf()

    private fun initRefreshListeners() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setOnLoadMoreListener(this)
    }

    private fun initRecyclerView() {
        adapter = OrderListAdapter(requireAppContext(), orders, this)
        binding?.listView?.layoutManager = LinearLayoutManager(requireAppContext())
        binding?.listView?.addItemDecoration(
            TopSpaceDecoration(DensityUtil.dpToPx(requireAppContext(), 10f))
        )
        binding?.listView?.adapter = adapter
    }

    private fun loadOrders() {
        RxHttp.get("/api/store/v1/store/carSourceOrder/list/$orderStatus")
            .add("currentPage", page)
            .add("pageSize", 10)
            .asParser(OrderListParser())
            .life(this)
            .subscribe({
                // Page 1 replaces the list and ends the refresh animation. Later pages append to
                // the list and end the load-more animation.
                if (page == 1) {
                    orders.clear()
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
                it.records?.let { orders.addAll(it) }
                adapter?.notifyDataSetChanged()
                if (orders.isEmpty()) {
                    binding?.footerLayout?.visibility = View.VISIBLE
                } else {
                    binding?.footerLayout?.visibility = View.GONE
                }
                // Load-more stays enabled only while pages remain. For example, with pages = 3 it
                // is enabled after pages 1 and 2 and disabled after page 3.
                binding?.refreshLayout?.setEnableLoadMore(page < it.pages)
            }, {
                if (page == 1) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    // Undoing the increment from onLoadMore makes the next load-more request the
                    // same page again.
                    page--
                    binding?.refreshLayout?.finishLoadMore()
                }
                it.show()
            })

    }

    override fun onDeleteOrder(position: Int) {
        // Delete sends the request straight away with no confirmation dialog, unlike cancel.
        updateOrderStatus(position, 4)
    }

    override fun onCancelOrder(position: Int) {
        MessageDialog(requireAppContext(), "是否确认取消？") {
            cancelOrder(position)
        }.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadOrders()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no argument is present, the field keeps its current value, which is 1 unless
        // newInstance set it.
        arguments?.let { orderStatus = it.getInt("orderStatus", orderStatus) }
        binding = RefreshListBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding turns the binding?. calls in pending response handlers into no-ops once
        // the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefreshListeners()
        initRecyclerView()
        loadOrders()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadOrders()
    }

    // Status 3 cancels the order, status 4 deletes it
    private fun updateOrderStatus(position: Int, orderStatus: Int) {
        showLoading()
        val order = orders[position]
        // The orderStatus parameter shadows the field, so this URL carries the target status, not
        // the list filter.
        RxHttp.putForm("/api/store/v1/store/carSourceOrder/update/${order.id}/$orderStatus")
            .asParser(UpdateStatusParser())
            .life(this)
            .subscribe({
                hideLoading()
                // The list is reloaded from page 1 instead of edited in place, so the changed
                // order shows up or drops out as the server's filtered list decides.
                page = 1
                loadOrders()
                when (orderStatus) {
                    3 -> {
                        ToastUtils.showShort("订单取消成功")
                    }
                    4 -> {
                        ToastUtils.showShort("订单删除成功")
                    }
                }
            }, {
                hideLoading()
                it.show()
            })
    }

    private fun cancelOrder(position: Int) {
        updateOrderStatus(position, 3)
    }

    // Subclasses keep the generic response type available to the parser
    class OrderListParser : ResponseParser<ListBean<OrderListBean>>()
    class UpdateStatusParser : ResponseParser<String>()
}
