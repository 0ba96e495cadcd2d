/*
 * A screen for publishing a car source, or editing one when the intent carries a CarListBean under
 * "data". The user picks a car model on another screen, and the choice comes back as a
 * CarSelectResult EventBus event. The user also picks outer and inner colors, a province and city,
 * a source type and pictures, and types a store price and a remark. CarSourcePublishViewModel
 * loads colors and source types and uploads pictures, and its flows feed the pickers and the
 * shared pictures list. Submitting builds a CarSourceBean from the field state and the bound
 * views, then calls saveCarSource; the save result closes the screen.
 */
package com.torrivia.ui.carsource

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.click.setDebouncedClickListener as debouncedClick
import app.config.CarSelectResult
import app.databinding.SearchListBinding
import app.service.AddressService
import app.store.carsource.CarSourcePublishViewModel
import app.release.ui.ReleaseCarsAdapter
import app.util.DecimalUtil
import app.util.DensityUtil
import app.util.NumberInputFilter
import app.util.StatusBarUtils
import app.common.widget.SpaceItemDecoration
import app.common.widget.dialog.ColorPickerDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.AddressAllBean
import com.torrivia.entity.CarListBean
import com.torrivia.entity.PicBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.entity.carcolor.CarColorBean
import com.torrivia.entity.carcolor.ColorBean
import com.torrivia.entity.carsource.CarSourceBean
import com.torrivia.entity.carsource.CarSourceTypeBean
import com.luck.picture.lib.PictureSelector
import com.lxj.xpopup.impl.BottomListPopupView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter opens this activity by this path, and the generated injector fills carId from the "id"
 * extra.
 */
@Route(path = "/clue/release_car_source_activity")
class ReleaceCarSourceActivity : BaseAppCompatActivity(),
    ReleaseCarsAdapter.ReleaseCarsListener {

    private var binding: SearchListBinding? = null
    private var pictureAdapter: ReleaseCarsAdapter? = null
    private var selectedCar: SelectCarBean? = null
    private var outerColorPicker: ColorPickerDialog? = null
    private var innerColorPicker: ColorPickerDialog? = null
    private var carSourceTypePicker: BottomListPopupView? = null
    private var carSourceType: String? = null
    /**
     * Guide price of the selected car as an Int, copied from selectedCar.price each time a car is
     * set, and sent unchanged on submit.
     */
    private var price: Int = 0
    private var cityPicker: OptionsPickerView<Any>? = null
    /**
     * The same list instance is given to ReleaseCarsAdapter, so pictures added here appear once
     * the adapter is notified.
     */
    private val pictures = arrayListOf<PicBean>()
    private val viewModel = CarSourcePublishViewModel()

    private val outerColors = arrayListOf<CarColorBean>()
    private val innerColors = arrayListOf<CarColorBean>()
    /**
     * The four address fields start as empty strings, and clearing the picker sets them back to
     * empty strings rather than null.
     */
    private var province: String? = ""
    private var city: String? = ""
    private var provinceId: String? = ""
    private var cityId: String? = ""

    private var addressList = arrayListOf<AddressAllBean>()
    /**
     * Second-level labels, one inner list per entry of addressList in the same order; they are the
     * picker's second column.
     */
    private var cityLabels: ArrayList<ArrayList<String>> = arrayListOf()
    private var districtLabels: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf()

    /**
     * Injected from the "id" extra by ARouter, then overwritten by loadIntentData when a
     * CarListBean is passed; it is sent as the record id on submit.
     */
    @JvmField
    @Autowired
    var carId: String = ""


    /**
     * setPicker receives the list objects current at call time, so this must run after
     * loadAddressData assigns addressList and cityLabels. The picker's cancel button is set up to
     * clear the chosen address.
     */
    private fun initCityPicker() {
        cityPicker =
            OptionsPickerBuilder(context) { options1, options2, options3, v ->
                onAddressSelected(options1, options2, options3, v)
            }.addOnCancelClickListener { v -> onAddressCleared(v) }
                .setCancelText("清空")
                .setSubmitColor(ContextCompat.getColor(context, R.color.textHint2))
                .setCancelColor(ContextCompat.getColor(context, R.color.textBlue))
                .setTitleColor(ContextCompat.getColor(context, R.color.textHint2))
                .isDialog(true)
                .build()
        cityPicker?.setPicker(addressList, cityLabels)
    }

    /**
     * options1 indexes addressList and options2 its children. options3 is never read because only
     * two levels are supplied. When the city label is empty, only the province is shown.
     */
    private fun onAddressSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        provinceId = addressList[options1].id
        province = addressList[options1].label
        // options2 indexes the chosen province's children, so that province needs at least one
        // child for this lookup to succeed.
        cityId = addressList.get(options1).children.get(options2).id
        city = addressList.get(options1).children.get(options2).label
        binding?.labelTwo?.text =
            if (TextUtils.isEmpty(city)) province else "$province $city"
    }

    /**
     * Resets the province and city names and ids and the label together, so submit sends empty
     * strings.
     */
    private fun onAddressCleared(v: View?) {
        provinceId = ""
        cityId = ""
        province = ""
        city = ""
        binding?.labelTwo?.text = ""
    }


    /**
     * Prefills every field for editing. The extra must be a CarListBean, because it is cast
     * without a check.
     */
    private fun loadIntentData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            val carListBean = serializableExtra as CarListBean
            carId = carListBean.id
            selectedCar = SelectCarBean(
                carListBean.brandId,
                carListBean.brandName,
                carListBean.seriesId,
                carListBean.seriesName,
                carListBean.modelId,
                carListBean.modelName,
                carListBean.guidePrice.toFloat(),
            )

            binding?.labelThree?.text = carListBean.carInnerColor
            binding?.labelFive?.text = carListBean.carOuterColor

            cityId = carListBean.cityId
            city = carListBean.city
            province = carListBean.province
            provinceId = carListBean.provinceId
            val storePrice = carListBean.storePrice
            binding?.labelTwo?.text = "${carListBean.province} ${carListBean.city}"
            // Stored prices are scaled by 1,000,000, so a storePrice of 25500000 is shown as 25.5;
            // onSubmitClick multiplies the typed value back.
            binding?.searchInput?.setText("" + DecimalUtil.format((storePrice.toDouble() / 1000000)))
            val carSourcePictures = carListBean.carSourcePictures
            // The comma-separated path string is split into PicBeans with empty names. It is the
            // same format onSubmitClick builds. Empty entries, such as from an empty string, are
            // skipped.
            for (picture in carSourcePictures.split(",").filter { it.isNotEmpty() }) {
                pictures.add(PicBean("", picture))
            }
            carSourceType = carListBean.carSourceType

            binding?.labelSix?.text = carListBean.carSourceTypeName
            price = selectedCar?.price?.toInt() ?: 0
            binding?.labelFour?.text =
                selectedCar?.brandName?.plus(" ")?.plus(selectedCar?.seriesName)?.plus(" ")?.plus(selectedCar?.modelName)
            price = selectedCar?.price?.toInt() ?: 0
            // The label shows the guide price divided by 1,000,000; a price of 150000000 shows as
            // 150.0 followed by the unit.
            SpanUtils.with(binding?.titleText).append("厂商指导价：")
                .append("${selectedCar?.price?.div(1000000)}万").setForegroundColor(getColor(R.color.textRed))
                .create()
            binding?.filterInput?.setText(carListBean.remark)

        }
    }

    private fun loadAddressData() {
        addressList = AddressService.addressList
        cityLabels = AddressService.cityNames
        districtLabels = AddressService.areaNames
        initCityPicker()
    }

    /**
     * Shows pictures four per row with 5dp spacing between items.
     */
    private fun initPictureList() {
        pictureAdapter = ReleaseCarsAdapter(context, pictures, this)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        binding?.recyclerView?.addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(context, 5f)))
        binding?.recyclerView?.adapter = pictureAdapter
    }

    /**
     * The picker asks only for the remaining slots; with 13 pictures, selectPic gets 7. Request
     * code 188 is the one onActivityResult handles.
     */
    override fun onAddClicked() {
        // at most 20 pictures in total
        if (pictures.size < 20) {
            selectPic(188, 20 - pictures.size)
        }
    }

    override fun onDeleteClicked(position: Int) {

    }

    /**
     * labelOne acts as the submit button. Each label uses a debounced listener, so fast repeated
     * taps do not open two pickers or send two saves.
     */
    private fun bindClickListeners() {
        binding?.titleBar?.setOnLeftTextClickListener { view -> onBackClick(view) }
        binding?.labelFive?.debouncedClick({ v -> onOuterColorClick(v) })
        binding?.labelThree?.debouncedClick({ v -> onInnerColorClick(v) })
        binding?.labelTwo?.debouncedClick({ v -> onCityClick(v) })
        binding?.labelFour?.debouncedClick({ v -> onSelectCarClick(v) })
        binding?.labelSix?.debouncedClick({ v -> onCarSourceTypeClick(v) })
        binding?.labelOne?.debouncedClick({ v -> onSubmitClick(v) })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onOuterColorClick(view: View) {
        // The keyboard of the price field is hidden first so that it does not stay over the picker
        // that opens.
        hiddenSoftInputmethod(binding?.searchInput)
        outerColorPicker?.show()
    }

    private fun onInnerColorClick(view: View) {
        hiddenSoftInputmethod(binding?.searchInput)
        innerColorPicker?.show()
    }

    private fun onCityClick(view: View) {
        hiddenSoftInputmethod(binding?.searchInput)
        cityPicker?.show()
    }

    /**
     * The chosen model is not returned as an activity result; it arrives through onMessageEvent.
     */
    private fun onSelectCarClick(view: View) {
        hiddenSoftInputmethod(binding?.searchInput)
        ARouter.getInstance().build("/select/car/select_car_activity").navigation()
    }

    /**
     * The picker is null until carTypesFlow has delivered the types, so a tap before then does
     * nothing.
     */
    private fun onCarSourceTypeClick(view: View) {
        hiddenSoftInputmethod(binding?.searchInput)
        carSourceTypePicker?.show()
    }

    /**
     * Only the price is checked before saving; car, colors, address and source type may still be
     * null or empty.
     */
    private fun onSubmitClick(view: View) {
        hiddenSoftInputmethod(binding?.searchInput)
        var images = ""
        // Picture paths are joined with commas, in list order, into one string; paths "a" and "b"
        // give "a,b". No pictures give "".
        for (picture in pictures) {
            if (TextUtils.isEmpty(images)) {
                images = picture.path
            } else {
                images = "$images,${picture.path}"
            }
        }
        // "-1" stands in when the binding or the text is null, so a missing view and an empty
        // field both show the same prompt.
        val priceStr = binding?.searchInput?.text?.toString() ?: "-1"
        if ("-1" == priceStr || TextUtils.isEmpty(priceStr)) {
            ToastUtils.showShort("请输入门店价格")
            return
        }
        // The typed value is scaled by 1,000,000, and toInt drops any remaining fraction; "25.5"
        // becomes 25500000.
        val priceValue = priceStr.toBigDecimal()
        // the entered price is sent multiplied by 1,000,000
        val carSourceBean = CarSourceBean(
            selectedCar?.brandId,
            selectedCar?.brandName,
            binding?.labelThree?.text?.toString()?.trim(),
            binding?.labelFive?.text?.toString()?.trim(),
            images,
            "",
            carSourceType,
            city,
            cityId,
            price,
            carId,
            selectedCar?.modelId,
            selectedCar?.modelName,
            province,
            provinceId,
            binding?.filterInput?.text?.toString()?.trim(),
            selectedCar?.seriesId,
            selectedCar?.seriesName,
            (priceValue * 1000000.toBigDecimal()).toInt()
        )
        // The outcome comes back through saveResultFlow, which is collected in onCreate.
        viewModel.saveCarSource(carSourceBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so loadIntentData can still replace carId afterwards.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setStatusBar(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        observeViewModel(viewModel)
        // Registered here and unregistered in onDestroy, so car selections made on the other
        // screen reach onMessageEvent while this screen exists.
        EventBus.getDefault().register(this)
        // All four collectors are launched before the loads at the end of onCreate start.
        lifecycleScope.launch {
            viewModel.picturesFlow.collect {
                // Uploaded pictures are appended after any pictures already in the list, then the
                // grid is redrawn.
                pictures.addAll(it)
                notifyPicturesChanged()
            }
        }
        lifecycleScope.launch {
            viewModel.colorFlow.collect {
                initColorPickers(it)
            }
        }
        lifecycleScope.launch {
            viewModel.carTypesFlow.collect {
                showCarSourceTypePicker(it)
            }
        }
        lifecycleScope.launch {
            viewModel.saveResultFlow.collect {
                ToastUtils.showShort("发布成功")
                // Posts a refresh message for other subscribers before closing. This activity also
                // receives it and ignores it, because its message is not the select-car one.
                EventBus.getDefault().post(CarSelectResult("com.refresh_event_detail"))
                finish()
            }
        }
        binding?.searchInput?.filters = arrayOf<InputFilter>(
            NumberInputFilter(10000000)
        )
        // The adapter and its list are bound before loadIntentData adds the stored pictures to the
        // same list.
        initPictureList()
        bindClickListeners()
        viewModel.loadCarColors()
        viewModel.loadCarTypes()
        // Address data must be loaded before loadIntentData runs. loadIntentData comes last
        // because it overwrites the fields set up above.
        loadAddressData()
        loadIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(result: CarSelectResult) {
        // Only the select-car message is handled, and every other CarSelectResult is ignored. The
        // handler updates the model label, the price and the guide-price text, as loadIntentData
        // does.
        if ("com.select_car_model" == result.message) {
            selectedCar = result.selectedCar
            binding?.labelFour?.text =
                selectedCar?.brandName?.plus(" ")?.plus(selectedCar?.seriesName)?.plus(" ")?.plus(selectedCar?.modelName)
            price = selectedCar?.price?.toInt() ?: 0
            SpanUtils.with(binding?.titleText).append("厂商指导价：")
                .append("${selectedCar?.price?.div(1000000)}万").setForegroundColor(getColor(R.color.textRed))
                .create()
        }
    }

    private fun notifyPicturesChanged() {
        pictureAdapter?.notifyDataSetChanged()
    }

    /**
     * Labels keep the order of the list, so the position the popup reports indexes straight back
     * into list.
     */
    private fun showCarSourceTypePicker(list: List<CarSourceTypeBean>) {
        val types = Array(list.size) { i ->
            list[i].label
        }
        carSourceTypePicker = XPopup.Builder(this)
            .asBottomList("请选择", types) { position, tag -> onCarSourceTypeSelected(list, position, tag) }
    }

    /**
     * The value is kept for submit, and the label text the popup passes is only displayed.
     */
    private fun onCarSourceTypeSelected(list: List<CarSourceTypeBean>, position: Int, tag: String) {
        carSourceType = list[position].value
        binding?.labelSix?.text = tag
    }

    /**
     * The bean and both of its color lists must be non-null, because the !! operators throw
     * otherwise. The colors are appended to lists that both dialogs keep.
     */
    private fun initColorPickers(bean: ColorBean?) {
        outerColors.addAll((bean)?.carOuterColor!!)
        innerColors.addAll(bean?.carInnerColor!!)
        outerColorPicker = ColorPickerDialog(
            context, outerColors
        ) { colors -> onOuterColorsSelected(colors) }
        innerColorPicker = ColorPickerDialog(
            context, innerColors
        ) { colors -> onInnerColorsSelected(colors) }
    }

    /**
     * Labels are joined with commas in selection order, so "A" and "B" become "A,B"; an empty
     * selection clears the label.
     */
    private fun onInnerColorsSelected(colors: List<CarColorBean>) {
        var carColors = ""
        for (color in colors) {
            carColors = if (TextUtils.isEmpty(carColors)) {
                color.label
            } else {
                "$carColors,${color.label}"
            }
        }
        binding?.labelThree?.text = carColors
    }

    private fun onOuterColorsSelected(colors: List<CarColorBean>) {
        var carColors = ""
        for (color in colors) {
            carColors = if (TextUtils.isEmpty(carColors)) {
                color.label
            } else {
                "$carColors,${color.label}"
            }
        }
        binding?.labelFive?.text = carColors
    }

    /**
     * Only request 188 with RESULT_OK is handled. From API 29 the androidQToPath is used; below
     * that, the compressed path is preferred and the original path is used when none exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val paths = ArrayList<PicBean>()
                    for (media in selectList) {
                        val picBean = PicBean()
                        picBean.name = media.fileName
                        picBean.path = if (Build.VERSION.SDK_INT >= 29) {
                            media.androidQToPath
                        } else {
                            if (TextUtils.isEmpty(media.compressPath)) media.path else media.compressPath
                        }
                        paths.add(picBean)
                    }

                    // The new pictures are not added here; they reach the list through
                    // picturesFlow once uploaded.
                    viewModel.uploadPictures(paths)
                }
            }
        }
    }
}
