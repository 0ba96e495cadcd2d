/*
 * Lets the user pick a car model within the series carried by the "selectCar" extra, writes the
 * chosen model into that same SelectCarBean and reports it as a CarSelectResult on EventBus.
 * onCreate starts collecting the ViewModel's model flow, reads the extras, binds the list, and
 * only then asks the ViewModel to load models for the series id. On confirm, a false "flag" posts
 * the result at once. A true "flag" first fetches the stores for the chosen model and resolves a
 * store before posting. Every path that posts also finishes the activity.
 */
package com.torrivia.ui.selectcar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.CarSelectResult
import app.core.databinding.ActivitySelectModelBinding
import app.dialog.BottomMenuDialog
import ui.selectcar.adapter.ModelAdapter
import app.core.ui.selectcar.viewmodel.SelectModelViewModel
import app.util.StatusBarUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.BottomMenuDataBean
import com.torrivia.entity.CarListBean
import com.torrivia.entity.CarModelBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager
import com.rxjava.rxlife.life
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.EventBus

class SelectModelActivity : BaseAppCompatActivity(), ModelAdapter.OnModelClickListener {

    // 从上一个activity页面传过来的车辆品牌，车系，车型的对象
    private var selectCar: SelectCarBean? = null

    private var binding: ActivitySelectModelBinding? = null
    private var adapter: ModelAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * reassigned.
     */
    private var models: ArrayList<CarModelBean> = ArrayList()

    // 为true时，确认后先查询门店列表
    private var returnResult = false

    private val viewModel = SelectModelViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectModelBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        StatusBarUtils.applyStatusBar(this)

        observeViewModel(viewModel)

        // 观察 ViewModel 数据
        lifecycleScope.launch { viewModel.modelsFlow().collect { updateModels(it) } }

        readIntentExtras()
        initTitleListeners()
        initRecyclerView()

        // 加载车型数据
        viewModel.loadModels(selectCar?.seriesId)
    }

    private fun readIntentExtras() {
        selectCar = intent.getSerializableExtra("selectCar") as SelectCarBean?
        returnResult = intent.getBooleanExtra("flag", false)
    }

    private fun initTitleListeners() {
        binding?.titleBar?.setOnLeftTextClickListener { this.onBackClicked(it) }
        binding?.titleBar?.setOnRightTextClickListener { this.onConfirmClicked(it) }
    }

    private fun initRecyclerView() {
        adapter = ModelAdapter(context, models, this)
        binding?.list?.layoutManager = MyLinearLayoutManager(context)
        binding?.list?.adapter = adapter
    }

    private fun updateModels(list: List<CarModelBean>) {
        models.clear()
        models.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each tap overwrites id, name and price, so the last tapped model wins; with no selectCar
     * nothing is stored.
     */
    override fun onModelSelected(index: Int) {
        selectCar?.modelId = models[index].id
        selectCar?.modelName = models[index].name
        selectCar?.price = models[index].price
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onConfirmClicked(v: View?) {
        // Confirming is refused until a model name is present, null counting as empty.
        if (TextUtils.isEmpty(selectCar?.modelName)) {
            ToastUtils.showShort("请选择车型")
            return
        }

        if (returnResult) {
            loadStores()
        } else {
            // The "com.select_car_model" message is also what SelectSeriesActivity waits for to
            // close itself.
            EventBus.getDefault().post(selectCar?.let { CarSelectResult("com.select_car_model", it, returnResult) })
            finish()
        }
    }

    private fun loadStores() {
        // The model id is appended to the path, and rxlife's life(this) ties the subscription to
        // this activity.
        RxHttp.get("/api/store/v1/store/carSource/storeList/" + selectCar?.modelId)
            .asParser(CarListParser()).life(this).subscribe(
                { onStoresLoaded(it) },
                { showError(it) }
            )
    }

    /**
     * Three outcomes. A null or empty list posts the bean unchanged. Several stores show a menu,
     * for example stores A (id 7) and B (id 9); tapping index 1 writes 9 into modelId. Exactly one
     * store has its id written into modelId directly.
     */
    private fun onStoresLoaded(list: List<CarListBean?>?) {
        if (list.isNullOrEmpty()) {
            EventBus.getDefault().post(selectCar?.let { CarSelectResult("com.select_car_model", it, returnResult) })
            finish()
        } else if (list.size > 1) {
            val menuItems: ArrayList<BottomMenuDataBean> = ArrayList<BottomMenuDataBean>()
            for (bean in list) {
                // The !! fails on a null entry in the response list.
                menuItems.add(BottomMenuDataBean(bean!!.storeName, bean.id))
            }
            BottomMenuDialog(context, menuItems) { index: Int ->
                if (selectCar != null) {
                    selectCar!!.modelId = menuItems[index].id
                }
                EventBus.getDefault().post(selectCar?.let { CarSelectResult("com.select_car_model", it, returnResult) })
                finish()
            }.show()
        } else {
            if (selectCar != null) {
                selectCar!!.modelId = list[0]!!.id
            }
            EventBus.getDefault().post(selectCar?.let { CarSelectResult("com.select_car_model", it, returnResult) })
            finish()
        }
    }

    private fun showError(e: Throwable) {
        show(e)
    }

    /**
     * Subclass that pins the parser's result type to List<CarListBean>.
     */
    internal class CarListParser : ResponseParser<List<CarListBean>>()
}
