/*
 * Lists car brands with a letter side bar for jumping through them. onCreate registers for bus
 * events, starts collecting the view model's brand stream, reads the flag, then sets up listeners
 * and the list before asking for brands. Each emission refills carBrands in place, notifies the
 * adapter, rebuilds the side bar's shared static letter list and resizes the bar to fit. Touching
 * a letter scrolls to the first brand with that letter. A CarSelectResult carrying the expected
 * message closes the screen.
 */
package com.torrivia.ui.selectcar

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.config.CarSelectResult
import app.databinding.SelectCarBinding
import ui.selectcar.adapter.BrandAdapter
import ui.selectcar.viewmodel.SelectCarViewModel
import app.util.DensityUtil
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.business.selectcar.SelectCarBrandSideBar
import com.torrivia.entity.CarBrandBean
import com.torrivia.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TreeSet

@Route(path = "/select/car/select_car_activity")
class SelectCarActivity : BaseAppCompatActivity(), SelectCarBrandSideBar.OnTouchingLetterChangedListener {
    var adapter: BrandAdapter? = null
    var layoutManager: MyLinearLayoutManager? = null
    var binding: SelectCarBinding? = null
    /**
     * Comes from the "flag" extra and defaults to false. It is passed to BrandAdapter, so it must
     * be read before setupRecyclerView.
     */
    var flagEnabled = false
    var carBrands: ArrayList<CarBrandBean> = arrayListOf()
    val viewModel = SelectCarViewModel()

    /** 从Intent读取flag值 */
    fun readFlagFromIntent() {
        flagEnabled = intent.getBooleanExtra("flag", false)
    }

    /** 返回按钮点击事件 */
    fun onBackClick(view: View) {
        finish()
    }

    /** 设置UI监听器 */
    fun setupListeners() {
        binding?.titleBar?.setOnLeftTextClickListener { view ->
            onBackClick(view)
        }
        binding?.sideBar?.setOnTouchingLetterChangedListener(this)
    }

    /** 设置RecyclerView */
    fun setupRecyclerView() {
        layoutManager = MyLinearLayoutManager(context)
        adapter = BrandAdapter(context, carBrands, flagEnabled)

        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
    }

    /** 处理品牌列表数据变化 */
    fun handleBrandsData(brands: List<CarBrandBean>) {
        // Needs adapter to be set already, because of the !! below.
        brands.let {
            this@SelectCarActivity.carBrands.clear()
            this@SelectCarActivity.carBrands.addAll(it)

            // 通知适配器数据更新
            adapter!!.notifyDataSetChanged()

            // 处理侧边栏
            val letterSet: MutableSet<String> = TreeSet()
            for (carBrandBean in this@SelectCarActivity.carBrands) {
                letterSet.add(carBrandBean.letters)
            }
            // letters lives on the side bar class rather than on this view, so it is cleared
            // before it is refilled.
            SelectCarBrandSideBar.letters.clear()
            SelectCarBrandSideBar.letters.addAll(letterSet)
            val params = binding?.sideBar?.layoutParams as FrameLayout.LayoutParams
            // Allows 23dp per letter, so five letters give a bar 115dp tall, converted to pixels.
            // The cast above requires the bar to sit in a FrameLayout.
            params.height = DensityUtil.dp2px(this@SelectCarActivity.context, 23f) * letterSet.size
            binding?.sideBar?.layoutParams = params
            binding?.sideBar?.invalidate()
        }
    }

    override fun onTouchingLetterChanged(s: String?) {
        // Stays -1 when no brand has the touched letter, and then nothing scrolls. Otherwise it
        // holds the first match.
        var position = -1
        for (i in carBrands.indices) {
            if (carBrands[i].letters == s) {
                position = i
                break
            }
        }
        if (position >= 0) {
            val startPos = layoutManager!!.findFirstVisibleItemPosition()
            val endPos = layoutManager!!.findLastVisibleItemPosition()
            // A target at or above the first visible row is brought into view directly.
            if (position <= startPos) {
                binding?.recyclerView?.scrollToPosition(position)
            } else if (position <= endPos) {
                // The child index is relative to the first visible row. Scrolling by that child's
                // top offset moves the target to the top of the list.
                val top = binding?.recyclerView?.getChildAt(position - startPos)?.top
                if (top != null) {
                    binding?.recyclerView?.smoothScrollBy(0, top)
                }
            } else {
                // For a target below the screen, it adds the visible span so the jump leaves the
                // target higher up. With rows 10 to 17 visible and position 30, index is 37; with
                // only 35 brands it is clamped to 34.
                val index = position + (endPos - startPos)
                binding?.recyclerView?.scrollToPosition(if (index >= carBrands.size) carBrands.size - 1 else index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = SelectCarBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        observeViewModel(viewModel)

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        lifecycleScope.launch {
            viewModel.brands.collect {
                handleBrandsData(it)
            }
        }

        // 读取参数
        readFlagFromIntent()
        // 设置UI监听
        setupListeners()
        // 设置RecyclerView
        setupRecyclerView()
        // 加载数据
        viewModel.loadBrands()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: CarSelectResult) {
        // Closes only for this exact message. Any other CarSelectResult is ignored.
        if (("com.select_car_model" == messageEvent.message)) {
            finish()
        }
    }
}
