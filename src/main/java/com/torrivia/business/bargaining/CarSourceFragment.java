/*
 * Shows car-source brands in a three-column grid, gives two ways into CarSearchActivity and posts
 * a page-view tracking event. onCreateView binds the views, wires clicks, attaches the adapter
 * over the brands list, then fires the brand request and the tracking post. onHiddenChanged
 * repeats those two requests each time the fragment is shown again. Responses are handled by
 * BrandListCallback and ReportEventCallback, which are handed this fragment.
 */
package com.torrivia.business.bargaining;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.BrandBean;
import com.torrivia.entity.BuryingPointCarBean;
import com.torrivia.entity.BuryingPointResponse;
import com.torrivia.entity.ListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSourceFragment extends BaseV4Fragment {
    BrandAdapter brandAdapter;
    private LinearLayout searchLayout;
    private FrameLayout carLayout;
    private RecyclerView recyclerView;

    /**
     * The same list object is given to BrandAdapter in initRecyclerView, so it is created here
     * before that call needs it.
     */
    List<BrandBean> brands = new ArrayList<>();
    ListBean<List<BrandBean>> brandResponse;
    /**
     * 上报事件
     */
    private void reportEvent(){
        // The payload goes through fastjson to a string and then into an org.json JSONObject,
        // because upJson is given a JSONObject here; if that parse throws, the exception is only
        // printed and no event is sent.
        BuryingPointResponse<BuryingPointCarBean> buriedPointResponse = new BuryingPointResponse<>();
        buriedPointResponse.eventCode = "CY_ZS_CYSY1";
        buriedPointResponse.productLineId = 6;
        buriedPointResponse.extraInfoMap = new BuryingPointCarBean();
        buriedPointResponse.extraInfoMap.pageName="示例应用";
        try {
            JSONObject result = new JSONObject(JSON.toJSONString(buriedPointResponse));
            OkGo.<String>post("https://api.example/api/buried-point/show-event-record")
                    .upJson(result)
                    .execute(new ReportEventCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 获取车源品牌
     */
    private void loadBrands() {
        // Page 1 with a size of 999, so the brands arrive in a single request with no paging.
        GetRequest<String> request = OkGo.<String>get("https://api.example/api/trade/car-goods/brand")
                .params("current",1)
                .params("size",999);
        request.execute(new BrandListCallback(this));
    }

    private void setListeners() {
        searchLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);
    }
    private void initRecyclerView(){
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        brandAdapter = new BrandAdapter(context,brands);
        recyclerView.setAdapter(brandAdapter);
    }

    @Override
    public void onClick(View v) {
        // One Intent serves both cases; the "type" extra tells CarSearchActivity which entry was
        // used: 2 for the car layout, 0 for the search bar. Any other id does nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.car_source_car_layout:
                intent.setClass(context, CarSearchActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.car_source_search:
                intent.setClass(context, CarSearchActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before listeners and the adapter use them, and the
        // adapter is attached before the brand request goes out.
        View view = inflater.inflate(R.layout.fragment_car_source, container, false);
        bindViews(view);
        setListeners();
        initRecyclerView();
        // 刷新数据列表
        loadBrands();
        reportEvent();
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again: brands reload and the tracking event
        // is posted once more, so each showing is reported and not just creation.
        if(!hidden){
            //刷新品牌化数据
            loadBrands();
            reportEvent();
        }
    }

    private void bindViews(View view) {
        searchLayout = view.findViewById(R.id.car_source_search);
        carLayout = view.findViewById(R.id.car_source_car_layout);
        recyclerView = view.findViewById(R.id.car_source_recyclerview);
    }
}
