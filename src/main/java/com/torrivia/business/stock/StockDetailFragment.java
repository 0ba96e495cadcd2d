/*
 * Shows one vehicle's stock details and offers two actions on it. The vehicle id comes from
 * newInstance, which stores it both in a field and in the arguments Bundle. onCreateView reads it
 * back, inflates the layout, binds the views and GETs the vehicle by id, handing the reply to
 * StockDetailCallback. The stock-take and stock in/out buttons open StockTakeActivity and
 * StockRecordActivity with the same id.
 */
package com.torrivia.business.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.StockBean;

/**
 * 车辆库存管理详情fragment
 */
public class StockDetailFragment extends BaseV4Fragment {

    private String stockId;//车辆ID
    StockBean stockBean;

    TextView subNameText;//车辆次一级名称
    TextView nameText;//车辆名称
    TextView carText;
    TextView carNumText;//车架号
    ImageView colorOneImage;
    ImageView colorTwoImage;
    TextView colorText;//颜色
    TextView carTypeText;//车型
    TextView saleTypeText;//售卖类型
    TextView shop1Text;
    TextView shopText;
    TextView damageText;//损伤
    private LinearLayout stockInButton;//出入库操作
    private LinearLayout stockTakeButton;//盘库操作

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the fallback. Created through newInstance, both sources
            // agree. When the framework recreates the fragment, the field starts null and the
            // retained arguments restore the id.
            stockId = getArguments().getString("id", stockId);
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_stock_detail, container, false);
        initViews(view);
        setClickListeners();
        // Runs on every view creation, so returning to this page with a rebuilt view issues a
        // fresh request.
        loadDetail();
        return view;
    }

    /**
     * 设置控件点击事件
     */
    private void setClickListeners() {
        stockInButton.setOnClickListener(this);
        stockTakeButton.setOnClickListener(this);
    }

    /**
     * 请求车辆详情
     */
    private void loadDetail() {
        // The id is appended as the last path segment; the reply is handed to StockDetailCallback
        // along with this fragment.
        com.lzy.okgo.OkGo.<String>get("https://service.example/api/trade/warehouseCar/" + stockId).execute(new StockDetailCallback(this));
    }

    /**
     * fragment实例化
     *
     * @param id 车辆id
     * @return
     */
    public static StockDetailFragment newInstance(String id) {
        StockDetailFragment fragment = new StockDetailFragment();
        // The id is kept in this field and in the fragment's arguments Bundle.
        fragment.stockId = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化控件
     *
     * @param view 布局view
     */
    private void initViews(View view) {
        subNameText = view.findViewById(R.id.vstock_detail_name1);//次一级车名
        nameText = view.findViewById(R.id.vstock_detail_name);//车名
        carText = view.findViewById(R.id.vstock_detail_car);
        carNumText = view.findViewById(R.id.vstock_detail_car_num);//车架号
        colorOneImage = view.findViewById(R.id.vstock_detail_color_one);
        colorTwoImage = view.findViewById(R.id.vstock_detail_color_two);
        colorText = view.findViewById(R.id.vstock_detail_color);//车辆颜色描述
        shop1Text = view.findViewById(R.id.vstock_detail_4s1);
        shopText = view.findViewById(R.id.vstock_detail_4s);
        saleTypeText = view.findViewById(R.id.vstock_detail_sale_type);//售卖类型
        carTypeText = view.findViewById(R.id.vstock_detail_car_type);//车型
        damageText = view.findViewById(R.id.vstock_detail_damage);//损伤
        stockInButton = view.findViewById(R.id.vstock_detail_churuku);//出入库操作
        stockTakeButton = view.findViewById(R.id.vstock_detail_panku);//盘库操作
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both actions pass the same id under "id" and start their screen without waiting for
            // a result.
            case R.id.vstock_detail_panku:
                //盘库
                Intent stockTakeIntent = new Intent(context, StockTakeActivity.class);
                stockTakeIntent.putExtra("id", stockId);
                startActivity(stockTakeIntent);
                break;
            case R.id.vstock_detail_churuku:
                //出入库
                Intent stockRecordIntent = new Intent(context, StockRecordActivity.class);
                stockRecordIntent.putExtra("id", stockId);
                startActivity(stockRecordIntent);
                break;
        }
    }
}
