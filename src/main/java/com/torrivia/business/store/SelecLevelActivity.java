/*
 * Shows the A, B and C levels and highlights the one passed in as the "level" extra. A tap returns
 * the tapped level's type under "level" with RESULT_OK and closes the screen. The back view closes
 * without setting a result, so the caller gets Android's default RESULT_CANCELED.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.StoreStateBean;

import java.util.ArrayList;
import java.util.List;

//选择等级
public class SelecLevelActivity extends BaseAppCompatActivity implements SelectLevelAdapter.OnLevelSelectListener {
    private LinearLayout backButton;
    private RecyclerView recyclerView;
    private SelectLevelAdapter levelAdapter;
    private List<StoreStateBean> levelList = new ArrayList<>();
    /**
     * Level type from the caller, handed to the adapter as the starting selection; getStringExtra
     * gives null when the extra is absent.
     */
    private String currentLevel;

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selec_level);
        currentLevel = getIntent().getStringExtra("level");
        initLevelData();
        initViews();
        bindBackClick();
        initRecycler();
    }

    //初始化recyclerview
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        levelAdapter = new SelectLevelAdapter(mContext, levelList, this);
        recyclerView.setAdapter(levelAdapter);
        levelAdapter.setSelectedLevel(currentLevel);
    }

    //给后退按钮绑定监听
    private void bindBackClick() {
        backButton.setOnClickListener(this);
    }

    //初始化控件
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.select_level_back);
        recyclerView = (RecyclerView) findViewById(R.id.select_level_recycler);
    }

    //初始化等级数据
    private void initLevelData() {
        // Unlike the level filter on the binding screen, this list has no "全部" entry; it holds
        // only "A", "B" and "C".
        levelList.add(new StoreStateBean("A级", "A"));
        levelList.add(new StoreStateBean("B级", "B"));
        levelList.add(new StoreStateBean("C级", "C"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_level_back) {
            finish();
        }
    }

    /**
     * Updates the highlight and then returns the chosen type; setResult comes before finish so the
     * result reaches the caller.
     */
    @Override
    public void onLevelSelected(StoreStateBean storeStateBean) {
        levelAdapter.setSelectedLevel(storeStateBean.type);
        Intent intent = new Intent();
        intent.putExtra("level", storeStateBean.type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
