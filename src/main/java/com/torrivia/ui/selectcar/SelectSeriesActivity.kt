/*
 * Shows the car series of the brand whose id and name arrive as extras, filling a shared list from
 * the ViewModel's series flow. Tapping a series opens SelectModelActivity with a new SelectCarBean
 * holding brand and series, and forwards the "flag" extra unchanged. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. While registered, a "com.select_car_model"
 * result posted by the model page closes this page as well, so both pages go away together.
 */
package com.torrivia.ui.selectcar

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.config.CarSelectResult
import app.databinding.RecyclerTitleBinding
import ui.selectcar.adapter.SeriesAdapter
import app.core.ui.selectcar.viewmodel.SeriesViewModel
import app.util.StatusBarUtils
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarSeriesBean
import com.torrivia.entity.SelectCarBean
import com.torrivia.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectSeriesActivity : BaseAppCompatActivity(), SeriesAdapter.OnSeriesClickListener {

    // 从上一个页面传过来的品牌id和品牌名称
    private var brandId: String? = null
    private var brandName: String? = null

    private var binding: RecyclerTitleBinding? = null
    private val seriesList = ArrayList<CarSeriesBean>()
    private var adapter: SeriesAdapter? = null
    private val viewModel = SeriesViewModel()

    // 传给车型页面的标志
    private var returnResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTitleBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        StatusBarUtils.applyStatusBar(this)

        // Registration must stay paired with the unregister in onDestroy, or EventBus keeps a
        // reference to a destroyed activity.
        observeViewModel(viewModel)
        // 注册EventBus
        EventBus.getDefault().register(this)

        // 观察 ViewModel 数据
        lifecycleScope.launch { viewModel.seriesFlow().collect { updateSeries(it) } }

        readIntentExtras()
        initTitleListeners()
        initRecyclerView()

        // 加载车系数据
        viewModel.loadSeries(brandId)
    }

    private fun readIntentExtras() {
        brandId = intent.getStringExtra("brandId")
        brandName = intent.getStringExtra("brandName")
        returnResult = intent.getBooleanExtra("flag", false)
    }

    private fun initTitleListeners() {
        binding?.titleBar?.setOnLeftTextClickListener { finish() }
    }

    private fun initRecyclerView() {
        adapter = SeriesAdapter(context, seriesList, this)
        binding?.list?.layoutManager = MyLinearLayoutManager(context)
        binding?.list?.adapter = adapter
    }

    /**
     * Mutates the list the adapter holds, then forces a full rebind.
     */
    private fun updateSeries(list: List<CarSeriesBean>) {
        seriesList.clear()
        seriesList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册EventBus
        EventBus.getDefault().unregister(this)
    }

    // 订阅事件，收到SelectModelActivity页面发来的选择结果后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        // Events with any other message are ignored, so this page stays open.
        if ("com.select_car_model" == event.message) {
            finish()
        }
    }

    override fun onSeriesSelected(index: Int) {
        // Model fields are left unset here, because SelectModelActivity fills them when a model is
        // tapped.
        val selectedCar = SelectCarBean(brandId, brandName, seriesList[index].id, seriesList[index].name)
        val intent = Intent(context, SelectModelActivity::class.java)
        intent.putExtra("selectCar", selectedCar)
        intent.putExtra("flag", returnResult)
        context.startActivity(intent)
    }
}
