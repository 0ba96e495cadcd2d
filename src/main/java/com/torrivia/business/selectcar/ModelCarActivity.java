/*
 * Lets the user pick a model of one car series in two steps: a four-column grid of years, then a
 * list of that year's models. onCreate reads the series id and title from the starting intent,
 * binds views, sets up adapters and then requests the years. YearCallback and ModelCallback get
 * the responses and a reference to this activity. Tapping a model returns it to the caller as the
 * "modelBean" extra and closes the screen.
 */
package com.torrivia.business.selectcar;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ModelBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class ModelCarActivity extends BaseAppCompatActivity implements YearAdapter.OnYearClickListener, ModelAdapter.OnModelClickListener {

    private RecyclerView yearRecycler;
    private RecyclerView modelRecycler;

    YearAdapter yearAdapter;
    ModelAdapter modelAdapter;

    /**
     * Backing lists are handed to the adapters in setupAdapters, so taps index into the same lists
     * the adapters show.
     */
    List<String> years = new ArrayList<>();
    List<ModelBean> models = new ArrayList<>();

    private String seriesId;

    private void loadYears() {
        // The series id is added to the path. If the "id" extra was missing, the path ends in the
        // text "null".
        OkGo.<String>get("https://car-wap.qctm.com/api/trade/common/car-model/year/" + seriesId).execute(new YearCallback(this));
    }

    private void setupAdapters() {
        yearRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        yearAdapter = new YearAdapter(context, years, this);
        yearRecycler.setAdapter(yearAdapter);

        modelRecycler.setLayoutManager(new LinearLayoutManager(context));
        modelAdapter = new ModelAdapter(context, models, this);
        modelRecycler.setAdapter(modelAdapter);
    }

    private void bindViews() {
        yearRecycler = findViewById(R.id.model_car_year_recycler);
        modelRecycler = findViewById(R.id.model_car_list_recycler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_car);
        seriesId = getIntent().getStringExtra("id");
        toolbar.setTitle(getIntent().getStringExtra("name"));
        bindViews();
        setupAdapters();
        // Runs after setupAdapters, so the lists and adapters exist before any response can come
        // back.
        loadYears();
    }

    final void loadModels(String year) {
        // Models are queried by carSeriesId and year, so each year tap sends a new request.
        OkGo.<String>get("https://car-wap.qctm.com/api/trade/common/car-model").params("carSeriesId", seriesId).params("year", year).execute(new ModelCallback(this));
    }

    @Override
    public void onYearClick(int position) {
        // The position is an index into years, the list shown by yearAdapter.
        loadModels(years.get(position));

    }

    @Override
    public void onModelClick(int position) {

        Intent intent = new Intent();
        // The chosen ModelBean goes back under "modelBean". SelectCarActivity reads it with
        // getSerializableExtra.
        intent.putExtra("modelBean", models.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        initToolbarNavigation();
    }
}
