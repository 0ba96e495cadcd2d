/*
 * Collects an order for one factory car source and posts it to the server as JSON. onCreate first
 * reads the car source id from the intent, then sets up the config list, the click handlers and
 * the address picker, and starts the colour and config requests that use that id. The user's
 * choices are kept in fields: colours, payment type, contact mode, and province and city.
 * submitOrder checks these fields in a fixed order, then copies them and the checked configs into
 * a BuyCarBean. The colour dialogs exist only after their request succeeds, so tapping a colour
 * row before that does nothing.
 */
package com.torrivia.ui.factory

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import app.click.setDebouncedClickListener
import app.databinding.MultiFieldFormBinding
import app.dialog.BottomMenuDialog
import com.torrivia.entity.AddressAllBean
import com.torrivia.entity.BottomMenuDataBean
import com.torrivia.entity.BuyCarBean
import com.torrivia.entity.FactoryCarConfigBean
import com.torrivia.entity.FactoryColorBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.ui.car.CarConfigAdapter
import app.util.AssetReader
import com.torrivia.utils.MyLinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

/**
 * 厂家车源提交订单页面
 */
class FactoryCarSubmitActivity : BaseAppCompatActivity(),
    CarConfigAdapter.CarConfigListener {

    /**
     * Set in onCreate before any other method touches a view.
     */
    private lateinit var binding: MultiFieldFormBinding

    /**
     * Stays null if initAddressPicker never runs, in which case onClick shows a loading toast
     * instead of the picker.
     */
    private var addressPicker: OptionsPickerView<Any>? = null
    /**
     * Stays null when the server returns no colours of that kind; selectedOuterColor then stays
     * null, and submitOrder stops at its first colour check.
     */
    private var outerColorPicker: BottomMenuDialog? = null
    private var innerColorPicker: BottomMenuDialog? = null
    private var selectedOuterColor: String? = null
    private var selectedInnerColor: String? = null
    private var configAdapter: CarConfigAdapter? = null
    private var carSourceId: String? = null
    /**
     * Sent as request.contactType, and a value of 1 also makes submitOrder check and send the
     * contact name and phone.
     */
    private var contactType: Int = 0 // 0购车人为联系人 1新建联系人
    /**
     * Starts at 1 without any tab click, so an order sent without touching the tabs goes out as
     * full payment.
     */
    private var paymentType: Int = 1 // 1全款 2分期

    /**
     * An empty string means not chosen, and the picker's cancel button resets all four back to
     * empty.
     */
    private var selectedProvince: String = ""
    private var selectedCity: String = ""
    private var selectedProvinceId: String = ""
    private var selectedCityId: String = ""

    /**
     * addressList and cityNames share the province index, so the picker's positions map straight
     * back to ids and labels.
     */
    private val addressList: ArrayList<AddressAllBean> = ArrayList()
    private val cityNames: ArrayList<ArrayList<String>> = ArrayList()
    private val areaNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    /**
     * Positions passed to the colour dialog callbacks index into these lists.
     */
    private val outerColorItems: ArrayList<BottomMenuDataBean> = ArrayList()
    private val innerColorItems: ArrayList<BottomMenuDataBean> = ArrayList()

    /**
     * This same list instance is handed to CarConfigAdapter, so loadConfigs only appends and
     * notifies, and submitOrder reads isCheck from these items.
     */
    private val configList: ArrayList<FactoryCarConfigBean> = ArrayList()

    /**
     * The order of calls matters: carSourceId must be read before the two requests that put it in
     * their URLs. The adapter must also exist before loadConfigs calls notifyDataSetChanged on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_PAN the window pans to keep the focused field visible, instead of the layout
        // being resized.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = MultiFieldFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        initConfigRecycler()
        initListeners()
        loadAddressData()
        loadColors()
        loadConfigs()
    }

    /**
     * Each subclass fixes the type that its matching request's response is parsed into.
     */
    private class FactoryColorResponseParser : ResponseParser<FactoryColorBean>()
    private class FactoryConfigResponseParser : ResponseParser<List<FactoryCarConfigBean>>()
    private class SubmitOrderResponseParser : ResponseParser<String>()

    private fun readIntentExtras() {
        carSourceId = intent.getStringExtra("id")
        /**
         * Opens with the buyer as the contact, so the extra contact fields start hidden.
         */
        setContactMode(0)
    }

    private fun initConfigRecycler() {
        configAdapter = CarConfigAdapter(context, configList, this)
        binding.rvConfig.layoutManager = MyLinearLayoutManager(context)
        binding.rvConfig.adapter = configAdapter
    }

    override fun onCheckChanged() {
        // 配置勾选状态实时从配置列表取值，无需额外缓存
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener { finish() }
        bindClickListener(binding.clOuterSelect, 0)
        bindClickListener(binding.clInnerSelect, 0)
        bindClickListener(binding.clFullPayment, 0)
        bindClickListener(binding.clInstallmentPayment, 0)
        setOnClickListener(binding.clAddressSelect)
        setOnClickListener(binding.tvOrderSubmit)
        binding.buyCarOrderUser.setDebouncedClickListener({ setContactMode(0) })
        binding.buyCarTvCreateContact.setDebouncedClickListener({ setContactMode(1) })
    }

    /**
     * Each payment tab turns its own label white on the selected background and greys the other
     * one. It also shows only its own detail panel and records its paymentType.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_outer_select -> outerColorPicker?.show()
            R.id.cl_inner_select -> innerColorPicker?.show()
            R.id.cl_full_payment -> {
                binding.tvFullPayment.setTextColor(ContextCompat.getColor(context, com.tencent.qcloud.tuicore.R.color.white))
                binding.tvInstallment.setTextColor(ContextCompat.getColor(context, R.color.color_8A93A3))
                binding.tvFullPayment.setBackgroundResource(R.drawable.shape_tab_bg_selected)
                binding.tvInstallment.setBackgroundResource(R.drawable.shape_tab_bg_unselected)
                binding.layoutFullPaymentInfo.visibility = View.VISIBLE
                binding.layoutInstallmentInfo.visibility = View.GONE
                paymentType = 1
            }
            R.id.cl_installment_payment -> {
                binding.tvInstallment.setTextColor(ContextCompat.getColor(context, com.tencent.qcloud.tuicore.R.color.white))
                binding.tvFullPayment.setTextColor(ContextCompat.getColor(context, R.color.color_8A93A3))
                binding.tvInstallment.setBackgroundResource(R.drawable.shape_tab_bg_selected)
                binding.tvFullPayment.setBackgroundResource(R.drawable.shape_tab_bg_unselected)
                binding.layoutInstallmentInfo.visibility = View.VISIBLE
                binding.layoutFullPaymentInfo.visibility = View.GONE
                paymentType = 2
            }
            R.id.cl_address_select -> {
                hiddenSoftInputmethod(binding.etNum)
                // Java void maps to Unit, which is never null, so the toast shows only when
                // addressPicker is null.
                addressPicker?.show() ?: ToastUtils.showShort("正在加载地址数据，请稍后")
            }
            R.id.tv_order_submit -> submitOrder()
        }
    }

    /**
     * Swaps the selected flag and the filled or empty dot between the two options. Any value other
     * than 0 behaves like 1.
     */
    private fun setContactMode(type: Int) {
        contactType = type
        if (type == 0) {
            binding.layoutContact.visibility = View.GONE
            binding.buyCarOrderUser.isSelected = true
            binding.buyCarTvCreateContact.isSelected = false
            binding.buyCarOrderUser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_dot_blue, 0, 0, 0)
            binding.buyCarTvCreateContact.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_dot_blue_un, 0, 0, 0)
        } else {
            binding.layoutContact.visibility = View.VISIBLE
            binding.buyCarOrderUser.isSelected = false
            binding.buyCarTvCreateContact.isSelected = true
            binding.buyCarOrderUser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_dot_blue_un, 0, 0, 0)
            binding.buyCarTvCreateContact.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_dot_blue, 0, 0, 0)
        }
    }

    private fun loadAddressData() {
        val json = AssetReader.readAsset(this, "address.json")
        val type = object : TypeToken<List<AddressAllBean>>() {}.type
        // Parses the bundled asset into a list of provinces, each with its cities and each city's
        // areas as nested children.
        val data: List<AddressAllBean> = Gson().fromJson(json, type)
        addressList.addAll(data)
        // For each province this gathers its city labels, and for each city a list of area labels.
        // For example, a province with cities A and B, where A has three areas, adds [A, B] to
        // cityNames and [[a1, a2, a3], [...]] to areaNames.
        for (i in addressList.indices) {
            val cityList = ArrayList<String>()
            val areaList = ArrayList<ArrayList<String>>()
            for (j in addressList[i].children.indices) {
                cityList.add(addressList[i].children[j].label)
                val area = ArrayList<String>()
                for (k in addressList[i].children[j].children.indices) {
                    area.add(addressList[i].children[j].children[k].label)
                }
                areaList.add(area)
            }
            cityNames.add(cityList)
            areaNames.add(areaList)
        }
        // The picker is built only after the lists are filled, because setPicker takes them
        // directly.
        initAddressPicker()
    }

    private fun initAddressPicker() {
        // The first position indexes a province and the second a city within it. For example, (2,
        // 0) selects addressList[2] and that province's first city.
        addressPicker = OptionsPickerBuilder(context) { optionsPosition, options2, _, _ ->
            selectedProvinceId = addressList[optionsPosition].id
            selectedProvince = addressList[optionsPosition].label
            selectedCityId = addressList[optionsPosition].children[options2].id
            selectedCity = addressList[optionsPosition].children[options2].label
            // Shows "province city", or the province alone when the city label is empty.
            binding.tvCity.text = if (TextUtils.isEmpty(selectedCity)) selectedProvince else "$selectedProvince $selectedCity"
            binding.tvCity.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        }.addOnCancelClickListener {
            binding.tvCity.text = "请选择提车城市"
            binding.tvCity.setTextColor(ContextCompat.getColor(context, R.color.color_BFC5D2))
            selectedProvinceId = ""
            selectedCityId = ""
            selectedProvince = ""
            selectedCity = ""
        }.setCancelText("清空").setSubmitColor(ContextCompat.getColor(context, R.color.color_theme))
            .setCancelColor(ContextCompat.getColor(context, R.color.color_F0F2F5))
            .setTitleColor(ContextCompat.getColor(context, R.color.color_theme))
            .isDialog(true)
            .build()
        // Only two levels are passed, so the picker offers a province and then a city.
        addressPicker?.setPicker(addressList, cityNames)
    }

    private fun loadColors() {
        // life(this) ties the subscription to this activity's lifecycle, so the callbacks do not
        // run after it is destroyed.
        RxHttp.get("/api/store/v1/store/carSource/factoryCarColor/$carSourceId")
            .asParser(FactoryColorResponseParser())
            .life(this)
            .subscribe({ colorBean ->
                val outer = colorBean.carOuterColor
                // A colour kind with a null or empty list leaves its dialog null.
                if (!outer.isNullOrEmpty()) {
                    outer.forEach { outerColorItems.add(BottomMenuDataBean(it)) }
                    outerColorPicker = BottomMenuDialog(context, outerColorItems) { position ->
                        binding.tvOuterColor.text = outerColorItems[position].msg
                        selectedOuterColor = outerColorItems[position].msg
                    }
                }
                val inner = colorBean.carInnerColor
                if (!inner.isNullOrEmpty()) {
                    inner.forEach { innerColorItems.add(BottomMenuDataBean(it)) }
                    innerColorPicker = BottomMenuDialog(context, innerColorItems) { position ->
                        binding.tvInnerColor.text = innerColorItems[position].msg
                        selectedInnerColor = innerColorItems[position].msg
                    }
                }
            }, { show(it) })
    }

    private fun loadConfigs() {
        RxHttp.get("/api/store/v1/store/carSource/config/$carSourceId")
            .asParser(FactoryConfigResponseParser())
            .life(this)
            .subscribe({ list ->
                configList.addAll(list)
                // A full refresh is needed because the adapter reads the same list that was just
                // appended to.
                configAdapter?.notifyDataSetChanged()
            }, { show(it) })
    }

    private fun submitOrder() {
        // Trimming means input made only of spaces counts as empty.
        val num = binding.etNum.text.toString().trim()
        val address = binding.etDetailAddress.text.toString().trim()
        // Checks run in this order: outer colour, inner colour, quantity, city, address, then the
        // contact fields. The first one that fails shows a toast and returns without sending
        // anything.
        if (TextUtils.isEmpty(selectedOuterColor)) {
            ToastUtils.showShort("请选择外观颜色")
            return
        }
        if (TextUtils.isEmpty(selectedInnerColor)) {
            ToastUtils.showShort("请选择内饰颜色")
            return
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort("请输入购买数量")
            return
        }
        // Only the province id is checked, because the picker callback sets it together with the
        // city.
        if (TextUtils.isEmpty(selectedProvinceId)) {
            ToastUtils.showShort("请选择提车城市")
            return
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请选输入详细地址")
            return
        }
        val request = BuyCarBean()
        // The contact name and phone are checked and sent only for a new contact. The phone must
        // also match the library's exact mobile-number pattern.
        if (contactType == 1) {
            if (TextUtils.isEmpty(binding.etContactName.text.toString().trim())) {
                ToastUtils.showShort("请输入联系人名字")
                return
            }
            if (TextUtils.isEmpty(binding.etContactPhone.text.toString().trim())) {
                ToastUtils.showShort("请输入联系人手机号")
                return
            }
            if (!RegexUtils.isMobileExact(binding.etContactPhone.text.toString().trim())) {
                ToastUtils.showShort("请输入正确的手机号")
                return
            }
            request.contactName = binding.etContactName.text.toString().trim()
            request.contactPhone = binding.etContactPhone.text.toString().trim()
        }
        // Only checked configs are sent. For example, five loaded configs with two checked give a
        // list of two, and clear() drops anything the new bean began with.
        if (configList.isNotEmpty()) {
            request.carSourceConfigList.clear()
            configList.forEach { if (it.isCheck) request.carSourceConfigList.add(it) }
        }
        request.carInnerColor = selectedInnerColor
        request.carOuterColor = selectedOuterColor
        request.carSourceId = carSourceId
        request.paymentType = paymentType
        request.num = num
        request.receiveProvince = selectedProvince
        request.receiveProvinceId = selectedProvinceId
        request.receiveCity = selectedCity
        request.receiveCityId = selectedCityId
        request.receiveDetailAddress = address
        request.contactType = contactType
        // Both callbacks dismiss the progress indicator, and only success closes the page.
        showProgress()
        // The bean is serialised with GsonUtils, and its JSON fields are added as the body of the
        // post.
        RxHttp.postJson("/api/store/v1/store/carSourceOrder/add")
            .addAll(GsonUtils.toJson(request))
            .asParser(SubmitOrderResponseParser())
            .life(this)
            .subscribe({
                dismissProgress()
                ToastUtils.showShort("下单成功")
                finish()
            }, {
                dismissProgress()
                show(it)
            })
    }
}
