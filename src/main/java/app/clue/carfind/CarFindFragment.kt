/*
 * Shows a paged list of car-seeking posts that can be filtered by brand and by province, driven by
 * four flows from FindCarViewModel that are collected in onViewCreated. The province and brand
 * lists pass through wrapper flows. These store the raw lists in fields, turn them into name lists
 * and rebuild the matching dropdown popup on each emission. Picking a popup item sets brandId or
 * provinceId and calls autoRefresh, whose listener resets pageNum to 1 and reloads the list.
 * Load-more raises pageNum, and a -1 status takes that step back. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroy, and login, logout and close events
 * reload everything.
 */
package app.clue.carfind

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.setDebouncedClickListener
import app.clue.adapter.FindCarListAdapter
import app.findcar.ownlist.FindCarViewModel
import app.config.CarSelectResult
import app.databinding.TitleRefreshListBinding
import app.enter.ImagePickerFragment
import app.enter.StoreEntryHelper
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.torrivia.entity.clue.ClueBrandListBean
import com.torrivia.entity.clue.ClueProvinceListBean
import com.torrivia.entity.clue.FindCarListBean
import com.torrivia.utils.MyLinearLayoutManager
import com.torrivia.view.dialog.CustomPartShadowPopupView
import com.lxj.xpopup.core.BasePopupView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 求车列表
 */
class CarFindFragment : ImagePickerFragment() {

    /**
     * Null until onCreateView inflates it, and every use goes through ?. so calls made before then
     * do nothing.
     */
    private var binding: TitleRefreshListBinding? = null

    private var carAdapter: FindCarListAdapter? = null

    private var brandPopup: CustomPartShadowPopupView? = null
    private var provincePopup: CustomPartShadowPopupView? = null
    /**
     * Raw lists are kept so a popup position can be mapped back to an id and a name. Provinces are
     * indexed directly, while brands are offset by one because of the leading "全部品牌" entry.
     */
    private var provinces: List<ClueProvinceListBean>? = null
    private var brands: List<ClueBrandListBean>? = null
    /**
     * The list last received from carListFlow, which item clicks index by adapter position.
     */
    private var cars: List<FindCarListBean>? = null

    private val viewModel: FindCarViewModel = FindCarViewModel()

    /**
     * Reused buffers that the mappers clear and refill on every emission, and the same instance is
     * then handed to the popup.
     */
    private var provinceNames: ArrayList<String> = ArrayList()
    private var brandNames: ArrayList<String> = ArrayList()

    /**
     * Filter ids sent with every load; choosing "全部品牌", or a position that finds no item, sets the
     * id to an empty string.
     */
    private var provinceId: String = ""
    private var brandId: String = ""
    /**
     * Page to request: reset to 1 on refresh, raised on load-more and lowered again by a -1
     * status.
     */
    private var pageNum: Int = 1

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TitleRefreshListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN lets the handler touch the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: CarSelectResult) {
        if ("com.close_seek_car_success_refresh" == msg.message
            || "com.login_success" == msg.message
            || "com.logout_success" == msg.message
        ) {
            // autoRefresh fires the refresh listener, which reloads page 1 with the current
            // filters, and the two fetches rebuild both popups.
            binding?.refreshLayout?.autoRefresh()

            viewModel.fetchProvinceList()
            viewModel.fetchBrandList()
        }
    }

    /**
     * Showing a hidden fragment does not call onResume, so the status bar is reapplied here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBar(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBar(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Each collect suspends for as long as its flow runs, so every flow gets its own coroutine
        // and none blocks the others.
        lifecycleScope.launch {
            ProvinceFlow(viewModel.provinceListFlow)
                .collect(ProvinceNameCollector())
        }
        lifecycleScope.launch {
            BrandFlow(viewModel.brandListFlow)
                .collect(BrandNameCollector())
        }
        lifecycleScope.launch {
            viewModel.carListFlow.collect(CarListCollector())
        }
        lifecycleScope.launch {
            viewModel.statusFlow.collect(LoadStateCollector())
        }
        // Listeners are bound before autoRefresh below so the refresh listener exists when it
        // fires.
        initRecyclerView()
        bindListeners()
        // The popups exist only after these lists emit; until then provincePopup and brandPopup
        // are null and the header taps do nothing.
        viewModel.fetchProvinceList()
        viewModel.fetchBrandList()
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * 绑定事件监听
     */
    private fun bindListeners() {
        // Without a token the user is sent to login. With userState 1 the release page opens, and
        // any other state gets a store-status dialog.
        binding?.titleBar?.setOnRightTextClickListener {
            if (TextUtils.isEmpty(
                    MmkvHelper.getInstance().userToken
                )
            ) {
                ARouter.getInstance().build("/login/login_activity").navigation()
                return@setOnRightTextClickListener
            }
            if (MmkvHelper.getInstance().userState == 1) {
                ARouter.getInstance().build("/clue/release_clue_car_activity").navigation()
            } else {
                StoreEntryHelper
                    .showStoreStatusDialog(requireAppContext(), MmkvHelper.getInstance().userState)
            }
        }
        // Closes the province popup if it is open, then toggles the brand popup; the countText
        // handler below mirrors this.
        binding?.titleText?.setDebouncedClickListener(
            View.OnClickListener {
                if (provincePopup != null && provincePopup!!.isShow) {
                    provincePopup!!.dismiss()
                }
                if (brandPopup != null && brandPopup!!.isShow) {
                    brandPopup!!.dismiss()
                } else {
                    brandPopup?.show()
                }
            }
        )
        binding?.countText?.setDebouncedClickListener(
            View.OnClickListener {
                if (brandPopup != null && brandPopup!!.isShow) {
                    brandPopup!!.dismiss()
                }
                if (provincePopup != null && provincePopup!!.isShow) {
                    provincePopup!!.dismiss()
                } else {
                    provincePopup?.show()
                }
            },
        )
        // A pull or autoRefresh always restarts from page 1 with the current brandId and
        // provinceId.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            viewModel.loadCarList(brandId, provinceId, pageNum)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            pageNum += 1
            viewModel.loadCarList(brandId, provinceId, pageNum)
        }
    }

    /**
     * 列表适配器初始化
     */
    private fun initRecyclerView() {
        carAdapter = FindCarListAdapter()
        binding?.recyclerView?.layoutManager =
            MyLinearLayoutManager(requireAppContext(), LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.adapter = carAdapter
        // The position indexes cars, the same list last passed to setList, so the two stay
        // aligned.
        carAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = cars?.get(position)
            if (data != null) {
                ARouter.getInstance()
                    .build("/clue/detail/clue_car_detail_activity")
                    .withLong("id", data.id)
                    .withInt("offerType", 3)
                    .navigation()
            }
        }
    }

    /**
     * Builds a new popup each time brand names arrive and replaces the previous instance. Position
     * 0 is "全部品牌", so position n maps to brands[n - 1]; for example, picking position 2 selects
     * brands[1].
     */
    private fun showBrandPopup(view: View, names: List<String>) {
        brandPopup = XPopup.Builder(context)
            .atView(view)
            .isViewMode(true)
            .watchView(binding?.bottomLayout)
            .hasShadowBg(false)
            .setPopupCallback(BrandPopupListener())
            .asCustom(
                CustomPartShadowPopupView(requireActivity(), names) { position ->
                    brandPopup?.dismiss()
                    if (position == 0) {
                        brandId = ""
                        binding?.titleText?.text = "全部品牌"
                    } else {
                        brandId = brands?.get(position - 1)?.id ?: ""
                        binding?.titleText?.text = brands?.get(position - 1)?.name
                    }
                    binding?.refreshLayout?.autoRefresh()
                },
            ) as CustomPartShadowPopupView
    }

    /**
     * There is no leading "all" entry here, so the position indexes provinces directly.
     */
    private fun showProvincePopup(view: View, names: List<String>) {
        provincePopup = XPopup.Builder(context)
            .atView(view)
            .isViewMode(true)
            .watchView(binding?.bottomLayout)
            .hasShadowBg(false)
            .setPopupCallback(ProvincePopupListener())
            .asCustom(
                CustomPartShadowPopupView(requireActivity(), names) { position ->
                    provincePopup?.dismiss()
                    provinceId = provinces?.get(position)?.id ?: ""
                    binding?.countText?.text = provinces?.get(position)?.regionName
                    binding?.refreshLayout?.autoRefresh()
                },
            ) as CustomPartShadowPopupView
    }

    /**
     * 省份
     */
    private inner class ProvinceFlow(private val mProvider: Flow<List<ClueProvinceListBean>>) :
        Flow<ArrayList<String>> {
        /**
         * Collecting this collects the view model's province flow through ProvinceNamesMapper, so
         * the mapping runs per emission in the collector's coroutine.
         */
        override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
            mProvider.collect(ProvinceNamesMapper(collector))
        }
    }

    private inner class ProvinceNamesMapper(private val mDest: FlowCollector<ArrayList<String>>) :
        FlowCollector<List<ClueProvinceListBean>> {
        /**
         * Stores the raw list, refills provinceNames with region names in the same order, then
         * forwards the shared list downstream.
         */
        override suspend fun emit(value: List<ClueProvinceListBean>) {
            provinces = value
            provinceNames.clear()
            for (item in value) {
                provinceNames.add(item.regionName)
            }
            mDest.emit(provinceNames)
        }
    }

    private inner class ProvinceNameCollector : FlowCollector<ArrayList<String>> {
        /**
         * Every emission rebuilds the province popup, anchored at countText.
         */
        override suspend fun emit(value: ArrayList<String>) {
            binding?.countText?.let { showProvincePopup(it, value) }
        }
    }

    /**
     * 品牌
     */
    private inner class BrandFlow(private val mProvider: Flow<List<ClueBrandListBean>>) :
        Flow<ArrayList<String>> {
        override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
            mProvider.collect(BrandNamesMapper(collector))
        }
    }

    private inner class BrandNamesMapper(private val mDest: FlowCollector<ArrayList<String>>) :
        FlowCollector<List<ClueBrandListBean>> {
        /**
         * "全部品牌" is prepended, so there is one more name than brands: three brands give four
         * names.
         */
        override suspend fun emit(value: List<ClueBrandListBean>) {
            brands = value
            brandNames.clear()
            brandNames.add("全部品牌")
            for (item in value) {
                brandNames.add(item.name)
            }
            mDest.emit(brandNames)
        }
    }

    private inner class BrandNameCollector : FlowCollector<ArrayList<String>> {
        override suspend fun emit(value: ArrayList<String>) {
            // Every emission rebuilds the brand popup, anchored at titleText.
            binding?.titleText?.let { showBrandPopup(it, value) }
        }
    }

    private inner class CarListCollector : FlowCollector<List<FindCarListBean>> {
        /**
         * Both indicators are stopped because the same flow answers refreshes and load-mores
         * alike. The adapter and cars get the same list so click positions match.
         */
        override suspend fun emit(value: List<FindCarListBean>) {
            cars = value
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            carAdapter?.setList(value)
        }
    }

    private inner class LoadStateCollector : FlowCollector<Int> {
        /**
         * A -1 means the load failed. pageNum is rolled back only when it is above 1: if loading
         * page 3 fails it returns to 2, so the next load-more asks for 3 again, while a failed
         * first page stays at 1. Status 1 ends load-more. Status 2 ends it after a 200 ms delay,
         * marked successful with no more data. Other values are ignored.
         */
        override suspend fun emit(value: Int) {
            when (value) {
                -1 -> {
                    if (pageNum > 1) pageNum--
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                }

                1 -> {
                    binding?.refreshLayout?.finishLoadMore()
                }

                2 -> {
                    binding?.refreshLayout?.finishLoadMore(200, true, true)
                }

                else -> {}
            }
        }
    }

    /**
     * Empty callbacks: the popups register this, but nothing happens on show or dismiss.
     */
    private class ProvincePopupListener : SimpleCallback() {
        override fun onShow(popupView: BasePopupView) {
        }

        override fun onDismiss(popupView: BasePopupView) {
        }
    }

    /**
     * Same as ProvincePopupListener, with empty show and dismiss handlers for the brand popup.
     */
    private class BrandPopupListener : SimpleCallback() {
        override fun onShow(popupView: BasePopupView) {
        }

        override fun onDismiss(popupView: BasePopupView) {
        }
    }
}
