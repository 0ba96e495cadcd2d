/*
 * Shows the detail page for one car source, whose id comes from the launching intent's "id" extra,
 * and lets the user act on it. onCreate registers for EventBus, inflates the layout, reads the id,
 * wires the click targets, attaches the publisher list and starts the detail request. A successful
 * response goes to bindCarDetail, which stores the bean in car and shows or hides controls by the
 * source's label and owner. The click handlers read that stored bean. A shelf toggle or a matching
 * EventBus refresh event runs loadCarDetail again, so binding has to cope with repeated loads.
 */
package com.torrivia.ui.first

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarListBean
import com.torrivia.entity.CarStoreBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.ui.carconfig.CarConfigActivity
import com.torrivia.ui.carsource.ReleaceCarSourceActivity
import com.torrivia.ui.factory.FactoryCarSubmitActivity
import com.torrivia.ui.login.LoginActivity
import com.torrivia.ui.sotre.StoreDetailActivity
import com.torrivia.utils.MyLinearLayoutManager
import com.youth.banner.listener.OnPageChangeListener

import app.databinding.HomeBinding
import app.ui.car.BannerImageAdapter as CarPictureAdapter
import app.car.adapter.StoreAdapter
import app.enter.StoreEntryHelper
import app.config.CarSelectResult
import app.util.MmkvHelper
import app.util.MoneyFormat
import app.util.StatusBarUtils

import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarDetailActivity : BaseAppCompatActivity(), OnPageChangeListener {

    /**
     * Stays null until the first detail response arrives, so taps that need the car do nothing
     * before then.
     */
    private var car: CarListBean? = null
    /**
     * The same list instance is handed to StoreAdapter, so it is changed in place and the adapter
     * is then notified, never replaced.
     */
    private val publishers = ArrayList<CarStoreBean>()

    private lateinit var binding: HomeBinding
    private var carId: String? = null

    private var publisherAdapter: StoreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
        // Registered before the first load and unregistered in onDestroy, so refresh events only
        // reach a live page.
        EventBus.getDefault().register(this)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: carId must be set before loadCarDetail builds the URL, and the
        // adapter must exist before bindCarDetail notifies it.
        readIntentId()
        bindClickListeners()
        initPublisherList()
        loadCarDetail()
    }

    fun readIntentId() {
        carId = intent.getStringExtra("id")
    }

    fun bindClickListeners() {
        // Every view listed here is dispatched to onClick, where its id chooses the action.
        setOnClickListener(binding.back)
        setOnClickListener(binding.submit)
        setOnClickListener(binding.views)
        setOnClickListener(binding.note)
        setOnClickListener(binding.more)
        setOnClickListener(binding.likes)
        setOnClickListener(binding.footnote)
    }

    fun initPublisherList() {
        publisherAdapter = StoreAdapter(context2, publishers)
        binding.list.layoutManager = MyLinearLayoutManager(context2)
        binding.list.adapter = publisherAdapter
    }

    fun loadCarDetail() {
        // The progress dialog is dismissed in both the success and the error callback.
        progress.show()
        val request = RxHttp.get("/api/store/v1/store/carSource/detail/" + carId)
        val observable = request.asParser(CarDetailParser())
        // life(this) ties the subscription to this activity's lifecycle, so callbacks are not
        // delivered after it is gone.
        observable.life(this).subscribe({ bean -> bindCarDetail(bean) }, { e -> showDetailError(e) })
    }

    /**
     * Shared by the banner adapter and onPageSelected, which reads its size for the page counter.
     */
    private val pictures = ArrayList<String>()

    private fun bindCarDetail(bean: CarListBean) {
        progress.dismiss()
        car = bean
        // Cleared first because a reload would otherwise add the pictures a second time.
        pictures.clear()
        if (!TextUtils.isEmpty(bean.carSourcePictures)) {
            binding.frame.visibility = View.GONE
            // The field holds a comma-separated list, so "a.jpg,b.jpg" yields two pages and the
            // counter starts at "1/2".
            pictures.addAll(bean.carSourcePictures.split(","))
            binding.banner.setAdapter(CarPictureAdapter(context2, pictures))
            binding.banner.addBannerLifecycleObserver(this)
            binding.banner.addOnPageChangeListener(this)
            binding.title.text = "1/" + pictures.size
        } else {
            // With no pictures, the frame is shown instead of the banner and the counter reads
            // "0/0".
            binding.title.text = "0/0"
            binding.frame.visibility = View.VISIBLE
        }
        binding.rating.text = bean.brandName + bean.seriesName + bean.modelName
        // TextUtils.isEmpty treats null as empty too, so a missing type name shows as an empty
        // string.
        val typeName = if (TextUtils.isEmpty(bean.carSourceTypeName)) {
            ""
        } else bean.carSourceTypeName
        binding.name.text = "车源类型：$typeName"
        binding.hint.text = "外观：" + bean.carOuterColor + "  内饰：" + bean.carInnerColor
        binding.summary.text = MoneyFormat.formatMoney(bean.storePrice)
        binding.tags.text = "指导价:" + MoneyFormat.formatMoney(bean.guidePrice)
        // Assigning flags replaces any existing paint flags, leaving only strike-through and
        // anti-aliasing for the crossed-out guide price.
        binding.tags.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The remark row appears only when a remark is present.
        if (TextUtils.isEmpty(bean.remark)) {
            binding.footer.visibility = View.GONE
        } else {
            binding.footer.visibility = View.VISIBLE
            binding.price.text = bean.remark
        }

        // shares 独立 控制显隐
        binding.shares.visibility = View.GONE
        // The label chooses one of three layouts. For resource cars, the publisher sees shelf
        // controls and anyone else sees store details.
        if (bean.carSourceLabel == "资源车") {
            binding.submit.visibility = View.GONE
            binding.comments.visibility = View.GONE
            if (MmkvHelper.getInstance().userId == bean.publishId) {
                binding.bottom.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
                // The button shows the action to take next, so a car whose isShelf is 0 is offered
                // "下架".
                if (car?.isShelf == 0) {
                    binding.footnote.text = "下架"
                } else {
                    binding.footnote.text = "上架"
                }
            } else {
                binding.bottom.visibility = View.VISIBLE
                binding.note.text = bean.storeName
                // The city is left out when it equals the province, so province "北京" with city
                // "北京" shows "北京" followed by the address.
                binding.more.text = bean.province + (if (bean.city == bean.province) "" else bean.city) + bean.storeAddress
                binding.header.visibility = View.GONE
                publishers.clear()
                publishers.addAll(bean.carSourcePublisherList)
                publisherAdapter?.notifyDataSetChanged()
            }
        } else if (bean.carSourceLabel == "自营") {
            binding.submit.visibility = View.VISIBLE
            binding.comments.visibility = View.VISIBLE
            binding.shares.visibility = View.VISIBLE
            binding.shares.text = bean.factoryName
            binding.bottom.visibility = View.GONE
            binding.header.visibility = View.GONE
        } else {
            binding.bottom.visibility = View.GONE
            binding.submit.visibility = View.GONE
            binding.comments.visibility = View.GONE
            binding.header.visibility = View.GONE
        }
        // Runs after every branch, so comments ends up hidden even for self-operated sources.
        binding.comments.visibility = View.GONE
    }

    private fun showDetailError(e: Throwable) {
        progress.dismiss()
        show(e)
    }

    private class CarDetailParser : ResponseParser<CarListBean>()

    /**
     * The status becomes the last path segment of a form PUT. The outcome is handled by
     * onShelfToggled or onShelfError.
     */
    fun toggleShelf(status: Int) {
        showProgress()
        val request = RxHttp.putForm("/api/store/v1/store/carSource/shelf/" + carId + "/" + status)
        val observable = request.asParser(CarSubmitParser())
        observable.life(this).subscribe({ result -> onShelfToggled(status, result) }, { error -> onShelfError(error) })
    }

    private class CarSubmitParser : ResponseParser<String>()

    private fun onShelfToggled(status: Int, result: String) {
        dismissProgress()
        /**
         * Status 0 is reported as put on shelf and any other value as taken off.
         */
        if (status == 0) {
            ToastUtils.showShort("上架成功")
        } else {
            ToastUtils.showShort("下架成功")
        }
        /**
         * Reloads so that isShelf and the button text reflect the server's new state.
         */
        loadCarDetail()
    }

    private fun onShelfError(error: Throwable) {
        dismissProgress()
        show(error)
    }

    /**
     * Most actions share a gate. With no token the login screen opens, a user state other than 1
     * shows the store status dialog, and otherwise the action runs only once car is loaded. Back
     * and the configuration link skip the gate.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.note, R.id.views -> {
                if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                    startActivity(Intent(context2, LoginActivity::class.java))
                } else {
                    if (MmkvHelper.getInstance().userState != 1) {
                        StoreEntryHelper.showStoreStatusDialog(context2, MmkvHelper.getInstance().userState)
                    } else {
                        if (car != null) {
                            val intent = Intent(context2, StoreDetailActivity::class.java)
                            intent.putExtra("storeId", car?.storeId)
                            startActivity(intent)
                        }
                    }
                }
            }
            R.id.likes -> {
                if (car != null) {
                    val brands = ArrayList<String>()
                    // The list carries at most one model id and is empty when the car has none.
                    if (car?.modelId != null) {
                        car?.modelId?.let { brands.add(it) }
                    }
                    val intent = Intent(context2, CarConfigActivity::class.java)
                    intent.putExtra("ids", brands)
                    intent.putExtra("names", car?.seriesName + " " + car?.modelName)
                    startActivity(intent)
                }
            }
            R.id.footnote -> {
                if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                    startActivity(Intent(context2, LoginActivity::class.java))
                } else {
                    if (MmkvHelper.getInstance().userState != 1) {
                        StoreEntryHelper.showStoreStatusDialog(context2, MmkvHelper.getInstance().userState)
                    } else {
                        if (car != null) {
                            // Sends the opposite of the current state: isShelf 0 sends 1, and any
                            // other value sends 0.
                            if (car?.isShelf == 0) {
                                toggleShelf(1)
                            } else {
                                toggleShelf(0)
                            }
                        }
                    }
                }
            }
            R.id.submit -> {
                if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                    startActivity(Intent(context2, LoginActivity::class.java))
                } else {
                    if (MmkvHelper.getInstance().userState != 1) {
                        StoreEntryHelper.showStoreStatusDialog(context2, MmkvHelper.getInstance().userState)
                    } else {
                        if (car != null) {
                            val intent = Intent(context2, FactoryCarSubmitActivity::class.java)
                            intent.putExtra("id", car?.id)
                            startActivity(intent)
                        }
                    }
                }
            }
            R.id.more -> {
                if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                    startActivity(Intent(context2, LoginActivity::class.java))
                } else {
                    if (MmkvHelper.getInstance().userState != 1) {
                        StoreEntryHelper.showStoreStatusDialog(context2, MmkvHelper.getInstance().userState)
                    } else {
                        if (car != null) {
                            val intent = Intent(context2, ReleaceCarSourceActivity::class.java)
                            // The whole bean is passed on, and putExtra accepts it only as a
                            // Parcelable or Serializable type.
                            intent.putExtra("data", car)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because loadCarDetail shows a dialog and later updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CarSelectResult) {
        // Only this message triggers a reload, and other CarSelectResult events are ignored.
        if ("com.refresh_event_detail" == event.message) {
            loadCarDetail()
        }
    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so position 2 of 5 pictures shows "3/5".
        binding.title.text = (position + 1).toString() + "/" + pictures.size
    }

    /**
     * Left empty because only the page selection changes what is shown.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
