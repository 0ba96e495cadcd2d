/*
 * Requests a sub-BD list from the server and shows it, pre-marking the entry whose name matches
 * the "name" extra. Tapping an entry returns that whole BDbean under "bean" with RESULT_OK and
 * closes the screen. The back view finishes without setting a result.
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
import com.torrivia.entity.BDbean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

//选择BD
public class SelectBDActivity extends BaseAppCompatActivity implements SelectBDAdapter.OnBDSelectListener {
    /**
     * Still empty when the adapter is built in initRecycler; the request in loadBdList is only
     * started afterwards.
     */
    List<BDbean> bdList = new ArrayList<>();
    SelectBDAdapter bdAdapter;
    private LinearLayout backButton;
    private RecyclerView recyclerView;
    private String currentName;

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bd);
        currentName = getIntent().getStringExtra("name");
        initViews();
        bindBackClick();
        initRecycler();
        //加载数据
        loadBdList();
    }

    //加载bd下所有子bd数据
    private void loadBdList() {
        // A plain GET with no parameters. Its response goes to SubBDCallback, which is built with
        // this activity.
        GetRequest request = OkGo.<String>get("https://app.example/api/trade/secondaryDealer/bd/sub");
        request.execute(new SubBDCallback(this));
    }

    //后退按钮绑定监听
    private void bindBackClick() {
        backButton.setOnClickListener(this);
    }

    //初始化recyclerview
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bdAdapter = new SelectBDAdapter(mContext, bdList, this);
        recyclerView.setAdapter(bdAdapter);
        // The current name is handed over before any data has been requested.
        bdAdapter.setSelectedName(currentName);
    }

    //初始化控件
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.select_bd_back);
        recyclerView = (RecyclerView) findViewById(R.id.select_bd_recycler);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_bd_back) {
            finish();
        }
    }

    /**
     * The whole bean goes into the intent, so the caller reads it back under the same key, "bean".
     */
    @Override
    public void onBDSelected(BDbean bean) {
        bdAdapter.setSelectedName(bean.name);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
