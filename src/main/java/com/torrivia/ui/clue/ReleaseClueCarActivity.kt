/*
 * Collects a find-car request form and submits it through ReleaseFindCarViewModel. A chosen car
 * model arrives as an EventBus CarSelectResult, and its modelId drives the loading of exterior and
 * interior colour lists; each emitted list rebuilds its bottom menu. Region comes from a
 * province/city picker fed by AddressService lists, and validity comes from a three-option list.
 * The submit click packs the current field values into a ReleaseFindCarBean. A non-empty findCarId
 * emitted back either opens PayActivity or shows a toast, then closes the screen and broadcasts a
 * refresh message.
 */
package com.torrivia.ui.clue

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.clue.carfind.ReleaseFindCarViewModel
import app.config.CarSelectResult
import app.databinding.ListFormBinding
import app.dialog.BottomMenuDialog
import app.click.ViewClicks
import app.service.AddressService
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.AddressAllBean
import com.torrivia.entity.BottomMenuDataBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.entity.seekcar.ReleaseFindCarBean
import com.torrivia.pay.PayActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/clue/release_clue_car_activity")
class ReleaseClueCarActivity : BaseAppCompatActivity() {

    /**
     * Set in onCreate, and every access goes through ?. so a click or collector running without it
     * does nothing.
     */
    private var binding: ListFormBinding? = null
    /**
     * Written only by onMessageEvent; submitFindCar reads brandId, seriesId and modelId from it,
     * so submitting before a model is picked sends nulls for those.
     */
    private var selectedCar: SelectCarBean? = null
    private var selectedColor: String? = null
    private var selectedInteriorColor: String? = null
    /**
     * Starts as "1", matching the first validity option, until the user picks another.
     */
    private var validity: String = "1"

    /**
     * Both dialogs stay null until the first colour emission, so tapping their labels earlier
     * shows nothing.
     */
    private var colorDialog: BottomMenuDialog? = null
    private var interiorDialog: BottomMenuDialog? = null
    private var pickerView: OptionsPickerView<Any>? = null

    /**
     * The id and name pairs are filled together by the picker callback and reset to "" by
     * clearCity.
     */
    private var provinceName: String? = ""
    private var provinceId: String? = ""
    private var cityName: String? = ""
    private var cityId: String? = ""
    /**
     * The picker lists run in parallel: cityNames[i] holds the city labels of addressList[i]. Only
     * the first two levels are handed to setPicker.
     */
    private var addressList: ArrayList<AddressAllBean> = ArrayList()
    private var cityNames: ArrayList<ArrayList<String>> = ArrayList()
    private var areaNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    private val viewModel = ReleaseFindCarViewModel()
    private val colorItems = ArrayList<BottomMenuDataBean>()
    private val interiorItems = ArrayList<BottomMenuDataBean>()
    private val defaultColors = ArrayList<BottomMenuDataBean>()
    private val defaultInteriorColors = ArrayList<BottomMenuDataBean>()
    /**
     * Display labels only; showValidityDialog maps index 0, 1 and 2 to "1", "3" and "7".
     */
    private val validityOptions = arrayOf("1天", "3天", "7天")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = ListFormBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The collectors run in lifecycleScope and stop when the activity is destroyed; each
        // emission replaces the matching dialog.
        lifecycleScope.launch {
            viewModel.interiorColors.collect { colors -> setupInteriorMenu(colors) }
        }
        lifecycleScope.launch {
            viewModel.modelColors.collect { colors -> setupColorMenu(colors) }
        }
        lifecycleScope.launch {
            viewModel.findCarId.collect { carId ->
                if (!TextUtils.isEmpty(carId)) {
                    val checked = binding?.checkBox?.isChecked == true
                    if (checked) {
                        val intent = Intent(context, PayActivity::class.java)
                        // The price is a fixed Long of 10000 whatever the form holds, and the new
                        // id becomes productId.
                        intent.putExtra("price", 10000L)
                        intent.putExtra("productId", carId)
                        context.startActivity(intent)
                    } else {
                        ToastUtils.showShort("发布成功")
                    }
                    // The screen finishes on both success paths, and the refresh message is posted
                    // so other subscribers can reload.
                    finish()
                    EventBus.getDefault().post(CarSelectResult("com.close_seek_car_success_refresh"))
                } else {
                    ToastUtils.showShort("发布失败")
                }
            }
        }
        // The selected model only reaches this screen through onMessageEvent, so registration must
        // be in place before the selection screen is opened; onDestroy undoes it.
        EventBus.getDefault().register(this)
        setupClicks()
        initColorDefaults()
        observeViewModel(viewModel)
        loadAddressData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // Only the model-selection message is handled. The label shows brand, series and model
        // joined by spaces, and is cleared when brandName is null. Without a modelId the earlier
        // colour menus stay as they are.
        if (event.message == "com.select_car_model") {
            selectedCar = event.selectedCar
            val name = if (selectedCar != null && selectedCar!!.brandName != null)
                "${selectedCar!!.brandName} ${selectedCar!!.seriesName} ${selectedCar!!.modelName}" else null
            binding?.labelEight?.text = name
            val modelId = selectedCar?.modelId
            if (modelId != null) {
                viewModel.loadInteriorColors(modelId)
                viewModel.loadModelColors(modelId)
            }
        }
    }

    /**
     * These are the fallback entries: eight exterior and four interior. Calling this a second time
     * would duplicate them.
     */
    private fun initColorDefaults() {
        defaultColors.add(BottomMenuDataBean("红色"))
        defaultColors.add(BottomMenuDataBean("黑色"))
        defaultColors.add(BottomMenuDataBean("白色"))
        defaultColors.add(BottomMenuDataBean("棕色"))
        defaultColors.add(BottomMenuDataBean("灰色"))
        defaultColors.add(BottomMenuDataBean("绿色"))
        defaultColors.add(BottomMenuDataBean("蓝色"))
        defaultColors.add(BottomMenuDataBean("银色"))
        defaultInteriorColors.add(BottomMenuDataBean("红色"))
        defaultInteriorColors.add(BottomMenuDataBean("黑色"))
        defaultInteriorColors.add(BottomMenuDataBean("棕色"))
        defaultInteriorColors.add(BottomMenuDataBean("米色"))
    }

    /**
     * The picker is built straight away from whatever AddressService holds at this moment.
     */
    private fun loadAddressData() {
        addressList = AddressService.addressList
        cityNames = AddressService.cityNames
        areaNames = AddressService.areaNames
        setupCityPicker()
    }

    private fun setupCityPicker() {
        pickerView = OptionsPickerBuilder(context) { options1, options2, _, _ ->
            provinceId = addressList[options1].id
            provinceName = addressList[options1].label
            // The second-level entry is cast to CityBean. With province "P" and city "C" the label
            // reads "P C"; an empty city name shows "P" alone.
            cityId = (addressList[options1].children[options2] as AddressAllBean.CityBean).id
            cityName = (addressList[options1].children[options2] as AddressAllBean.CityBean).label
            binding?.labelFive?.text = if (TextUtils.isEmpty(cityName)) provinceName else "$provinceName $cityName"
        }.addOnCancelClickListener { clearCity() }.setCancelText("清空").setSubmitColor(ContextCompat.getColor(context, R.color.black)).setCancelColor(ContextCompat.getColor(context, R.color.color_57e6d6)).setTitleColor(ContextCompat.getColor(context, R.color.black)).isDialog(true).build()
        pickerView?.setPicker(addressList, cityNames)
    }

    private fun clearCity() {
        // Fields reset to "" rather than null, so a later submit sends empty ids.
        provinceId = ""; cityId = ""; provinceName = ""; cityName = ""; binding?.labelFive?.text = ""
    }

    private fun showValidityDialog() {
        XPopup.Builder(this).asBottomList("请选择有效期", validityOptions) { position, text ->
            // validity in days, chosen by the option's index
            validity = when (position) { 0 -> "1"; 1 -> "3"; else -> "7" }
            binding?.labelSix?.text = text
        }.show()
    }

    private fun setupClicks() {
        binding?.titleBar?.setOnLeftTextClickListener { finish() }
        bindClick(binding?.labelNine) { colorDialog?.show() }
        bindClick(binding?.labelSeven) { interiorDialog?.show() }
        bindClick(binding?.labelFive) { pickerView?.show() }
        bindClick(binding?.labelSix) { showValidityDialog() }
        // The model pick comes back through onMessageEvent, not through an activity result.
        bindClick(binding?.labelEight) { ARouter.getInstance().build("/select/car/select_car_activity").navigation() }
        bindClick(binding?.labelFour) { submitFindCar() }
        // Quick phrases are appended to the free-text field; only the third one places the cursor
        // at the trimmed length.
        binding?.labelOne?.setOnClickListener { appendToInput("分期付", false) }
        binding?.labelTwo?.setOnClickListener { appendToInput("需高开", false) }
        binding?.labelThree?.setOnClickListener { appendToInput("3天提车", true) }
    }

    /**
     * Applies a debounced listener and skips a null view.
     */
    private fun bindClick(view: android.widget.TextView?, action: () -> Unit) {
        view?.let { ViewClicks.setDebouncedClickListener(it, View.OnClickListener { action() }) }
    }

    private fun appendToInput(suffix: String, trim: Boolean) {
        val et = binding?.inputField ?: return
        val text = (et.text?.toString() ?: "") + suffix
        et.setText(text)
        // the cursor position is taken from the field's content after the update
        val current = et.text?.toString() ?: ""
        // With trim, "  ab" plus "xyz" gives "  abxyz" of length 7, trimmed length 5, so the
        // cursor sits at 5, before the last two characters.
        et.setSelection(if (trim) current.trim().length else current.length)
    }

    /**
     * Colours are read from the label text, not from selectedColor or selectedInteriorColor. The
     * checkbox value is sent here and read again when the id comes back. The arguments are
     * positional, so their order must match the ReleaseFindCarBean constructor.
     */
    private fun submitFindCar() {
        viewModel.checkFindCar(
            ReleaseFindCarBean(
                selectedCar?.brandId,
                binding?.labelSeven?.text?.toString(),
                binding?.labelNine?.text?.toString(),
                cityId,
                validity,
                selectedCar?.modelId,
                provinceId,
                binding?.inputField?.text?.toString()?.trim(),
                selectedCar?.seriesId,
                binding?.checkBox?.isChecked == true
            )
        )
    }

    /**
     * The list is rebuilt in place, and the dialog reads colorItems by position at click time. A
     * null or empty list falls back to defaultColors.
     */
    private fun setupColorMenu(colors: List<String>?) {
        colorItems.clear()
        if (colors != null && colors.isNotEmpty()) {
            colors.forEach { colorItems.add(BottomMenuDataBean(it)) }
        } else {
            colorItems.addAll(defaultColors)
        }
        colorDialog = BottomMenuDialog(context, colorItems) { position ->
            binding?.labelNine?.text = colorItems[position].msg
            selectedColor = colorItems[position].msg
        }
    }

    /**
     * Mirrors setupColorMenu for interior colours, with the four defaultInteriorColors entries as
     * the fallback.
     */
    private fun setupInteriorMenu(colors: List<String>?) {
        interiorItems.clear()
        if (colors != null && colors.isNotEmpty()) {
            colors.forEach { interiorItems.add(BottomMenuDataBean(it)) }
        } else {
            interiorItems.addAll(defaultInteriorColors)
        }
        interiorDialog = BottomMenuDialog(context, interiorItems) { position ->
            binding?.labelSeven?.text = interiorItems[position].msg
            selectedInteriorColor = interiorItems[position].msg
        }
    }
}
