/*
 * Shows a side-by-side car configuration comparison for the models passed in the intent. onCreate
 * wires the two lists, reads the ids and names, adds one tag per name, then posts the ids to the
 * server. The reply is flattened into CarConfigBean rows that both list adapters share. Touches on
 * the left list are replayed onto the right list so the two scroll together, and a failed or empty
 * reply shows a message in the empty view instead.
 */
package com.torrivia.ui.carconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.databinding.CarConfigBinding
import com.torrivia.entity.CarConfigBean
import com.torrivia.net.ResponseParser
import app.listadapter.CarConfigListAdapter
import app.listadapter.NestedConfigAdapter
import com.blankj.utilcode.util.GsonUtils
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CarConfigActivity : BaseAppCompatActivity() {

    private var binding: CarConfigBinding? = null

    private var leftAdapter: CarConfigListAdapter? = null
    private var rightAdapter: NestedConfigAdapter? = null

    /**
     * Left list that most recently finished a touch gesture; it is set only on ACTION_UP.
     */
    private var lastTouchedView: View? = null
    /**
     * View owning the gesture in progress: set on its first event and cleared on ACTION_UP.
     */
    private var currentTouchView: View? = null

    private var modelIds: List<String>? = null
    private var modelNames: String? = null

    /**
     * Flattened rows from every group, passed by reference to both adapters.
     */
    private val carConfigs = ArrayList<CarConfigBean>()
    private val carConfigCache = ArrayList<CarConfigBean>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CarConfigBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Listeners are wired first, and readIntentExtras must run before the tags and the
        // request, which read modelNames and modelIds.
        init()
        readIntentExtras()
        if (modelNames != null) {
            addNameTags(modelNames!!)
        }
        requestCarInfo()
    }

    private fun init() {
        binding?.titleBar?.setOnLeftTextClickListener { view -> onBackClick(view) }
        binding?.leftList?.setOnTouchListener { view, motionEvent ->
            onListTouch(view, motionEvent)
        }
        // bindLists later replaces this listener with leftAdapter, so it only acts before data is
        // bound.
        binding?.leftList?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {

            }

            override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Scrolls are ignored until a gesture on this same list has ended.
                if (absListView !== lastTouchedView) {
                    return
                }
                binding?.rightList?.setSelection(
                        absListView.getChildAt(0).top)
            }

        })
    }

    // Forwards touches on the left list to the right list so both scroll together.
    private fun onListTouch(view: View, event: MotionEvent): Boolean {
        if (currentTouchView == null) {
            currentTouchView = view
        }
        // While another view owns the gesture its events are dropped; returning false in every
        // case lets the left list still handle its own touch.
        if (view !== currentTouchView) {
            return false
        }
        binding?.rightList?.dispatchTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            lastTouchedView = view
            currentTouchView = null
        }
        return false
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun readIntentExtras() {
        modelIds = intent.getStringArrayListExtra("ids")
        modelNames = intent.getStringExtra("names")
    }

    private fun requestCarInfo() {
        val body = JSONObject()
        try {
            body.put("modelIds", JSONArray(modelIds))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply is parsed to a raw String, and life(this) ties the subscription to this
        // activity's lifecycle.
        RxHttp.postJson("/api/car/v1/model/carInfoModel")
                .addAll(body.toString())
                .asParser(CarConfigResponseParser()).life(this)
                .subscribe({ onDataLoaded(it) }) { onRequestError(it) }
    }

    /**
     * Expects an array of objects, each with a group name and a rowList. Every row becomes one
     * bean stamped with its group, so groups of 3 and 2 rows give 5 beans.
     */
    private fun onDataLoaded(groupEntity: String) {
        try {
            val configsArray = JSONArray(groupEntity)
            for (i in 0 until configsArray.length()) {
                val config = configsArray.getJSONObject(i)
                val group = config.getString("group")
                val rowList = config.getJSONArray("rowList")
                for (j in 0 until rowList.length()) {
                    val carConfigEntity = rowList.getJSONObject(j).toString()
                    val carConfig = GsonUtils.fromJson(carConfigEntity, CarConfigBean::class.java)
                    carConfig.group = group
                    carConfigs.add(carConfig)
                }
            }
        } catch (e: JSONException) {
            // A malformed entry stops parsing, but rows already added are kept and still shown.
            e.printStackTrace()
        }

        // Separate list holding the same loaded rows, not the one handed to the adapters.
        carConfigCache.addAll(carConfigs)
        if (carConfigs.size > 0) {
            binding?.emptyView?.visibility = View.GONE
            bindLists()
        } else {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyView?.text = "服务器暂无数据"
        }
    }

    private fun bindLists() {
        binding?.contentLayout?.visibility = View.VISIBLE
        leftAdapter = CarConfigListAdapter(context, carConfigs)
        binding?.leftList?.adapter = leftAdapter
        // The adapter also acts as the scroll listener, replacing the one set in init.
        binding?.leftList?.setOnScrollListener(leftAdapter)

        run {
            val leftList = binding?.leftList ?: return@run
            val headerView = LayoutInflater.from(context).inflate(R.layout.car_config_left_list_pinned_header, binding?.leftList, false)
            leftList.setPinnedHeaderView(headerView)
        }

        // The right adapter reads the same carConfigs list and receives both list views.
        rightAdapter = NestedConfigAdapter(context, carConfigs, binding?.rightList, binding?.leftList)
        binding?.rightList?.adapter = rightAdapter
        binding?.rightList?.setOnScrollListener(rightAdapter)

        run {
            val rightList = binding?.rightList ?: return@run
            val headerView = LayoutInflater.from(context).inflate(R.layout.car_config_right_list_pinned_header, binding?.rightList, false)
            rightList.setPinnedHeaderView(headerView)
        }
    }

    private fun addNameTags(modelNames: String) {
        // One tag is added per comma-separated name, in the given order.
        val names = modelNames.split(",").toTypedArray()
        for (name in names) {
            val v = layoutInflater.inflate(R.layout.car_config_item_tag, null)
            val view = v.findViewById<TextView>(R.id.text)
            view.text = name
            binding?.tagContainer?.addView(v)
        }
    }

    // Request errors are shown in the empty view.
    private fun onRequestError(t: Throwable) {
        t.printStackTrace()
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.emptyView?.text = "加载失败"
    }

    /**
     * This subclass fixes the parser's result type to String for requestCarInfo.
     */
    class CarConfigResponseParser : ResponseParser<String>()
}
