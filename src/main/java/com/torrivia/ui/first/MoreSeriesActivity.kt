/*
 * Lists the car series of one brand. The view model loads the series for the brandId extra, which
 * may be null, and its flow feeds seriesList, which is shared with the adapter. Each emission
 * replaces the list contents and refreshes the adapter.
 */
package com.torrivia.ui.first

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.ui.selectcar.viewmodel.SeriesViewModel
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarSeriesBean
import com.torrivia.utils.MyLinearLayoutManager
import app.car.adapter.CarSeriesAdapter
import app.core.databinding.SeriesListBinding
import kotlinx.coroutines.launch

/**
 * Shows the series of the brand in the "brandId" extra.
 */
class MoreSeriesActivity : BaseAppCompatActivity() {
    private lateinit var binding: SeriesListBinding
    private var adapter: CarSeriesAdapter? = null;
    private val seriesList = arrayListOf<CarSeriesBean>();
    private val viewModel = SeriesViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = SeriesListBinding.inflate(layoutInflater);
        setContentView(binding.root);
        initRecyclerView();
        observeViewModel(viewModel)
        lifecycleScope.launch {
            // Collecting starts before loadSeries is called and runs in lifecycleScope, so it ends
            // when the activity is destroyed.
            viewModel.seriesFlow().collect { seriesList.clear(); seriesList.addAll(it); adapter?.notifyDataSetChanged() }
        }
        viewModel.loadSeries(intent.getStringExtra("brandId"))
    }

    private fun initRecyclerView() {
        adapter = CarSeriesAdapter(activityContext, seriesList);
        binding.listView.layoutManager = MyLinearLayoutManager(activityContext);
        binding.listView.adapter = adapter;
    }
}
