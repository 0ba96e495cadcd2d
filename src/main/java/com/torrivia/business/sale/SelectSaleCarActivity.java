/*
 * Lets the user pick one saleable car and continue to SaleCustomerActivity with it, as the step
 * launched by the sale list's add button. onCreate binds views, sets the listener, attaches
 * SaleCarAdapter over carList and requests the saleable cars; SaleCarCallback receives this
 * activity for the response. A row click stores its position in selectedPosition, and the next
 * button forwards carList's element at that position. When the customer step returns RESULT_OK,
 * this screen passes RESULT_OK back and finishes, so the list screen refreshes.
 */
package com.torrivia.business.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.SaleDetailBean;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class SelectSaleCarActivity extends BaseAppCompatActivity implements SaleCarAdapter.OnCarClickListener {

    private RecyclerView recyclerView;
    private TextView nextButton;

    LinearLayout noDataLayout;

    SaleCarAdapter adapter;
    List<SaleDetailBean> carList = new ArrayList<>();

    /**
     * -1 means no car chosen; onClick refuses to continue while it holds that value.
     */
    private int selectedPosition = -1;

    private void setListeners() {
        nextButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports row clicks back through onCarClick.
        adapter = new SaleCarAdapter(context, carList, this);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.select_sale_car_recyclerview);
        nextButton = (TextView) findViewById(R.id.select_sale_car_next);
        noDataLayout = (LinearLayout) findViewById(R.id.select_sale_car_no_data);
    }

    private void loadSaleableCars() {
        String url = "https://service.example/api/trade/warehouseCar/saleable";
        OkGo.<String>get(url).execute(new SaleCarCallback(this));
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("选择销售车辆");
    }

    /**
     * Switches the next button's background when a car is picked; nothing here switches it back.
     */
    @Override
    public void onCarClick(int position) {
        selectedPosition = position;
        nextButton.setBackgroundResource(R.drawable.upload_files_shape);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the launch in onClick; passing RESULT_OK on lets
        // SaleListActivity's onActivityResult refresh.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first.
        super.onClick(v);
        if (v.getId() == R.id.select_sale_car_next) {
            if (selectedPosition == -1) {
                ToastUtils.showShort("请先选择车辆！");
                return;
            }

            Intent intent = new Intent(context, SaleCustomerActivity.class);
            // The chosen SaleDetailBean goes in the extra "bean"; putExtra accepts it only as a
            // Serializable or Parcelable.
            intent.putExtra("bean", carList.get(selectedPosition));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sale_car);

        bindViews();
        setListeners();
        initRecyclerView();

        loadSaleableCars();
    }
}
