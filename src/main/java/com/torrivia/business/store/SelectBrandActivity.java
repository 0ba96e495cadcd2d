/*
 * A multi-select picker over a brand list received as the serializable "list" extra. allBrands
 * holds every brand, and shownBrands holds those matching the last search and backs the adapter.
 * Both lists hold the same bean objects, so an isCheck flag set on a visible row is still seen
 * when allBrands is scanned. The OK button returns the checked brands under "list" and the whole
 * list, flags included, under "temp"; with nothing checked it only shows a toast.
 */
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
import com.torrivia.entity.StoreBrandBean;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//选择子品牌
public class SelectBrandActivity extends BaseAppCompatActivity
        implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Replaced in onCreate by the list cast from the "list" extra. It stays the unfiltered source
     * for searching, clearing and collecting checks.
     */
    private ArrayList<StoreBrandBean> allBrands = new ArrayList<>();
    private List<StoreBrandBean> shownBrands = new ArrayList<>();
    /**
     * Filled when OK is pressed, from allBrands in list order.
     */
    private ArrayList<StoreBrandBean> selectedBrands = new ArrayList<>();
    private EditText searchEditText;
    private LinearLayout deleteLayout;
    private RecyclerView recyclerView;
    private SelectBrandAdapter brandAdapter;
    private TextView okButton;

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("选择子品牌");
        setupStatusBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);
        allBrands = (ArrayList<StoreBrandBean>) getIntent().getSerializableExtra("list");
        // ArrayList.addAll copies references, not beans, so check state is shared with allBrands.
        shownBrands.addAll(allBrands);
        initViews();
        bindEvents();
        initRecycler();
    }

    //初始化recyclerview
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        brandAdapter = new SelectBrandAdapter(mContext, shownBrands);
        recyclerView.setAdapter(brandAdapter);
    }

    private void bindEvents() {
        deleteLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
    }

    //初始化控件
    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.select_brand_search);
        deleteLayout = (LinearLayout) findViewById(R.id.select_brand_edit_delete);
        recyclerView = (RecyclerView) findViewById(R.id.select_brand_recycler);
        okButton = (TextView) findViewById(R.id.select_brand_ok);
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
            // Clearing restores the full list straight away, without waiting for a search action.
            case R.id.select_brand_edit_delete:
                searchEditText.setText("");
                shownBrands.clear();
                shownBrands.addAll(allBrands);
                brandAdapter.notifyDataSetChanged();
                break;
            case R.id.select_brand_ok:
                // Scans allBrands rather than shownBrands, so checked brands hidden by the current
                // search are still returned.
                for (StoreBrandBean bean : allBrands) {
                    if (bean.isCheck) {
                        selectedBrands.add(bean);
                    }
                }
                if (selectedBrands.size() == 0) {
                    ToastUtils.showShort("请选择子品牌");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("list", selectedBrands);
                    // Also returns allBrands, carrying every brand's current isCheck flag.
                    intent.putExtra("temp", allBrands);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Filters only on the keyboard's search action, not on each keystroke. A trimmed key keeps
        // brands whose name contains it, case-sensitively: "Pro" matches "AirPro" but not
        // "airpro". A blank key restores all brands.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            shownBrands.clear();
            String key = searchEditText.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                shownBrands.addAll(allBrands);
            } else {
                for (StoreBrandBean bean : allBrands) {
                    if (bean.name.contains(key)) {
                        shownBrands.add(bean);
                    }
                }
            }
            brandAdapter.notifyDataSetChanged();
            return true;
        }
        return false;

    }
}
