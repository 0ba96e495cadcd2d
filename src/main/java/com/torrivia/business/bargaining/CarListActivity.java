package com.torrivia.business.bargaining;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BuryingPointCarBean;
import com.torrivia.entity.BuryingPointResponse;
import com.torrivia.entity.CarBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarListActivity extends BaseAppCompatActivity implements CarSeriesAdapter.CarSeriesClickListener {

    private RecyclerView recyclerView;
    private String carId;
    private String carName;

    CarSeriesAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initRecyclerView.
     */
    List<CarBean> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);

        carId = getIntent().getStringExtra("carId");
        carName = getIntent().getStringExtra("carName");
        // Uses the toolbar field inherited from the base class; initToolbar sets the same brand
        // name again.
        toolbar.setTitle(carName);

        bindViews();
        initRecyclerView();

        // Each time the screen is created, the brand-view event is posted before the series
        // request goes out.
        reportBrandView();

        loadCarSeries();
    }

    /**
     * Combines the brand id and name from the extras with the sub-brand and series ids and names
     * of the tapped bean, under event code CY_ZS_CX1.
     */
    private void reportCarSeriesClick(CarBean carBean) {
        BuryingPointResponse<BuryingPointCarBean> response = new BuryingPointResponse<>();
        response.eventCode = "CY_ZS_CX1";
        response.productLineId = 6;
        response.extraInfoMap = new BuryingPointCarBean();

        response.extraInfoMap.pageName = "车系";
        response.extraInfoMap.brandId = carId;
        response.extraInfoMap.brandName = carName;

        response.extraInfoMap.subBrandId = carBean.subBrandId;
        response.extraInfoMap.subBrandName = carBean.subBrandName;
        response.extraInfoMap.carSeriesId = carBean.carSeriesId;
        response.extraInfoMap.carSeriesName = carBean.carSeriesName;

        try {
            // fastjson writes the bean to a string, and org.json parses it back for upJson. If
            // that parse throws a JSONException, the stack trace is printed, no event is posted
            // and the screen carries on.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(response));

            // The series click is posted to the show-event endpoint, the same endpoint the
            // brand-view event uses.
            PostRequest request = OkGo.post("https://trade-app.example/api/buried-point/show-event-record");
            request.upJson(jsonObject);

            request.execute(new CarSeriesReportCallback(CarListActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts event CY_ZS_PP1 with only the page name and the brand id and name; no series fields
     * are set.
     */
    private void reportBrandView() {
        BuryingPointResponse<BuryingPointCarBean> response = new BuryingPointResponse<>();
        response.eventCode = "CY_ZS_PP1";
        response.productLineId = 6;
        response.extraInfoMap = new BuryingPointCarBean();

        response.extraInfoMap.pageName = "车源首页";
        response.extraInfoMap.brandId = carId;
        response.extraInfoMap.brandName = carName;

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(response));

            PostRequest request = OkGo.post("https://trade-app.example/api/buried-point/show-event-record");
            request.upJson(jsonObject);

            request.execute(new ReportEventCallback2(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new CarSeriesAdapter(context, carList, this);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.car_list_recyclerview);
    }

    private void loadCarSeries() {
        // The brand id from the extras forms the last segment of the URL path.
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/car-series/" + carId);
        request.execute(new CarSeriesCallback(CarListActivity.this));
    }

    @Override
    public void onCarClick(CarBean carBean) {
        // A tap only posts the analytics event; this class starts no navigation from it.
        reportCarSeriesClick(carBean);
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle(carName);
    }
}
