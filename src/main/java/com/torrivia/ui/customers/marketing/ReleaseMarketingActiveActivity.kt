/*
 * Screen for publishing a marketing activity: the user enters a name, a car picked on a separate
 * screen, a province and city, a date range, pictures or one video, a description and, for type 2,
 * a target lead count, then submits. Input lives partly in the view binding and partly in activity
 * fields (timestamps, selected car, region ids, media list). onSubmitClick checks them in a fixed
 * order and packs them into a ReleaseMarketingBean, which goes to the view model as JSON. The view
 * model is driven only by sendEvent intents (price estimate, media upload, submit), and its state
 * comes back through observeViewModel. The car choice arrives over EventBus, so registration in
 * onCreate and unregistration in onDestroy must stay paired.
 */
package com.torrivia.ui.customers.marketing

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import app.service.AddressService
import app.click.setDebouncedClickListener
import com.torrivia.databinding.ActivityReleaseMarketingBinding
import com.torrivia.entity.AddressAllBean
import com.torrivia.entity.PicBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.entity.customers.ReleaseMarketingBean
import app.config.CarSelectResult
import app.clue.market.LoadState as PageStatus
import app.clue.market.collectProperty
import release.cars.ReleaseIntent
import release.cars.ReleaseMarketingState
import release.cars.ReleasePicAdapter
import app.util.DensityUtil
import app.util.NumberInputFilter
import app.util.StatusBarUtils
import app.util.DateFormatter.twoDigit
import app.common.widget.SpaceItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.sheet.dialog.view.ActionSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Route(path = "/clue/release_market_active_activity")
@AndroidEntryPoint
class ReleaseMarketingActiveActivity : Hilt_ReleaseMarketingActiveActivity(), ReleasePicAdapter.PicAdapterListener {

    /**
     * Assigned in onCreate before any other init method runs; every handler reads the views
     * through it, so none may run earlier.
     */
    private lateinit var binding: ActivityReleaseMarketingBinding

    /**
     * State from this view model is collected in observeViewModel; input reaches it only through
     * sendEvent calls.
     */
    private val viewModel: ReleaseMarketingViewModel by viewModels()
    /**
     * Shares the pictures list as its backing data, so changes to pictures only show after a
     * notify call on this adapter.
     */
    private var picAdapter: ReleasePicAdapter? = null

    /**
     * Both pickers are built in onCreate and stay null until then, hence the safe calls in the
     * click handlers.
     */
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null

    /**
     * Epoch milliseconds of the chosen dates; 0 means not chosen yet, and the pick handlers and
     * onEndTimeClick test for that.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Set only by onMessageEvent; stays null until a car is chosen, and submit then sends null
     * brand, series and model fields.
     */
    private var selectedCar: SelectCarBean? = null
    
    // 存储图片类的
    private val pictures = arrayListOf<PicBean>()
    
    //存储视频路径
    private var videoPath = ""
    
    //视频还是照片
    private var mediaType = 1
    /**
     * Created at field init, so before the first pick it holds the time the screen opened;
     * initEndTimePicker uses it as the lower bound and initial date of the end picker.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()

    /**
     * 1 or 2, chosen by setActivityType; only type 2 requires the target lead count on submit.
     */
    private var activityType = 1

    /**
     * Empty until the city picker confirms a choice, and reset to empty by its clear button.
     */
    private var provinceName: String? = ""
    private var cityName: String? = ""
    private var provinceId: String? = ""
    private var cityId: String? = ""
    /**
     * Province list used by the city picker; options1Items[i] lines up with options2Items[i] as
     * the city names of that province.
     */
    private var options1Items: ArrayList<AddressAllBean> = arrayListOf()
    private var options2Items: ArrayList<ArrayList<String>> = arrayListOf()
    private var options3Items = arrayListOf<ArrayList<ArrayList<String>>>()
    private var pvOptions: OptionsPickerView<Any>? = null

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The region picker is built in initAddressData, so this only shows it; the keyboard is hidden
     * first so it does not cover the dialog.
     */
    private fun onCityClick(view: View) {
        hideSoftInput()
        pvOptions?.show()
    }

    /**
     * Opens the car selection screen; the choice comes back only through onMessageEvent, not as an
     * activity result.
     */
    private fun onModelClick(view: View) {
        hideSoftInput()
        ARouter.getInstance()
            .build("/select/car/select_car_activity")
            .navigation()

    }

    private fun onStartTimeClick(view: View) {
        hiddenSoftInputmethod(binding.activityNameEt)
        startTimePicker?.show()
    }

    /**
     * The end date is compared with startTime in onEndTimePicked, so a start date must be set
     * first.
     */
    private fun onEndTimeClick(view: View) {
        hiddenSoftInputmethod(binding.activityNameEt)
        if (startTime == 0L) {
            ToastUtils.showShort("请先选择开始时间")
            return
        }
        endTimePicker?.show()
    }

    private fun onActivityTypeOneClick(view: View) {
        setActivityType(1)
    }

    private fun onActivityTypeTwoClick(view: View) {
        setActivityType(2)
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast, so at most one
     * message shows per tap.
     */
    private fun onSubmitClick(view: View) {
        if (TextUtils.isEmpty(binding.activityNameEt.text.toString().trim())) {
            ToastUtils.showShort("请输入活动名称")
            return
        }
        if (TextUtils.isEmpty(binding.rlCarTvCarModel.text.toString().trim())) {
            ToastUtils.showShort("请选择品牌车系")
            return
        }
        // Only type 2 shows the target count input, so only that type requires it.
        if (activityType == 2) {
            if (TextUtils.isEmpty(binding.targetNumEt.text.toString().trim())) {
                ToastUtils.showShort("请输入目标线索数量")
                return
            }
        }
        if (TextUtils.isEmpty(binding.rlCarTvCarCity.text.toString().trim())) {
            ToastUtils.showShort("请选择投放区域")
            return
        }
        if (TextUtils.isEmpty(binding.startTimeTv.text.toString().trim())
            || TextUtils.isEmpty(binding.endTimeTv.text.toString().trim())) {
            ToastUtils.showShort("请选择活动时间")
            return
        }
        if (pictures.isEmpty()) {
            ToastUtils.showShort("请上传宣传图片")
            return
        }
        if (TextUtils.isEmpty(binding.activityDescEt.text.toString().trim())) {
            ToastUtils.showShort("请填写活动说明")
            return
        }

        // Joins the media paths with commas, for example paths a and b give "a,b", and a single
        // item gives its path alone.
        var picurl = ""
        pictures.forEach {
            if (TextUtils.isEmpty(picurl)) {
                picurl = it.path
            } else {
                picurl += "," + it.path
            }
        }
        // Arguments are positional, so their order must match the ReleaseMarketingBean constructor
        // exactly; the Chinese comments label each one.
        val bean: ReleaseMarketingBean = ReleaseMarketingBean(
        //开始时间
            startTime,
        //品牌ID
            selectedCar?.brandId,
        //品牌名称
            selectedCar?.brandName,
        //城市名称
        cityName,
        //城市id
        cityId,
        //图片或视频地址
        picurl,
        mediaType,
        //结束时间
        endTime,
        null,
        //车型id
        selectedCar?.modelId,
            //车型名字
            selectedCar?.modelName,
            //活动名称
            binding.activityNameEt.text.toString().trim(),
            //投放金额
            Math.round(binding.markingPrice.text.subSequence(7, binding.markingPrice.text.length - 1).toString().toDouble() * 100).toInt(),
            //省份名称
            provinceName,
            //省份id
            provinceId,
            //活动说明
            binding.activityDescEt.text.toString().trim(),
            //车系id
            selectedCar?.seriesId,
            //车系名称
            selectedCar?.seriesName,
            //目标线索数量
           binding.targetNumEt.text.toString(),
            //类型
            activityType
        )

        // The bean is serialized here, so the view model receives a JSON string rather than the
        // object.
        viewModel.sendEvent(ReleaseIntent.SubmitData(GsonUtils.toJson(bean)))
    }

    private fun onStartTimePickerLayout(view: View) {
    }

    /**
     * Rejects a start after the chosen end; the label and startTime stay unchanged on rejection.
     */
    private fun onStartTimePicked(date: Date, v: View) {
        if (endTime != 0L && date.time > endTime) {
            ToastUtils.showShort("开始时间须早于结束时间")
            return
        }
        startCalendar.time = date
        val year = startCalendar.get(Calendar.YEAR)
        val month = startCalendar.get(Calendar.MONTH)
        val day = startCalendar.get(Calendar.DATE)
        // Calendar.MONTH counts from zero, hence the +1; a date in March gives month 2 and shows
        // as 03.
        binding.startTimeTv.text = "$year/${twoDigit(month + 1)}/${twoDigit(day)}"
        startTime = date.time
    }

    private fun onEndTimePickerLayout(view: View) {
    }

    /**
     * Uses <= so the end must fall strictly after the start; picking the same instant as the start
     * is rejected.
     */
    private fun onEndTimePicked(date: Date, v: View) {
        if (startTime != 0L && date.time <= startTime) {
            ToastUtils.showShort("结束时间须晚于开始时间")
            return
        }
        endCalendar.time = date
        val year = endCalendar.get(Calendar.YEAR)
        val month = endCalendar.get(Calendar.MONTH)
        val day = endCalendar.get(Calendar.DATE)
        binding.endTimeTv.text = "$year/${twoDigit(month + 1)}/${twoDigit(day)}"
        endTime = date.time
    }

    override fun onDeleteClick(position: Int) { }

    /**
     * With pictures already in the grid it skips the sheet and goes straight to picking more
     * pictures; otherwise it asks for picture or video.
     */
    override fun onAddClick() {
        if (mediaType == 1 && (picAdapter?.data?.size ?: 0) > 0) {
            mediaType = 1
            picAdapter?.maxCount = 9
            if (pictures.size < 9) {
                // Request code 188 is matched in onActivityResult; the count left is 9 minus what
                // is held, for example 3 pictures allow 6 more.
                selectPic(188, if (pictures.size < 9) { 9 - pictures.size } else { 9 })
            } else {
                ToastUtils.showShort("最多只能选择一个9张图片")
            }
        } else {
            ActionSheetDialog(this)
                .setItems("请选择图片或视频", arrayOf("选择图片", "选择视频")) { position, item ->
                    when (position) {
                        0 -> {
                            // Choosing pictures switches mediaType to 1, the value later sent with
                            // submit, and lets the grid hold 9 items.
                            mediaType = 1
                            picAdapter?.maxCount = 9
                            if (pictures.size < 9) {
                                selectPic(188, if (pictures.size < 9) { 9 - pictures.size } else { 9 })
                            } else {
                                ToastUtils.showShort("最多只能选择一个9张图片")
                            }
                        }
                        1 -> {
                            // Choosing video sets mediaType 2 and caps the grid at one item;
                            // request code 166 is matched in onActivityResult.
                            mediaType = 2
                            picAdapter?.maxCount = 1
                            if (TextUtils.isEmpty(videoPath)) {
                                selectVideo(166)
                            } else {
                                ToastUtils.showShort("最多只能选择一个视频")
                            }
                        }
                    }
                }.show()
        }
    }

    /**
     * Appends rather than replaces, so each upload result adds to the items already chosen.
     */
    private fun addPictures(pictures: List<PicBean>) {
        this.pictures.addAll(pictures)
        picAdapter?.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        // Each property gets its own coroutine, tied to the lifecycle so collection only runs
        // while the screen is started.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectProperty(ReleaseMarketingState::data) {
                addPictures(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectProperty(ReleaseMarketingState::dataString) {
                // An empty estimate hides the label; onSubmitClick reads the amount back from this
                // label's text.
                if (TextUtils.isEmpty(it)) {
                    binding.markingPrice.visibility = View.GONE
                    return@collectProperty
                }
                binding.markingPrice.visibility = View.VISIBLE
                // The state holds the amount in units of one hundredth, for example "12345" shows
                // as 123.45; onSubmitClick multiplies it back by 100.
                binding.markingPrice.text = "预计投放金额：${it.toFloat() / 100} 元"
            }
        }
        lifecycleScope.launchWhenStarted {
            //是否显示进度条
            viewModel.state.collectProperty(ReleaseMarketingState::pageStatus) {
                if (it is PageStatus.Empty) {
                    dismissProgress()
                } else if (it is PageStatus.Complete) {
                    showProgress()
                } else if (it is PageStatus.Loading) {
                    ToastUtils.showShort("发布成功")
                    EventBus.getDefault().post(CarSelectResult("com.refresh_active_list"))
                    finish()
                }
            }
        }
    }

    /**
     * Any value other than 1 or 2 changes nothing, including activityType.
     */
    private fun setActivityType(type: Int) {
        if (type == 1) {
            activityType = type
            // The selected flag on the row and check views drives their drawn state; the two
            // options are kept mutually exclusive.
            binding.activeRl01.isSelected = true
            binding.activeCheck01.isSelected = true
            binding.activeContent01.visibility = View.VISIBLE

            binding.activeContent02.visibility = View.GONE
            binding.activeExtra02.visibility = View.GONE

            binding.activeRl02.isSelected = false
            binding.activeCheck02.isSelected = false

        } else if (type == 2) {
            activityType = type
            binding.activeRl01.isSelected = false
            binding.activeCheck01.isSelected = false
            binding.activeContent01.visibility = View.GONE

            binding.activeContent02.visibility = View.VISIBLE
            binding.activeExtra02.visibility = View.VISIBLE

            binding.activeRl02.isSelected = true
            binding.activeCheck02.isSelected = true
        }
    }

    /**
     * Delivered on the main thread, so it can write to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // Other CarSelectResult messages, such as the refresh one this screen posts on success,
        // are ignored here.
        if ("com.select_car_model" == event.message) {
            selectedCar = event.selectedCar
            // If brandName is null the whole chain yields null and the label ends up empty, so
            // submit then asks for a car again.
            binding.rlCarTvCarModel.text = selectedCar?.brandName?.plus(" ")?.plus(selectedCar?.seriesName)
                ?.plus(" ")?.plus(selectedCar?.modelName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) //软键盘不会遮挡输入框内容
        binding = ActivityReleaseMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before any car can be chosen; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        // Assigning filters replaces any filters set in the layout, so this is the only filter on
        // the target count input.
        val maxMoney = arrayOfNulls<InputFilter>(1)
        maxMoney[0] = NumberInputFilter(999999)
        binding.targetNumEt.filters = maxMoney

        // Called before the listeners are attached, so the screen opens with type 1 selected
        // without a click.
        setActivityType(1)

        // Collection begins before the listeners exist, so every state update lands on views that
        // are already bound.
        observeViewModel()
        initListeners()
        initPicRecycler()
        initAddressData()
        initStartTimePicker()
        initEndTimePicker()
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener {
            onBackClick(it)
        }
        binding.rlCarTvCarCity.setDebouncedClickListener({ this.onCityClick(it) })
        binding.rlCarTvCarModel.setDebouncedClickListener({ this.onModelClick(it) })
        binding.startTimeTv.setDebouncedClickListener({ this.onStartTimeClick(it) })
        binding.endTimeTv.setDebouncedClickListener({ this.onEndTimeClick(it) })
        // Each edit sends the trimmed count to the view model, whose estimate feeds the price
        // label through observeViewModel.
        binding.targetNumEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                viewModel.sendEvent(ReleaseIntent.MarkingPrice(binding.targetNumEt.text.toString().trim()))
            }
        })
        binding.activeRl01.setDebouncedClickListener({ this.onActivityTypeOneClick(it) })
        binding.activeRl02.setDebouncedClickListener({ this.onActivityTypeTwoClick(it) })
        binding.releaseSubmit.setDebouncedClickListener({ this.onSubmitClick(it) })


    }
    /**
     * The confirm callback indexes options1Items with the picked positions and casts the city
     * child to CityBean, so the children of each province must be CityBean.
     */
    private fun initCityPicker() {
        pvOptions = OptionsPickerBuilder(context
        ) { options1, option2, options3, v ->
            provinceId = options1Items[options1].id
            provinceName = options1Items[options1].label
            cityId = (options1Items[options1].children[option2] as AddressAllBean.CityBean).id
            cityName = (options1Items[options1].children[option2] as AddressAllBean.CityBean).label
            // With no city name only the province shows; otherwise province and city are joined by
            // a space.
            binding.rlCarTvCarCity.text = if (TextUtils.isEmpty(cityName)) {
                provinceName
            } else {
                provinceName +" "+ cityName
            }

        }
            .addOnCancelClickListener {
                // The cancel button acts as a clear: it empties the region fields and label, so
                // submit then fails the region check.
                provinceId = ""
                cityId = ""
                provinceName = ""
                cityName = ""
                binding.rlCarTvCarCity.text=""
            }
            .setCancelText("清空")
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorTheme))
            .setCancelColor(ContextCompat.getColor(context, R.color.app_dark_gray))
            .setTitleColor(ContextCompat.getColor(context, R.color.colorTheme))
            .isDialog(true)
            .build()
        // Only two levels are given to the picker, so a choice stops at the city.
        pvOptions?.setPicker(options1Items, options2Items)
    }
    /**
     * The lists must be loaded before initCityPicker, since the picker is filled from them when it
     * is built.
     */
    private fun initAddressData() {
        options1Items = AddressService.getAddressList()
        options2Items = AddressService.getCityNames()
        options3Items = AddressService.getAreaNames()
        initCityPicker()
    }
    private fun initEndTimePicker() {
        val endDate = Calendar.getInstance()
        // The range runs from startCalendar to one year after its year; since this runs at
        // creation, it opens on the current date.
        endDate[Calendar.YEAR] = startCalendar.get(Calendar.YEAR) + 1
        endTimePicker = TimePickerBuilder(context
        ) { date, v -> onEndTimePicked(date, v) }
            .addOnCancelClickListener { v -> onEndTimePickerLayout(v) }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setSubmitColor(getColor(R.color.colorTheme))
            .setCancelColor(getColor(R.color.app_dark_gray))
            .setTitleColor(getColor(R.color.colorTheme))
            .setCancelText("取消")
            .setRangDate(startCalendar, endDate)
            .setDate(startCalendar)
            .build()
    }

    private fun initStartTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Start dates can be picked from today up to the same day next year; for example, opened
        // on a day in 2024, the range ends on that day in 2025.
        endDate[Calendar.YEAR] = startDate.get(Calendar.YEAR) + 1
        startTimePicker = TimePickerBuilder(context
        ) { date, v -> onStartTimePicked(date, v) }
            .addOnCancelClickListener { v -> onStartTimePickerLayout(v) }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setSubmitColor(getColor(R.color.colorTheme))
            .setCancelColor(getColor(R.color.app_dark_gray))
            .setTitleColor(getColor(R.color.colorTheme))
            .setCancelText("取消")
            .setRangDate(startDate, endDate)
            .setDate(startDate)
            .build()
    }


    private fun initPicRecycler() {
        // The adapter receives the same pictures list that addPictures fills, so no copy has to be
        // kept in sync.
        picAdapter = ReleasePicAdapter(context, pictures, this)
        binding.picRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.picRecycler.addItemDecoration(SpaceItemDecoration(DensityUtil.dpToPx(context, 5f)))
        binding.picRecycler.adapter = picAdapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Matches the code passed to selectPic; each chosen path is sent for upload with
                // kind 0.
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val pictures = arrayListOf<String>()
                    for (media in selectList) {
                        // On Android Q and later the androidQToPath value is taken; earlier
                        // versions use the compressed path when present, else the plain path.
                        pictures.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            media.androidQToPath
                        } else if (TextUtils.isEmpty(media.compressPath)) {
                            media.path
                        } else {
                            media.compressPath
                        })
                    }
                    viewModel.sendEvent(ReleaseIntent.UploadData(pictures, 0))
                }
                166 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first selection is used, matching the one-video limit set in
                    // onAddClick.
                    if (!selectList.isNullOrEmpty()) {
                        val videos = arrayListOf<String>()
                        selectList[0].let { media ->
                            videos.add(if (!TextUtils.isEmpty(media.realPath)) {
                                media.realPath
                            } else if (!TextUtils.isEmpty(media.androidQToPath)) {
                                media.androidQToPath
                            } else if (TextUtils.isEmpty(media.compressPath)) {
                                media.path
                            } else {
                                media.compressPath
                            })
                        }
                        // Kind 1 marks the upload as a video, unlike kind 0 for pictures.
                        viewModel.sendEvent(ReleaseIntent.UploadData(videos, 1))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so EventBus stops delivering events to this
        // screen once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
