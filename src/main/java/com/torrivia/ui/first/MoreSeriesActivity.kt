package com.torrivia.ui.first

import android.os.Bundle
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarSeriesBean
import com.torrivia.utils.MyLinearLayoutManager
import app.car.adapter.CarSeriesAdapter
import app.core.databinding.SeriesListBinding

/**
 * Shows series rows from seriesList.
 */
class MoreSeriesActivity : BaseAppCompatActivity() {
    private lateinit var binding: SeriesListBinding
    private var adapter: CarSeriesAdapter? = null;
    private val seriesList = arrayListOf<CarSeriesBean>();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = SeriesListBinding.inflate(layoutInflater);
        setContentView(binding.root);
        initRecyclerView();
    }

    private fun initRecyclerView() {
        // The adapter keeps the same seriesList instance, so later changes to it need an adapter
        // notify call to appear.
        adapter = CarSeriesAdapter(activityContext, seriesList);
        binding.listView.layoutManager = MyLinearLayoutManager(activityContext);
        binding.listView.adapter = adapter;
    }
}
