/*
 * Finds car sources, pages through them and filters them by body color and region. The "type"
 * extra picks the mode. Type 0 searches by keyword at the search endpoint and shows the result
 * count. Types 1 and 2 list from the car-goods/app endpoint under a fixed title, and type 2 also
 * posts an exposure event. Both request builders read the shared state carColorName, provinceId,
 * cityId and page. The pickers change that state and call refreshLayout.autoRefresh, and onRefresh
 * then restarts at page 1. The color popup pages through colors. The address popup fetches
 * provinces each time it opens and fetches cities when a province is tapped. Server replies go to
 * callback objects that receive this activity.
 */
package com.torrivia.business.bargaining;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BuryingPointResponse;
import com.torrivia.entity.BuryingPointSearchBean;
import com.torrivia.entity.CarSourceBean;
import com.torrivia.entity.CityBean;
import com.torrivia.entity.ColorBean;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.ProvinceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSearchActivity extends BaseAppCompatActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
        ProvinceAdapter.ProvincePickListener, EditText.OnEditorActionListener,
        ColorAdapter.ColorPickListener, CityAdapter.CityPickListener, TextWatcher {

    // type 0:搜索 2:优选车源
    private int type = 0;
    /**
     * Taken from the "carId" extra; only loadCarGoods sends it, and only when it is non-empty.
     */
    private String carSeriesId;
    private String title;

    private LinearLayout searchTitleLayout;
    private RelativeLayout defaultTitleLayout;
    private LinearLayout defaultCancelLayout;
    private TextView defaultTitleName;
    TextView numView;// 搜索结果数量
    LinearLayout defaultBgLayout;

    RecyclerView recyclerView;
    CarSearchAdapter carAdapter;
    SmartRefreshLayout refreshLayout;

    private EditText searchEdit;
    private ImageView editDeleteView;// 删除输入的内容
    private TextView cancelView;

    private LinearLayout colorLayout;// 车身颜色布局
    TextView colorView;// 车身颜色文本
    ImageView colorArrow;// 车身颜色箭头
    PopupWindow colorPopup;// 车身颜色选择框
    ColorAdapter colorAdapter;
    SmartRefreshLayout colorRefreshLayout;// 查询车源颜色刷新数据
    private RecyclerView colorRecyclerView;
    List<ColorBean> colorList = new ArrayList<>();
    ListBean<List<ColorBean>> colorBeanList;
    /**
     * One-based page of the color list, sent as "current" with a page size of 10.
     */
    int colorPage = 1;

    private LinearLayout addressLayout;// 所属地布局
    PopupWindow addressPopup;// 所属地选择框
    TextView addressView;// 所属地文本
    ImageView addressArrow;// 所属地箭头
    private ListView provinceListView;// 省
    private ListView cityListView;// 市
    LinearLayout addressLayoutPicker;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    List<ProvinceBean> provinceList = new ArrayList<>();
    List<CityBean> cityList = new ArrayList<>();

    /**
     * One-based page of the car list. onRefresh resets it to 1 and onLoadMore adds 1 before each
     * request; every page asks for 10 items.
     */
    int page = 1;
    List<CarSourceBean> carList = new ArrayList<>();

    /**
     * When empty, the color label reads "全部颜色"; the empty value is still sent as a request
     * parameter.
     */
    private String carColorName = "";// 颜色
    private String provinceId = ""; // 省份Id
    /**
     * Holds the id of a tapped province until a city is picked. For example, a tap at position 3
     * stores that province's id here and loads its cities; picking a city then copies it into
     * provinceId, so the visible filter only changes once a city is chosen.
     */
    private String pendingProvinceId = "";// 即将被选择省份
    private String cityId = ""; // 城市Id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_search);

        // Defaults to 0, the keyword-search mode, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        carSeriesId = getIntent().getStringExtra("carId");

        bindViews();
        setListeners();
        // The adapter takes type, so type must be read before this call.
        initCarList();

        initColorPopup();

        initAddressPopup();

        // Colors are requested up front in every mode, so the color popup already has data when it
        // is first opened.
        loadColors();

        // A type other than 0, 1 or 2 changes no title visibility and sends no initial list
        // request.
        switch (type) {
            case 0:// 搜索
                searchTitleLayout.setVisibility(View.VISIBLE);
                defaultTitleLayout.setVisibility(View.GONE);
                numView.setVisibility(View.VISIBLE);

                // The first search sends the still-empty keyword, together with the empty filters.
                searchCarGoods();
                break;
            case 1:
                defaultTitleName.setText(title);

                searchTitleLayout.setVisibility(View.GONE);
                defaultTitleLayout.setVisibility(View.VISIBLE);
                numView.setVisibility(View.GONE);

                loadCarGoods();
                break;
            case 2:// 优选车源
                defaultTitleName.setText("优选车源");

                searchTitleLayout.setVisibility(View.GONE);
                defaultTitleLayout.setVisibility(View.VISIBLE);
                numView.setVisibility(View.GONE);

                loadCarGoods();

                reportSearchExposure();
                break;
        }
    }

    private void initCarList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list and the adapter share this carList instance.
        carAdapter = new CarSearchAdapter(context, carList, type);
        recyclerView.setAdapter(carAdapter);
    }

    private void bindViews() {
        searchTitleLayout = (LinearLayout) findViewById(R.id.car_search_search_title);
        numView = (TextView) findViewById(R.id.car_search_num);
        defaultBgLayout = (LinearLayout) findViewById(R.id.car_search_defult_bg);
        defaultTitleLayout = (RelativeLayout) findViewById(R.id.car_search_dufult_title);
        defaultTitleName = (TextView) findViewById(R.id.car_search_dufult_title_name);
        defaultCancelLayout = (LinearLayout) findViewById(R.id.car_search_dufult_cancel);
        cancelView = (TextView) findViewById(R.id.car_search_cancel);
        searchEdit = (EditText) findViewById(R.id.car_search_edit);
        editDeleteView = (ImageView) findViewById(R.id.car_search_edit_delete);

        colorLayout = (LinearLayout) findViewById(R.id.car_search_color_layout);
        colorView = (TextView) findViewById(R.id.car_search_color);
        colorArrow = (ImageView) findViewById(R.id.car_search_color_iv);

        addressLayout = (LinearLayout) findViewById(R.id.car_search_address_layout);
        addressView = (TextView) findViewById(R.id.car_search_address);
        addressArrow = (ImageView) findViewById(R.id.car_search_address_iv);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.car_search_recyclerview);
    }

    private void loadCarGoods() {
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/app");
        if (!TextUtils.isEmpty(carSeriesId)) {
            request.params("carSeriesId", carSeriesId);
        }
        // The color and province filters are always sent, even when empty. cityId is not sent
        // here, so the city filter takes effect only in search mode.
        request.params("carColorName", carColorName);
        request.params("provinceId", provinceId);
        request.params("current", page);
        request.params("size", 10);

        // Type 1 orders by modification time. Any other type orders by shelf time and also asks
        // for recommendStatus 1.
        if (type == 1) {
            request.params("orderByModifiedTimeDesc", true);
        } else {
            request.params("orderByUpShelfTimeDesc", true);
            request.params("recommendStatus", 1);
        }

        request.execute(new CarGoodsListCallback(CarSearchActivity.this));
    }

    private void searchCarGoods() {
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/search");
        // The keyword is trimmed, so input made only of spaces is sent as an empty string.
        request.params("carFullName", searchEdit.getText().toString().trim());
        request.params("carColorName", carColorName);
        request.params("provinceId", provinceId);
        request.params("cityId", cityId);
        request.params("current", page);
        request.params("size", 10);
        request.execute(new CarSearchCallback(this));
    }

    private void setListeners() {

        defaultCancelLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        editDeleteView.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

        // The casts pick the refresh-layout listener interfaces this class implements.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);

        searchEdit.setOnEditorActionListener(this);// 搜索框监听
        searchEdit.addTextChangedListener(this);// 搜索框输入事件监听
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_search_dufult_cancel:// 取消搜索
            case R.id.car_search_cancel:// 取消搜索
                finish();
                break;
            case R.id.car_search_color_layout:// 车身颜色选择框
                colorPopup.showAsDropDown(colorLayout);
                colorView.setTextColor(getResources().getColor(R.color.sales_blue));
                colorArrow.setBackgroundResource(R.drawable.icon_up);
                break;
            case R.id.car_search_address_layout:// 车源所属地选择框
                // The province list is fetched again each time the address popup opens.
                addressPopup.showAsDropDown(colorLayout);
                addressView.setTextColor(getResources().getColor(R.color.sales_blue));
                addressArrow.setBackgroundResource(R.drawable.icon_up);
                loadProvinces();
                break;
            case R.id.car_search_edit_delete:// 删除输入的搜索内容
                // Clearing the text fires onTextChanged, which hides this delete icon again.
                searchEdit.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. autoRefresh leads to onRefresh, which
        // resets page to 1 and searches with the current text. Returning true consumes the action;
        // any other action returns false and falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            refreshLayout.autoRefresh();
            reportSearchClick();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon is visible only while the box holds at least one character.
        if (s.toString().length() > 0) {
            editDeleteView.setVisibility(View.VISIBLE);
        } else {
            editDeleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Posts event CY_SS_CYSP1 to the click-event endpoint, carrying the same trimmed keyword the
     * search sends.
     */
    private void reportSearchClick() {
        BuryingPointResponse<BuryingPointSearchBean> response = new BuryingPointResponse<>();
        response.eventCode = "CY_SS_CYSP1";
        response.productLineId = 6;
        response.extraInfoMap = new BuryingPointSearchBean();

        response.extraInfoMap.pageName = "车源首页";
        response.extraInfoMap.searchKey = searchEdit.getText().toString().trim();

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(response));

            PostRequest request = OkGo.post("https://trade-app.example/api/buried-point/click-event-record");
            request.upJson(jsonObject);

            request.execute(new SearchClickReportCallback(CarSearchActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts event CY_ZS_YXCY1 with only the page name. In mode 2 it runs once on create and again
     * on every refresh.
     */
    private void reportSearchExposure() {
        BuryingPointResponse<BuryingPointSearchBean> response = new BuryingPointResponse<>();
        response.eventCode = "CY_ZS_YXCY1";
        response.productLineId = 6;
        response.extraInfoMap = new BuryingPointSearchBean();

        response.extraInfoMap.pageName = "车源首页";

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(response));

            PostRequest request = OkGo.post("https://trade-app.example/api/buried-point/show-event-record");
            request.upJson(jsonObject);

            request.execute(new SearchExposureReportCallback(CarSearchActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 查询车源颜色
    final void loadColors() {
        // Sends colorPage as the page number; the listeners attached to the color refresh layout
        // drive further pages.
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/car-color");
        request.params("current", colorPage);
        request.params("size", 10);
        request.execute(new CarColorCallback(CarSearchActivity.this));
    }

    private void loadProvinces() {
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/province");
        request.execute(new ProvinceCallback(CarSearchActivity.this));
    }

    private void initAddressPopup() {
        provinceAdapter = new ProvinceAdapter(context, provinceList, this);
        cityAdapter = new CityAdapter(context, cityList, this);

        // The popup views are inflated without a parent; the PopupWindow below hosts them.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_address, null, false);

        popupView.findViewById(R.id.pop_select_address_cancel).setOnClickListener(new AddressPopupCancelListener(CarSearchActivity.this));

        provinceListView = (ListView) popupView.findViewById(R.id.pop_select_address_province_listview);
        cityListView = (ListView) popupView.findViewById(R.id.pop_select_address_city_listview);
        addressLayoutPicker = (LinearLayout) popupView.findViewById(R.id.pop_select_address_city_layout);

        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);

        // Created as focusable. Together with the background drawable and outside touch, a tap
        // outside the popup dismisses it, and AddressDismissListener then runs.
        addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addressPopup.setBackgroundDrawable(new ColorDrawable());// 点击外部可关闭
        addressPopup.setOutsideTouchable(true);

        addressPopup.setOnDismissListener(new AddressDismissListener(CarSearchActivity.this));
    }

    private void initColorPopup() {
        colorAdapter = new ColorAdapter(context, colorList, this);

        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_color, null, false);

        colorRefreshLayout = (SmartRefreshLayout) popupView.findViewById(R.id.pop_select_color_refreshlayout);
        colorRecyclerView = (RecyclerView) popupView.findViewById(R.id.pop_select_color_recyclerview);

        // Pull-to-refresh in the color list is wired to AddressCancelListener, and load-more to
        // ColorRefreshListener.
        colorRefreshLayout.setOnRefreshListener(new AddressCancelListener(CarSearchActivity.this));// 刷新监听
        colorRefreshLayout.setOnLoadMoreListener(new ColorRefreshListener(CarSearchActivity.this));

        colorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        colorRecyclerView.setAdapter(colorAdapter);

        popupView.findViewById(R.id.pop_select_color_cancel).setOnClickListener(new ColorCancelListener(CarSearchActivity.this));

        // Configured the same way as the address popup: focusable, dismissed by an outside tap,
        // with ColorDismissListener run on dismiss.
        colorPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        colorPopup.setBackgroundDrawable(new ColorDrawable());// 点击外部可关闭
        colorPopup.setOutsideTouchable(true);

        colorPopup.setOnDismissListener(new ColorDismissListener(CarSearchActivity.this));
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The action bar is hidden, because this screen draws its own search and title layouts.
        actionBar.hide();

        setupStatusBar();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Every refresh restarts at page 1, whether it comes from a pull or from autoRefresh after
        // a filter change.
        page = 1;

        if (type == 0) {
            searchCarGoods();
        } else {
            loadCarGoods();
        }

        // In mode 2 each refresh also posts the exposure event again.
        if (type == 2) {// 优选车源
            reportSearchExposure();
        }
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page is raised before the request, so the next request asks for the following page
        // under the current filters.
        page++;

        if (type == 0) {
            searchCarGoods();
        } else {
            loadCarGoods();
        }
    }

    private void loadCities(final String provinceId, final String provinceName) {
        showProgress();

        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/city");
        request.params("provinceId", provinceId);
        // The province name goes to CityCallback along with this activity; the id is sent as the
        // "provinceId" parameter.
        request.execute(new CityCallback(CarSearchActivity.this, provinceName));
    }

    @Override
    public void onColorPicked(ColorBean colorBean) {
        // The popup closes before the filter is applied. autoRefresh then reloads from page 1 with
        // the new color; an empty name sets the label to "全部颜色".
        colorPopup.dismiss();

        carColorName = colorBean.name;
        colorView.setText(TextUtils.isEmpty(carColorName) ? "全部颜色" : carColorName);

        refreshLayout.autoRefresh();
    }

    @Override
    public void onProvinceSelected(int position) {
        // Position 0 is the all-regions entry. It clears the province and city filters and the
        // city highlight, hides the city column and reloads.
        if (position == 0) {// 选择全部
            addressPopup.dismiss();

            cityAdapter.setSelection("");
            provinceId = "";
            cityId = "";
            addressView.setText("全部地区");

            addressLayoutPicker.setVisibility(View.GONE);
            addressLayoutPicker.setAnimation(AnimationUtils.makeOutAnimation(this, true));

            refreshLayout.autoRefresh();
        } else {
            // For any other position, provinceId stays unchanged here. The tapped id is only
            // parked in pendingProvinceId while that province's cities load.
            pendingProvinceId = provinceList.get(position).provinceId;

            ProvinceBean provinceBean = provinceList.get(position);
            loadCities(provinceBean.provinceId, provinceBean.provinceName);
        }
    }

    @Override
    public void onCityPicked(CityBean cityBean) {
        addressPopup.dismiss();

        cityId = cityBean.cityId;
        // The pending province is committed only here, together with the city, so province and
        // city always change as a pair.
        provinceId = pendingProvinceId;
        addressView.setText(cityBean.cityName);
        refreshLayout.autoRefresh();
    }
}
