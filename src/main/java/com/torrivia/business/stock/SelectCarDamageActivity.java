/*
 * Offers a fixed list of vehicle damage levels and returns the chosen one to its caller. The
 * caller's current type code arrives as the "type" extra and marks the matching row. Picking a row
 * puts that row's name and type code into the result and finishes with RESULT_OK. The back button
 * finishes without setting a result.
 */
package com.torrivia.business.stock;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ChooseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择车辆损伤
 */
public class SelectCarDamageActivity extends BaseAppCompatActivity implements ChooseTypeListAdapter.OnItemSelectedListener {

    private LinearLayout backButton;//返回按钮
    private ListView damageListView;//车辆损伤列表
    private List<ChooseTypeBean> damageTypes = new ArrayList<>();//车辆损伤数据源
    private ChooseTypeListAdapter adapter;//车辆损伤适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_damage);

        // Null when the caller has no choice yet; equals(null) is false for every entry, so no row
        // is preselected then.
        String type = getIntent().getStringExtra("type");

        // The list must be filled before the adapter is built over it.
        initDamageTypes();
        initViews();
        setClickListeners();

        adapter = new ChooseTypeListAdapter(context, damageTypes, this);
        damageListView.setAdapter(adapter);

        //判断是否选择车辆损伤
        for (int i = 0; i < damageTypes.size(); i++) {
            // Type codes are distinct, so at most one row matches.
            if (damageTypes.get(i).type.equals(type)) {
                adapter.setSelectedPosition(i);
            }
        }
    }

    /**
     * toolbar 设置
     *
     * @param toolbar
     * @param actionBar
     */
    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    /**
     * 选择损伤后返回结果
     *
     * @param position
     */
    @Override
    public void onItemSelected(int position) {
        // Name and code come from the same entry, so the caller's label and code always agree.
        Intent intent = new Intent();
        intent.putExtra("name", damageTypes.get(position).name);
        intent.putExtra("type", damageTypes.get(position).type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_car_damage_back:
                finish();
                break;
        }
    }

    /**
     * 车辆损伤数据源
     */
    private void initDamageTypes() {
        // The same five labels and codes appear in StockListActivity's damage filter, which adds a
        // leading "全部" entry with an empty code.
        damageTypes.add(new ChooseTypeBean("正常", "1"));
        damageTypes.add(new ChooseTypeBean("轻损", "2"));
        damageTypes.add(new ChooseTypeBean("中损", "3"));
        damageTypes.add(new ChooseTypeBean("重损", "4"));
        damageTypes.add(new ChooseTypeBean("丢失", "5"));
    }

    /**
     * 控件点击事件设置
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * 定义控件
     */
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.select_car_damage_back);
        damageListView = (ListView) findViewById(R.id.select_car_damage_listview);
    }

}
