/*
 * Shows a store home screen in which a pull-to-refresh drives two requests: one for the signed-in
 * user's store-entry status and one for the home page data (statistics, banner, brand strip and
 * car list). onViewCreated registers for EventBus, builds the lists and click handlers, then calls
 * autoRefresh, which reaches onRefresh and starts both loads. The status result is kept in
 * enterStatus, persisted through MmkvHelper and rendered by showEnterState, and onClick later
 * reads enterStatus to pick a route. The home result refills the brands and cars lists held by the
 * adapters, and EventBus messages open a car detail screen or reset the header after logout.
 */
package app.car.adapter

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BannerListBinding
import app.config.CarSelectResult
import app.enter.ImagePickerFragment
import app.util.BottomSpaceDecoration
import app.util.DensityUtil
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.torrivia.R
import com.torrivia.entity.enter.StoreStateBean
import com.torrivia.entity.first.FirstBean
import com.torrivia.entity.first.FirstBrandBean
import com.torrivia.entity.first.FirstCarBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.ui.first.CarDetailActivity
import com.torrivia.ui.selectcar.SelectCarActivity
import com.torrivia.utils.MyLinearLayoutManager
import com.youth.banner.indicator.CircleIndicator
import com.alibaba.android.arouter.launcher.ARouter
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreHomeFragment : ImagePickerFragment(), OnRefreshListener {

    private var binding: BannerListBinding? = null

    private val brands = arrayListOf<FirstBrandBean>()

    private val cars = arrayListOf<FirstCarBean>()

    private var carAdapter: CarListAdapter? = null

    private var brandAdapter: BrandAdapter? = null

    private var homeData: FirstBean? = null

    /**
     * Status code from the last status load; -1 means not entered, 0 under review, 1 entered, 2
     * rejected, and 99 is used locally for signed out or failed. It starts at -1, so a signed-in
     * tap before the load completes routes to the entry screen.
     */
    private var enterStatus: Int = -1
    //视图绑定
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable so that every later access through safe calls does nothing once
        // onDestroyView has cleared it.
        binding = BannerListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    //视图创建完成
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 订阅事件
        EventBus.getDefault().register(this)

        //文字下划
        underlineLoginLink()

        // setupLists must run before the refresh so that the adapters exist when bindHomeData
        // notifies them, and setupViews registers this fragment as the refresh listener that
        // autoRefresh triggers.
        setupLists()
        setupViews()
        // 首次进入自动刷新
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The status is reloaded on every resume, so changes to the entry state made on other
        // screens show here when the user returns.
        StatusBarUtils.initStatusBar(activity)//状态栏
        loadUserStatus() //加载状态
    }
    //假设对用户可见，并没有被隐藏
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible does any work; hiding the fragment does nothing beyond the base
        // call.
        if (!hidden) {
            StatusBarUtils.initStatusBar(activity)
            loadUserStatus()
            return
        }
    }
    //销毁事件
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    //销毁
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 加载用户信息
     */
    private fun loadUserStatus() {
        // Without a token no request is made and only the header texts change; enterStatus and the
        // stored user state keep their previous values.
        if (!TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken())) {
            val observable = RxHttp.get("/api/store/v1/storeUser/userStatus")
                .asParser(UserStatusParser())
            // life(this) ties the subscription to this fragment's lifecycle, so a response
            // arriving after the fragment ends is not delivered.
            observable.life(this)
                .subscribe({ onUserStatusLoaded(it) }, { onUserStatusError(it) })
        } else {
            binding?.dateView?.text = "入驻登录，享受更多产品体验"
            binding?.subtitleView?.text = "立即注册/登录"
        }
    }

    class UserStatusParser : ResponseParser<StoreStateBean>()

    /**
     * 加载首页
     */
    private fun loadHomePage() {
        /**
         * The request always asks for page 1 with 20 items; load-more is disabled, so nothing
         * fetches later pages.
         */
        val observable = RxHttp.get("/api/store/v1/store/homePage")
            .add("currentPage", 1)
            .add("pageSize", 20)
            .asParser(HomePageParser())
        observable.life(this)
            .subscribe({ bindHomeData(it) }, { showHomeError(it) })
    }

    class HomePageParser : ResponseParser<FirstBean>()

    //首页 Banner 绑定数据
    private fun bindHomeData(data: FirstBean?) {
        homeData = data
        /**
         * Both lists are cleared before refilling so that a refresh replaces the data instead of
         * appending to it; finishRefresh stops the pull indicator on success.
         */
        brands.clear()
        cars.clear()
        binding?.refreshLayout?.finishRefresh()

        binding?.noteView?.text = data?.storeName //店铺名
        binding?.countView?.text = data?.storeStatisticDataVO?.currentShelfNum  //在销
        binding?.actionView?.text = data?.storeStatisticDataVO?.totalSaleNum //总销售数
        binding?.footerView?.text = data?.storeStatisticDataVO?.dataLibraryNum //数据量
        binding?.titleView?.text = data?.storeStatisticDataVO?.financingNum //融资数

        /**
         * When hostFactoryVOList is null, the let yields null and the banner receives a null
         * adapter.
         */
        binding?.banner?.setAdapter(data?.hostFactoryVOList?.let {
            FactoryBannerAdapter(requireAppContext(), it)
        })
        binding?.banner?.setIndicator(CircleIndicator(requireAppContext())) //banner照片圆点

        /**
         * A null brand or car section leaves that list empty after the clear, and the adapter is
         * still notified, so old rows disappear.
         */
        data?.browseBrandVOList?.let { brands.addAll(it) }
        brandAdapter?.notifyDataSetChanged()

        data?.carSourceVOPage?.let { cars.addAll(it.records) }
        carAdapter?.notifyDataSetChanged()
    }

    private fun showHomeError(
        e: Throwable
    ) {
        // The error path also finishes the refresh so that the indicator stops; the lists keep
        // whatever they held before.
        e.show()
        binding?.refreshLayout?.finishRefresh()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.priceView -> {
                // The flag extra is set to true when SelectCarActivity is opened from this screen.
                val intent = Intent(requireAppContext(), SelectCarActivity::class.java)
                intent.putExtra("flag", true)
                startActivity(intent)
            }

            R.id.subtitleView -> {
                if (!TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken())) {
                    // Routing with a token: -1 goes to the entry screen, 0 or 2 goes to the check
                    // screen with the code passed as status, and any other value such as 1 or 99
                    // goes to login. For example, status 2 opens the check screen with status=2.
                    if (enterStatus == -1) {
                        ARouter.getInstance().build("/enter/enter_activity").navigation()
                    } else if (enterStatus == 0 || enterStatus == 2) {
                        //审核中或已拒绝
                        ARouter.getInstance().build("/enter/enter_check_activity").withInt("status", enterStatus).navigation()
                    } else {
                        ARouter.getInstance().build("/login/login_activity").navigation()
                    }
                } else {
                    ARouter.getInstance().build("/login/login_activity").navigation()
                }
            }
        }
    }

    /**
     * 用户状态加载回调
     */
    private fun onUserStatusLoaded(data: StoreStateBean) {
        // A null storeId is stored as an empty string.
        MmkvHelper.getInstance().setStoreId(data.storeId ?: "")
        this.enterStatus = data.status
        showEnterState(data.status)
    }

    /**
     * 用户状态加载失败回调
     */
    private fun onUserStatusError(
        e: Throwable?
    ) {
        // Any failure of the status request clears all stored user data, treating the user as
        // signed out, and then shows state 99, which falls into the else branch.
        MmkvHelper.getInstance().clearUserToken()
        MmkvHelper.getInstance().clearUserId()
        MmkvHelper.getInstance().clearUserState()
        MmkvHelper.getInstance().clearUserName()
        MmkvHelper.getInstance().clearStoreId()
        showEnterState(99)
    }

    /**
     * 页面UI显示
     */
    private fun showEnterState(status: Int) {
        // The state is persisted before the views are touched, so it is saved even when the
        // binding is already null.
        MmkvHelper.getInstance().setUserState(status)
        when (status) {
            -1 -> {
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.noteView?.visibility = View.GONE
                binding?.dateView?.text = "您还没有入驻"
                binding?.subtitleView?.text = "去入驻"
            }

            0 -> {
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.noteView?.visibility = View.GONE
                binding?.dateView?.text = "您提交的入驻申请，正在审核中"
                binding?.subtitleView?.text = "查看详情"
            }

            // For status 1 only the visibility is swapped, and only when noteView is hidden; the
            // texts stay as they are, and noteView then shows the store name set by bindHomeData.
            1 -> if (binding?.noteView?.visibility == View.GONE) {
                binding?.contentLayout?.visibility = View.GONE
                binding?.noteView?.visibility = View.VISIBLE
            }

            2 -> {
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.noteView?.visibility = View.GONE
                binding?.dateView?.text = "您提交的入驻申请已被驳回"
                binding?.subtitleView?.text = "查看详情"
            }

            else -> {
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.noteView?.visibility = View.GONE
                binding?.dateView?.text = "入驻登录，享受更多产品体验"
                binding?.subtitleView?.text = "立即注册/登录"
            }
        }
    }

    /**
     * 列表适配器
     */
    private fun setupLists() {
        // bindHomeData refills these same brands and cars lists and then calls
        // notifyDataSetChanged on the adapters.
        brandAdapter = BrandAdapter(requireAppContext(), brands)
        binding?.recyclerView?.layoutManager =
            MyLinearLayoutManager(requireAppContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = brandAdapter

        carAdapter = CarListAdapter(requireAppContext(), cars)
        binding?.listView?.layoutManager = MyLinearLayoutManager(requireAppContext())
        // This adds a 10 dp gap, converted to pixels, below each car row.
        binding?.listView?.addItemDecoration(BottomSpaceDecoration(DensityUtil.dp2px(requireAppContext(), 10f)))
        binding?.listView?.adapter = carAdapter
    }

    /**
     * 文字下划绑定
     */
    private fun underlineLoginLink() {
        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be set again afterwards.
        binding?.subtitleView?.paint?.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding?.subtitleView?.paint?.setAntiAlias(true)
    }

    /**
     * 事件绑定
     */
    private fun setupViews() {
        bindClick(binding?.subtitleView)
        bindClick(binding?.priceView)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // Load-more is turned off because the home page is only ever fetched as a single page.
        binding?.refreshLayout?.setEnableLoadMore(false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // A car detail screen opens only for the car-selection message with needStartCarDetail
        // set, passing the selected model's modelId as "id".
        if ("com.select_car_model" == event.message) {
            if (event.needStartCarDetail) {
                val intent = Intent(requireAppContext(), CarDetailActivity::class.java)
                intent.putExtra("id", event.selectedCar?.modelId)
                requireAppContext().startActivity(intent)
            }
        }

        if ("com.logout_success" == event.message) {
            // After logout the header returns to the sign-in prompt, and state 99 is persisted.
            showEnterState(99)
        }
    }
    //下拉刷新在这里执行
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Both requests run independently; the refresh indicator is stopped only by the home page
        // result or its error.
        loadUserStatus()
        loadHomePage()
    }

}
