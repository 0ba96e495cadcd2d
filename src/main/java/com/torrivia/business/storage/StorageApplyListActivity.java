package com.torrivia.business.storage;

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
import com.torrivia.entity.StorageCarMsgBean;
import com.torrivia.util.AmountFormatter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * Screen where cars are gathered before a storage application is submitted. carList and totalPrice
 * must stay in step: each car returned from request code 1 is appended and its price added to the
 * sum.
 */
public class StorageApplyListActivity extends BaseAppCompatActivity implements StorageCarAdapter.OnDeleteListener {
    LinearLayout noDataLayout;

    private LinearLayout addLayout;
    private RecyclerView recyclerView;
    StorageCarAdapter carAdapter;

    LinearLayout priceLayout;
    TextView priceText;

    private TextView okText;

    /**
     * Kept as an ArrayList so it can go into the Intent as a Serializable extra.
     */
    ArrayList<StorageCarMsgBean> carList = new ArrayList<>();
    long totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_apply_list);
        findViews();
        bindListeners();
        setupRecyclerView();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar supportActionBar) {
        toolbar.setTitle("铺车入库申请");
    }

    private void findViews() {
        addLayout = (LinearLayout) findViewById(R.id.storage_apply_list_add_Layout);
        noDataLayout = (LinearLayout) findViewById(R.id.storage_apply_list_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.storage_apply_list_recyclerview);
        priceLayout = (LinearLayout) findViewById(R.id.storage_apply_list_price_Layout);
        priceText = (TextView) findViewById(R.id.storage_apply_list_price);
        okText = (TextView) findViewById(R.id.storage_apply_list_ok);
    }

    private void bindListeners() {
        addLayout.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        carAdapter = new StorageCarAdapter(context, carList, this);
        recyclerView.setAdapter(carAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.storage_apply_list_add_Layout:
                Intent addIntent = new Intent(context, StorageAddCarActivity.class);
                StorageApplyListActivity.this.startActivityForResult(addIntent, 1);
                break;
            case R.id.storage_apply_list_ok:
                // An empty list stops submission, so the address screen always receives at least
                // one car.
                if (carList.size() == 0) {
                    ToastUtils.showShort("请先添加车辆");
                } else {
                    Intent apply = new Intent(context, StorageApplyAddressActivity.class);
                    apply.putExtra("carList", carList);
                    apply.putExtra("price", totalPrice);
                    // Request code 2: once the address screen returns RESULT_OK, this screen
                    // finishes too and the whole flow closes.
                    StorageApplyListActivity.this.startActivityForResult(apply, 2);
                }
                break;
        }
    }

    @Override
    public void showDeleteConfirm(final int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StorageApplyListActivity.this.context);
        builder.setTitle("提示");
        builder.setMessage("是否删除该条数据");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DeleteConfirmListener(this, position));
        builder.setNegativeButton("取消", new CancelListener(this));
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK from request 1 reaches this line, and data is read without
                    // a null check, so the add screen must always return a carMsgBean.
                    StorageCarMsgBean bean = (StorageCarMsgBean) data.getSerializableExtra("carMsgBean");
                    carList.add(bean);
                    carAdapter.notifyDataSetChanged();
                    // The first car swaps the empty placeholder for the price row.
                    noDataLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.VISIBLE);
                    // For example, cars priced 12 and 8 give totalPrice 20, which goes to
                    // formatPrice as "20" and is shown with the unit 万元 appended.
                    totalPrice = totalPrice + Long.valueOf(bean.price);
                    priceText.setText(AmountFormatter.formatTenThousand(totalPrice + "") + "万元");
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
