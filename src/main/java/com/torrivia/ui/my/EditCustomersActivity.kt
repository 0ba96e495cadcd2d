/*
 * Loads one customer lead and lets the user edit it. The id comes from the launching intent.
 * onCreate starts two GET requests: the detail response fills the name, phone, car, purchase-time
 * and status views, and the dictionary response builds the purchase-time and status pickers. Each
 * picker choice and the car-selection EventBus event write into editClueBean, which holds the
 * pending edit. Submitting checks the two text inputs, PUTs the whole bean, posts a refresh event
 * and closes the screen.
 */
package com.torrivia.ui.my

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.BottomMenuDataBean
import com.torrivia.entity.ClueScreenBean
import com.torrivia.entity.EditClueBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.ui.selectcar.SelectCarActivity
import com.blankj.utilcode.util.GsonUtils
import com.rxjava.rxlife.life
import app.config.CarSelectResult
import app.databinding.EditTitleBinding
import app.dialog.BottomMenuDialog
import app.util.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditCustomersActivity : BaseAppCompatActivity() {

    private lateinit var binding: EditTitleBinding
    private var selectedCar: SelectCarBean? = null
    private var purchaseTimePopup: BottomMenuDialog? = null
    private var statusPopup: BottomMenuDialog? = null
    private var clueId: String? = null
    private val timeOptions = arrayListOf<BottomMenuDataBean>()
    private val statusOptions = arrayListOf<BottomMenuDataBean>()

    /**
     * Starts empty and is replaced by the server's object when the detail arrives, so picker or
     * car writes only persist if they land on the instance current at that time.
     */
    private var editClueBean = EditClueBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)
        binding = EditTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any request so a CarSelectResult posted by SelectCarActivity reaches
        // onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Must run before loadClueDetail because clueId is put into the URL; a missing "id" extra
        // leaves null, which the string template turns into the text "null".
        readClueId()
        bindListeners()
        loadClueDetail()
        loadScreenOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun bindListeners() {
        binding.titleBar.setOnLeftTextClickListener { onLeftClick(it) }
        // The activity itself is the listener for these four views, and onClick dispatches on
        // their ids; the two inputs are only read at submit time.
        setOnClickListener(binding.titleLabel)
        setOnClickListener(binding.subtitleLabel)
        setOnClickListener(binding.actionOne)
        setOnClickListener(binding.actionTwo)
    }

    private fun readClueId() {
        clueId = intent.getStringExtra("id")
    }

    private fun loadClueDetail() {
        val observable = RxHttp.get("/api/clue/v1/particleStore/getInfo/$clueId")
            .asParser(object : ResponseParser<EditClueBean>() {})
        // life(this) ties the subscription to this activity, so it is dropped with the screen
        // instead of calling back into destroyed views.
        observable.life(this)
            .subscribe({ bean ->
                onClueDetailLoaded(bean)
            }, { error ->
                onClueLoadError(error)
            })
    }

    private fun onClueDetailLoaded(bean: EditClueBean) {
        editClueBean = bean
        binding.inputOne.setText(bean.name)
        binding.inputTwo.setText(bean.phone)
        binding.titleLabel.text = bean.purposeBrand + bean.purposeSeries + bean.purposeModel
        binding.subtitleLabel.text = bean.expectedPurchaseTime
        binding.actionOne.text = bean.statusText
    }

    private fun onClueLoadError(e: Throwable) {
        show(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // Only the car-selection message is handled; the "com.refresh_customers" message this
        // activity posts on the same event type falls through.
        if ("com.select_car_model" == event.message) {
            selectedCar = event.selectedCar
            // Null parts print as text: brand "A", series "B" and a null model give "ABnull".
            binding.titleLabel.text =
                selectedCar?.brandName + selectedCar?.seriesName + selectedCar?.modelName
            editClueBean.run {
                purposeBrand = selectedCar?.brandName
                purposeBrandId = selectedCar?.brandId
                purposeSeries = selectedCar?.seriesName
                purposeSeriesId = selectedCar?.seriesId
                purposeModel = selectedCar?.modelName
                purposeModelId = selectedCar?.modelId
            }
        }
    }

    private fun loadScreenOptions() {
        val observable = RxHttp.get("/api/clue/v1/particleStore/dict")
            .asParser(object : ResponseParser<ClueScreenBean>() {})
        observable.life(this)
            .subscribe({ bean ->
                onScreenOptionsLoaded(bean)
            }, { error ->
                onScreenOptionsError(error)
            })
    }

    private fun onScreenOptionsLoaded(bean: ClueScreenBean) {
        // purchase-time options use their id as the shown label as well
        bean.clueTime.forEach {
            val id = it.id
            timeOptions.add(BottomMenuDataBean(id, id))
        }
        bean.status.forEach {
            // value is passed first and id second; onStatusOptionSelected shows msg and stores id
            // into the bean.
            statusOptions.add(BottomMenuDataBean(it.value, it.id))
        }
        // The dialogs exist only after the dictionary loads; before that the safe calls in onClick
        // make those taps do nothing.
        purchaseTimePopup = BottomMenuDialog(context, timeOptions) { onTimeOptionSelected(it) }
        statusPopup = BottomMenuDialog(context, statusOptions) { onStatusOptionSelected(it) }
    }

    private fun onScreenOptionsError(e: Throwable) {
        show(e)
    }

    private fun onStatusOptionSelected(i: Int) {
        binding.actionOne.text = statusOptions[i].msg
        // i indexes statusOptions in the same order the dialog was built from.
        editClueBean.status = statusOptions[i].id
    }

    private fun onTimeOptionSelected(i: Int) {
        binding.subtitleLabel.text = timeOptions[i].msg
        editClueBean.expectedPurchaseTime = timeOptions[i].id
    }

    private fun submitEdit() {
        val name = binding.inputOne.text.toString().trim()
        // Empty or blank-only input shows a short toast and stops before any request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名")
            return
        }
        val phone = binding.inputTwo.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        editClueBean.name = name
        editClueBean.phone = phone
        // Each request path ends in dismissProgress, in both the success and the error handler.
        showProgress()
        // The JSON body is every field of editClueBean, including the car ids from the event and
        // the dictionary ids from the pickers.
        val observable = RxHttp.putJson("/api/clue/v1/particleStore/updateUser/$clueId")
            .addAll(GsonUtils.toJson(editClueBean))
            .asParser(object : ResponseParser<String>() {})
        observable.life(this)
            .subscribe({ response ->
                onEditSuccess(response)
            }, { error ->
                onEditError(error)
            })
    }

    private fun onEditSuccess(response: String) {
        dismissProgress()
        ToastUtils.showShort("编辑成功")
        // Lets subscribers reload the customer list before this screen finishes.
        EventBus.getDefault().post(CarSelectResult("com.refresh_customers"))
        finish()
    }

    private fun onEditError(e: Throwable) {
        dismissProgress()
        show(e)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionOne -> {
                statusPopup?.show()
            }
            R.id.subtitleLabel -> {
                purchaseTimePopup?.show()
            }
            R.id.actionTwo -> {
                submitEdit()
            }
            // The chosen car comes back asynchronously through onMessageEvent, not as an activity
            // result.
            R.id.titleLabel -> startActivity(Intent(context, SelectCarActivity::class.java))
        }
    }

    fun onLeftClick(view: View) {
        finish()
    }
}
