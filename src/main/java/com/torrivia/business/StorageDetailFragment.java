/*
 * Shows the detail page of one distribution record as a list. The list header holds the summary
 * fields, and the rows are ZhuanLiuBean entries drawn by ZhuanLiuAdapter. newInstance stores the
 * record id and isJia both in fields and in the argument bundle. onCreateView reads them back from
 * the arguments, inflates the list and its header, binds the header views, attaches the adapter
 * and then starts the network load. The GET request appends distributionId to its path and hands
 * the response to DetailCallback together with this fragment.
 */
package com.torrivia.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.SalesDetailBean;
import com.torrivia.entity.ZhuanLiuBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class StorageDetailFragment extends BaseV4Fragment {
    LinearLayout headNameLayout;
    TextView headName;
    TextView headCar;
    TextView headCarNum;
    ImageView headColorOne;
    ImageView headColorTwo;
    TextView headColor;
    TextView headZhidao;
    TextView headBaozheng;
    TextView head4s;
    TextView headTime;
    TextView headType;
    LinearLayout payTypeLayout;
    TextView payType;
    TextView headLiuzhuan;
    private ListView listView;
    private View headView;
    private String distributionId;
    int isJia;
    /**
     * Backing list for the adapter. Changes to it show on screen only after the adapter is
     * notified.
     */
    List<ZhuanLiuBean> zhuanLiuList = new ArrayList<>();
    ZhuanLiuAdapter adapter;
    SalesDetailBean detailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_detail, container, false);
        Bundle args = getArguments();
        // Values from the arguments replace the fields set in newInstance. This matters when the
        // system recreates the fragment and only the bundle survives.
        if (args != null) {
            distributionId = args.getString("distributionId");
            isJia = args.getInt("isJia");
        }
        // Inflated with a null parent because the ListView becomes its parent through
        // addHeaderView.
        headView = inflater.inflate(R.layout.fragment_sales_detail_list_head, null);
        // initViews needs headView already inflated, since most of its lookups run on it.
        initViews(view);
        initHeadData();
        adapter = new ZhuanLiuAdapter(context, zhuanLiuList);
        // The header is added before setAdapter, the order ListView requires on older platform
        // versions.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        // Loading starts only after every view and the adapter exist, so the response can be
        // shown.
        loadData();
        return view;
    }

    private void loadData() {
        // A null distributionId is joined into the path as the text "null".
        OkGo.<String>get("https://service.example/api/trade/car-distribution-application/" + distributionId)
                .execute(new DetailCallback(this));
    }

    /**
     * Sets the fields and keeps them in the arguments so the system can restore them. onCreateView
     * reads distributionId, so it must be set before the
     * fragment is shown.
     */
    public static StorageDetailFragment newInstance(String distributionId, int isJia) {
        StorageDetailFragment fragment = new StorageDetailFragment();
        fragment.distributionId = distributionId;
        fragment.isJia = isJia;
        Bundle args = new Bundle();
        args.putString("distributionId", distributionId);
        args.putInt("isJia", isJia);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        // The list comes from the fragment layout. Every other view is looked up in the separate
        // header layout.
        listView = view.findViewById(R.id.sales_detail_listview);

        headNameLayout = headView.findViewById(R.id.sales_detail_head_name_layout);
        headName = headView.findViewById(R.id.sales_detail_head_name);
        headCar = headView.findViewById(R.id.sales_detail_head_car);
        headCarNum = headView.findViewById(R.id.sales_detail_head_car_num);
        headColorOne = headView.findViewById(R.id.sales_detail_head_color_one);
        headColorTwo = headView.findViewById(R.id.sales_detail_head_color_two);
        headColor = headView.findViewById(R.id.sales_detail_head_color);
        headZhidao = headView.findViewById(R.id.sales_detail_head_zhidao);
        headBaozheng = headView.findViewById(R.id.sales_detail_head_baozheng);
        head4s = headView.findViewById(R.id.sales_detail_head_4s);
        headTime = headView.findViewById(R.id.sales_detail_head_time);
        headType = headView.findViewById(R.id.sales_detail_head_type);
        payTypeLayout = headView.findViewById(R.id.sales_detail_head_pay_type_layout);
        payType = headView.findViewById(R.id.sales_detail_head_pay_type);
        headLiuzhuan = headView.findViewById(R.id.sales_detail_head_liuzhuan);
    }

    private void initHeadData() {

    }
}
