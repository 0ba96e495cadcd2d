/*
 * Lets the user quote a price for a routed car: they enter a price, a deposit and a remark, pick
 * terms from radio groups and bottom-menu dialogs, and choose a province and city in a picker.
 * onCreate injects the routed fields, starts collecting the view model's results, then wires
 * listeners, views, address data, option lists and dialogs in that order. Picker, dialog and radio
 * callbacks write their choices into the activity's fields, and the submit click checks those
 * fields before passing them to submitQuote. Each emitted result shows a toast, posts a refresh
 * event and closes the page.
 */
package com.torrivia.ui.clue.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.AddressAllBean
import com.torrivia.entity.BottomMenuDataBean
import app.clue.quote.FindCarQuoteViewModel
import app.config.CarSelectResult
import app.databinding.FormBinding
import app.click.setDebouncedClickListener
import app.dialog.BottomMenuDialog
import app.service.AddressService
import app.util.NumberInputFilter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 线索报价页面
 */
@Route(path = "/clue/offer/clue_car_offer_activity")
class ClueCarOfferActivity : BaseAppCompatActivity() {
    /**
     * Assigned in onCreate before any other method reads it.
     */
    private lateinit var binding: FormBinding
    /**
     * 发票类型：只开普票为1，否则为2
     */
    private var invoiceType: Int = 0
    /**
     * Like invoiceType, this and the next two fields hold 1 or 2 from their radio group and stay 0
     * until a button in that group is checked.
     */
    private var shopInvoiceType: Int = 0
    private var certificateType: Int = 0
    private var handoverType: Int = 0
    /**
     * Holds the chosen option's display text, not its id, and stays null until the insurance
     * dialog is used.
     */
    private var insuranceType: String? = null
    /**
     * Built in loadAddressData during onCreate, so the label click normally finds it set.
     */
    private var addressPicker: OptionsPickerView<Any>? = null

    private var validityDialog: BottomMenuDialog? = null
    /**
     * Holds the hour count of the chosen option ("12", "24" or "72"); an empty or null value
     * blocks submission.
     */
    private var validityId: String? = null
    private var distanceDialog: BottomMenuDialog? = null
    private var distanceId: String? = null
    private var insuranceDialog: BottomMenuDialog? = null

    /**
     * An empty string means no place is chosen; the picker's clear button resets all four fields
     * to this state.
     */
    private var provinceId: String? = ""
    private var cityId: String? = ""
    private var provinceName: String? = ""
    private var cityName: String? = ""

    /**
     * 省份数据源
     */
    private var provinceList = ArrayList<AddressAllBean>()

    /**
     * 城市数据源
     */
    private var cityList = ArrayList<ArrayList<String>>()

    /**
     * 区域数据源
     */
    private var districtList = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * ARouter fills these fields from the launching extras during inject; this one reads the key
     * "id", and the others use their field names.
     */
    @Autowired(name = "id")
    @JvmField
    var carId: String = ""

    @Autowired
    @JvmField
    var carName = ""

    @Autowired
    @JvmField
    var carPrice = ""

    /**
     * Filled by initOptionData; each dialog's callback indexes back into the same list, so a
     * list's order must match its menu rows.
     */
    private val validityOptions = ArrayList<BottomMenuDataBean>()
    private val distanceOptions = ArrayList<BottomMenuDataBean>()
    private val insuranceOptions = ArrayList<BottomMenuDataBean>()

    /**
     * Its results flow is collected in onCreate, and submitQuote is called from the submit click.
     */
    private val viewModel = FindCarQuoteViewModel()

    /**
     * 省市选择弹窗
     */
    private fun initPickerViewHeight() {
        addressPicker = OptionsPickerBuilder(context,
            { options1, options2, _, _ ->
                //返回的分别是三个级别的选中位置
                provinceId = provinceList[options1].id
                provinceName = provinceList[options1].label
                cityId = (provinceList[options1].children[options2] as AddressAllBean.CityBean).id
                cityName = (provinceList[options1].children[options2] as AddressAllBean.CityBean).label
                // When the city name is empty, only the province is shown, e.g. "Zhejiang" instead
                // of "Zhejiang Hangzhou".
                binding.label.text = if (!TextUtils.isEmpty(cityName)) provinceName + " " + cityName else provinceName
            })
            .addOnCancelClickListener {
                provinceId = ""
                cityId = ""
                provinceName = ""
                cityName = ""
                binding.label.text = ""
            }
            .setCancelText("清空")
            .setSubmitColor(ContextCompat.getColor(context, R.color.them_color))
            .setCancelColor(ContextCompat.getColor(context, R.color.gray_text_color))
            .setTitleColor(ContextCompat.getColor(context, R.color.them_color))
            .isDialog(true)
            .build<Any>()
        // A two-level picker, so cityList[i] has to line up with provinceList[i] for the shown
        // names to match the ids read in the callback.
        addressPicker?.setPicker(provinceList, cityList)
    }

    /**
     * 加载省市区选择数据源
     */
    private fun loadAddressData() {
        provinceList = AddressService.getAddressList()
        cityList = AddressService.getCityNames()
        districtList = AddressService.getAreaNames()
        initPickerViewHeight()
    }

    private fun initOptionData() {
        validityOptions.add(BottomMenuDataBean("12小时", "12"))
        validityOptions.add(BottomMenuDataBean("1天", "24"))
        validityOptions.add(BottomMenuDataBean("3天", "72"))

        distanceOptions.add(BottomMenuDataBean("100公里", "100"))
        distanceOptions.add(BottomMenuDataBean("300公里", "300"))
        distanceOptions.add(BottomMenuDataBean("500公里", "500"))

        insuranceOptions.add(BottomMenuDataBean("不店保", "1"))
        insuranceOptions.add(BottomMenuDataBean("到店交强险", "2"))
        insuranceOptions.add(BottomMenuDataBean("到店商业险", "3"))
        insuranceOptions.add(BottomMenuDataBean("全部店保", "4"))
    }


    private fun initView() {
        binding.input2.filters = arrayOf(NumberInputFilter(1000))
        binding.input1.filters = arrayOf(NumberInputFilter(99999, 0))
        // Reads the routed carName and carPrice, which is why onCreate runs ARouter inject before
        // initView.
        binding.caption.text=carName
        binding.note.text=carPrice
    }

    private fun setListeners() {
        binding.titleBar.setOnLeftTextClickListener {
            finish()
        }

        binding.hint.setDebouncedClickListener({
            if (TextUtils.isEmpty(binding.input2.text.toString().trim())) {
                ToastUtils.showShort("请输入报价金额")
                return@setDebouncedClickListener
            }

            // For example, "1000" is rejected here, while "999.99" passes on to the later checks.
            if (binding.input2.text.toString().trim().toFloat() > 999.99) {
                ToastUtils.showShort("报价最多999.99万元")
                return@setDebouncedClickListener
            }

            if (TextUtils.isEmpty(binding.input1.text.toString().trim())) {
                ToastUtils.showShort("请输入订金")
                return@setDebouncedClickListener
            }

            if (TextUtils.isEmpty(validityId)) {
                ToastUtils.showShort("请选择报价有效期")
                return@setDebouncedClickListener
            }

            if (TextUtils.isEmpty(provinceId)) {
                ToastUtils.showShort("请选择车源所在地")
                return@setDebouncedClickListener
            }

            // Price is scaled by 1,000,000, so 12.5 becomes 12500000, and the 999.99 cap gives
            // 999990000, which still fits in an Int.
            var guidePrice: Int = (binding.input2.text.toString().trim().toBigDecimal() * 1000000.toBigDecimal()).toInt()
            // The deposit must be a whole number; for example, 500 becomes 50000.
            var deposit: Int = binding.input1.text.toString().trim().toInt() * 100
            var remark = binding.input3.text.toString().trim()

            viewModel.submitQuote(
                carId,
                provinceId,
                cityId,
                guidePrice,
                deposit,
                validityId,
                distanceId,
                insuranceType,
                invoiceType,
                shopInvoiceType,
                certificateType,
                handoverType,
                remark
            )
        })

        binding.group4.setOnCheckedChangeListener { _, checkId: Int ->
            findViewById<RadioButton>(checkId).also {
                // The match is on the button's visible text, so renaming that label in the layout
                // changes which value is sent.
                invoiceType = if (it.text == "只开普票") 1 else 2
            }
        }

        binding.group3.setOnCheckedChangeListener { _, checkId: Int ->
            findViewById<RadioButton>(checkId).also {
                shopInvoiceType = if (it.text == "店车店票") 1 else 2
            }
        }

        binding.group2.setOnCheckedChangeListener { _, checkId: Int ->
            findViewById<RadioButton>(checkId).also {
                certificateType = if (it.text == "票证随车") 1 else 2
            }
        }

        binding.group1.setOnCheckedChangeListener { _, checkId: Int ->
            findViewById<RadioButton>(checkId).also {
                handoverType = if (it.text == "本人到店") 1 else 2
            }
        }

        binding.text.setDebouncedClickListener({
            validityDialog?.show()
        })

        binding.label.setDebouncedClickListener({
            hiddenSoftInputmethod(binding.input2)
            if (null != addressPicker) {
                // Hides the keyboard first so the picker dialog is not covered by it.
                addressPicker!!.show()
            } else {
                ToastUtils.showShort("正在加载地址数据，请稍后")
            }
        })

        binding.subtitle.setDebouncedClickListener({
            distanceDialog?.show()
        })

        binding.heading.setDebouncedClickListener({
            insuranceDialog?.show()
        })
    }

    private fun setupDialogs() {
        // Each callback receives the row index, shows that row's text and switches the field to
        // the black text colour once a value is set.
        validityDialog = BottomMenuDialog(context, validityOptions) {
            binding.text.text = validityOptions[it].msg
            validityId = validityOptions[it].id
            binding.text.setTextColor(getColor(R.color.black_text_color))
        }

        distanceDialog = BottomMenuDialog(context, distanceOptions) {
            binding.subtitle.text = distanceOptions[it].msg
            distanceId = distanceOptions[it].id
            binding.subtitle.setTextColor(getColor(R.color.black_text_color))
        }

        insuranceDialog = BottomMenuDialog(context, insuranceOptions) {
            binding.heading.text = insuranceOptions[it].msg
            // Unlike the other two dialogs, this one stores the option's msg rather than its id.
            insuranceType = insuranceOptions[it].msg
            binding.heading.setTextColor(getColor(R.color.black_text_color))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // With EventBus, registering a class that has no @Subscribe method throws, and onEvent
        // below is this class's only such method.
        EventBus.getDefault().register(this)

        lifecycleScope.launch {
            // Each emission, not just the first, shows the success toast, posts the refresh event
            // and finishes the page.
            viewModel.results.collect {
                ToastUtils.showShort("报价成功")
                EventBus.getDefault().post(CarSelectResult("com.close_seek_car_success_refresh"))
                finish()
            }
        }

        // Listeners are attached before setupDialogs runs, so they use safe calls, but all of this
        // runs in onCreate before any click can arrive.
        setListeners()
        initView()
        loadAddressData()
        initOptionData()
        setupDialogs()
    }

    @Subscribe
    fun onEvent(str: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
