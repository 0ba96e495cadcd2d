package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.FactoryBean;

import java.util.ArrayList;
import java.util.List;

//选择工厂
public class SelectFactoryActivity extends BaseAppCompatActivity
        implements TextWatcher, TextView.OnEditorActionListener, SelectFactoryAdapter.OnFactorySelectListener {
    /**
     * allFactories is the full list from the caller. shownFactories is the adapter's list and is
     * refilled in place on each search, so the adapter keeps the same instance.
     */
    private List<FactoryBean> allFactories = new ArrayList<>();
    private List<FactoryBean> shownFactories = new ArrayList<>();
    private EditText searchEditText;
    private LinearLayout deleteLayout;
    private RecyclerView recyclerView;
    private SelectFactoryAdapter factoryAdapter;

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("选择主机厂");
        setupStatusBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_factory);
        // Callers must pass a serializable List of FactoryBean under "list". It is cast unchecked.
        allFactories = (List<FactoryBean>) getIntent().getSerializableExtra("list");
        shownFactories.addAll(allFactories);
        initViews();
        bindEvents();
        initRecycler();
    }

    //初始化recyclerview
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Single choice with no confirm button. Picking a row ends the page.
        factoryAdapter = new SelectFactoryAdapter(mContext, shownFactories, this);
        recyclerView.setAdapter(factoryAdapter);
    }

    private void bindEvents() {
        deleteLayout.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
    }

    //初始化控件
    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.select_factory_search);
        deleteLayout = (LinearLayout) findViewById(R.id.select_factory_edit_delete);
        recyclerView = (RecyclerView) findViewById(R.id.select_factory_recycler);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchEditText.getText().toString().length() > 0) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only empties the box. The list stays filtered until the next search action.
            case R.id.select_factory_edit_delete:
                searchEditText.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            shownFactories.clear();
            // Case-sensitive substring match on shortName after trimming. A blank keyword restores
            // every factory.
            String key = searchEditText.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                shownFactories.addAll(allFactories);
            } else {
                for (FactoryBean bean : allFactories) {
                    if (bean.name.contains(key)) {
                        shownFactories.add(bean);
                    }
                }
            }
            factoryAdapter.notifyDataSetChanged();
            return true;
        }
        return false;

    }

    @Override
    public void onFactorySelected(FactoryBean factoryBean) {
        Intent intent = new Intent();
        intent.putExtra("bean", factoryBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
