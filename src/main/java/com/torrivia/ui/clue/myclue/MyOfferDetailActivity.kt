/*
 * Shows one offer's details, loaded by OfferDetailViewModel for the id passed in through routing.
 * onCreate inflates the binding and injects id. It then starts collecting the view model's flow in
 * lifecycleScope and only afterwards asks for the load. Each emitted bean goes to bindBean, which
 * writes the fields to the views and maps numeric codes to display text.
 */
package com.torrivia.ui.clue.myclue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.clue.MyOfferDetailBean
import app.databinding.DetailFormBinding
import app.findcar.ownlist.OfferDetailViewModel
import app.util.DateFormatter
import app.util.MoneyFormat
import app.util.StatusBarUtils
import kotlinx.coroutines.launch

@Route(path = "/offer_detail/my_offer_detail_activity")
class MyOfferDetailActivity : BaseAppCompatActivity() {
    private val viewModel = OfferDetailViewModel()
    private var binding: DetailFormBinding? = null

    @Autowired
    @JvmField
    var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailFormBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must come before loadOfferDetail(id) below, or the load would be requested with a null
        // id.
        ARouter.getInstance().inject(this)
        StatusBarUtils.init(this)
        // Collection stops when the activity's lifecycle scope is cancelled.
        lifecycleScope.launch {
            viewModel.offerDetailFlow().collect {
                bindBean(it)
            }
        }
        initTitleBar()
        viewModel.loadOfferDetail(id)
    }
    /**
     * 返回按钮
     */
    private fun onBackClick(v: View?) {
        finish()
    }
    private fun initTitleBar() {
        binding?.titleBar?.setOnLeftTextClickListener {
            onBackClick(it)
        }
    }

    private fun bindBean(bean: MyOfferDetailBean?) {
        // For example, series "A", model "B" and city "C" give "寻A B，卖C"; with a null bean each
        // template prints "null".
        val seriesAndVehicle = "${'寻'}${bean?.series} ${bean?.model}，${"卖"}${bean?.city}"
        binding?.tvTitle?.text = seriesAndVehicle
        binding?.tvCreatedTime?.text = DateFormatter.formatDateTimeDot(bean?.createdTime)
        // 厂商指导价
        binding?.tvOfficialPrice?.text = bean?.let { MoneyFormat.formatMoney(it.officialPrice) }
        // 价格
        binding?.tvQuotation?.text = bean?.let { MoneyFormat.formatMoney(it.quotation) }
        // 看车区域
        binding?.tvRegion?.text = bean?.region
        // 过期时间
        binding?.tvEffectiveDate?.text = "${bean?.effectiveDate}小时"
        // 看车区域
        binding?.tvRegion?.text = bean?.region
        binding?.tvRemark?.text = bean?.remark
        // 自提距离
        binding?.tvSelfLiftingDistance?.text = if (TextUtils.isEmpty(bean?.selfLiftingDistance)) "-" else "${bean?.selfLiftingDistance}公里"
        //到店保养
        binding?.tvStoreWarranty?.text = if (TextUtils.isEmpty(bean?.storeWarranty)) "-" else "${bean?.storeWarranty}"
        // Any other code, including a null bean, shows "-".
        binding?.tvInvoiceType?.text = when (bean?.invoiceType) {
            1 -> "只开普票"
            2 -> "可开增票"
            else -> "-"
        }
        //到店提供发票
        binding?.tvInvoice?.text = when (bean?.invoice) {
            0 -> "-"
            1 -> "店车店票"
            2 -> "汽贸票"
            else -> "--"
        }
        //看车手续
        binding?.tvFormalities?.text = when (bean?.formalities) {
            0 -> "-"
            1 -> "票证随车"
            2 -> "票证不随车"
            else -> "--"
        }
        //提车需求
        binding?.tvPickupCarDemand?.text = when (bean?.pickupCarDemand) {
            0 -> "-"
            1 -> "本人到店"
            2 -> "本人不到店"
            else -> "--"
        }
        val avatar: String? = bean?.userImg
        // 用户头像
        binding?.ivAvatar?.load(avatar) {
            error(R.drawable.ic_default_avatar)
        }
        //用户名称
        binding?.tvUserName?.text = bean?.userName ?: "--"
        //用户手机号
        binding?.tvMobile?.text = bean?.mobileSensitive
    }
}
