/*
 * Shows a title bar, a close button and a vertical list whose adapter is filled with five empty
 * strings. onCreate inflates the layout, wires the listeners, then sets up the list. Back finishes
 * the activity, and close only shows a short toast.
 */
package com.torrivia.ui.clue.myclue

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.utils.MyLinearLayoutManager
import app.click.setDebouncedClickListener
import app.clue.adapter.EmptyAdapter
import app.databinding.TitleListBinding4
import app.util.StatusBarUtils

@Route(path = "/clue_detail/my_clue_car_detail_activity")
class  MyClueDetailActivity : BaseAppCompatActivity() {
    private var binding: TitleListBinding4? = null
    private var adapter: EmptyAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleListBinding4.inflate(layoutInflater)
        setContentView(binding?.root)
        StatusBarUtils.init(this)
        initListeners()
        initRecycler()
    }

    /**
     * 返回按钮
     */
    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * 关闭寻车按钮
     */
    private fun onCloseClick(v: View?) {
        // Nothing besides the toast happens, and the activity stays open.
        ToastUtils.showShort("关闭寻车")
    }

    private fun initRecycler() {
        adapter = EmptyAdapter()
        // Five empty entries, so the list shows five rows with no data in them.
        val datas = ArrayList<String>()
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        adapter?.setList(datas)
        // Vertical and not reversed, so rows stack top to bottom in list order.
        binding?.recyclerView?.layoutManager = MyLinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter
    }

    private fun initListeners() {
         // The left text of the title bar acts as the back button.
         binding?.titleBar?.setOnLeftTextClickListener {
             onBackClick(it)
         }
        binding?.tvClose?.let {
            it.setDebouncedClickListener(
                { v -> onCloseClick(v) })
        }

    }
}
