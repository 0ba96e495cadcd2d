/*
 * Lets the user pick one car color from a list passed in by the caller. onCreate takes the list
 * from the "color" extra and the current choice from "colorBean". It checks every entry with the
 * same id, then builds the views and adapter. Tapping a color makes it the only checked entry,
 * returns it as "colorBean" and finishes.
 */
package com.torrivia.business.selectcar;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.CarColorBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCarColorActivity extends BaseAppCompatActivity implements ColorAdapter.OnColorClickListener {

    /** 返回按钮 */
    private LinearLayout backButton;
    /** 颜色列表 */
    private RecyclerView colorRecycler;

    private ColorAdapter colorAdapter;
    private List<CarColorBean> colors = new ArrayList<>();
    /**
     * Matched to list entries by id, not by reference, because the extra is deserialized into new
     * objects.
     */
    private CarColorBean selectedColor;

    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    private void setupAdapter() {
        colorRecycler.setLayoutManager(new LinearLayoutManager(context));
        colorAdapter = new ColorAdapter(context, colors, this);
        colorRecycler.setAdapter(colorAdapter);
    }

    private void bindViews() {
        backButton = findViewById(R.id.select_car_color_back);
        colorRecycler = findViewById(R.id.select_car_color_recyclerview);
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        initToolbarNavigation();
    }

    @Override
    public void onColorSelected(int position) {

        // Every entry is cleared first, so exactly one color is checked when the result is built.
        for(CarColorBean colorBean : colors){
            colorBean.isCheck = false;
        }
        colors.get(position).isCheck = true;
        colorAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The tapped bean, with isCheck now true, is returned under the same key the caller uses
        // for the current choice.
        intent.putExtra("colorBean", colors.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.select_car_color_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_color);
        //noinspection unchecked
        colors.addAll((ArrayList<CarColorBean>)getIntent().getSerializableExtra("color"));
        selectedColor = (CarColorBean)getIntent().getSerializableExtra("colorBean");

        if(selectedColor != null) {
            for (CarColorBean bean : colors) {
                // Every entry with a matching id is checked. A selectedColor with no match leaves
                // all entries unchecked.
                if (bean.id.equals(selectedColor.id)) {
                    bean.isCheck = true;
                }
            }
        }
        // The list is filled and marked before setupAdapter, so the adapter's first layout already
        // shows the current choice.
        bindViews();
        setListeners();
        setupAdapter();

    }
}
