/*
 * Shows the BD staff for one store on one tab. onCreateView reads storeId and tab from the
 * arguments, binds the views, attaches a vertical list backed by beanList, then calls refresh,
 * which picks the requests by tab. Tab 0 shows the title and starts two GET requests keyed by
 * storeId; any other tab hides the title and starts one. Each response goes to a callback object
 * built with this fragment, and showBdName writes the BD name into the header. The edit button
 * opens AddStoreBDActivity in edit mode with the same id and tab.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.BusinessMsgBean;
import com.torrivia.entity.StoreBDBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class StoreBDFragment extends BaseV4Fragment {


    StoreBDAdapter adapter;
    /**
     * The adapter gets this same list object in initRecycler, so it shows whatever the list holds;
     * it starts empty.
     */
    List<StoreBDBean> beanList = new ArrayList<>();

    private TextView nameText;//bd名字
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayout editLayout;
    private String storeId;
    /**
     * 0 selects the two secondary-dealer requests in refresh; any other value selects the
     * primary-dealer request.
     */
    private int tab;


    //门店编辑
    private void bindListeners() {
        editLayout.setOnClickListener(this);
    }

    //初始化控件
    private void bindViews(View v) {
        editLayout = v.findViewById(R.id.store_bd_edit);
        nameText = v.findViewById(R.id.store_bd_name);
        titleText = v.findViewById(R.id.store_bd_title);
        recyclerView = v.findViewById(R.id.store_bd_recycler);
    }

    private void initRecycler() {
        // Runs after bindViews; recyclerView is null until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StoreBDAdapter(context, beanList);
        recyclerView.setAdapter(adapter);
    }

    private void loadSecondaryDealers() {
        OkGo.<String>get("https://mobile-api.example/api/trade/secondaryDealer/primaryDealer/"+ storeId)
                .execute(new SecondaryPrimaryDealerCallback(this));
    }

    private void loadSecondaryDealer() {
        OkGo.<String>get("https://mobile-api.example/api/trade/secondaryDealer/"+ storeId)
                .execute(new SecondaryDealerCallback(this));
    }

    private void loadPrimaryDealer() {
        OkGo.<String>get("https://mobile-api.example/api/trade/primaryDealer/"+ storeId)
                .execute(new PrimaryDealerCallback(this));
    }

    /** 刷新：tab 0 显示标题并拉取二级经销商数据，否则拉取一级经销商数据 */
    public void refresh() {
        // refresh is public and is also called from StoreDetailActivity when a BD refresh event
        // arrives, so it always uses the current tab and storeId.
        if (tab == 0) {
            titleText.setVisibility(View.VISIBLE);
            // Both requests start without waiting on each other, so their callbacks may arrive in
            // either order.
            loadSecondaryDealer();
            loadSecondaryDealers();
        } else {
            titleText.setVisibility(View.GONE);
            loadPrimaryDealer();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then only the edit layout is acted on here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.store_bd_edit:
                Intent intent = new Intent(context, AddStoreBDActivity.class);
                intent.putExtra("id", storeId);
                intent.putExtra("tab", tab);
                intent.putExtra("isEdit", true);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments hold the same values newInstance wrote to the fields, but only the
        // arguments survive when the framework re-creates the fragment.
        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("storeId");
            tab = args.getInt("tab");
        }
        View v = inflater.inflate(R.layout.fragment_store_bd, container, false);
        bindViews(v);
        bindListeners();
        initRecycler();
        // refresh runs last because it touches titleText, which bindViews sets.
        refresh();
        return v;
    }

    /** 获得StoreBDFragment的一个实例 */
    public static StoreBDFragment newInstance(String title, int tab) {
        StoreBDFragment fragment = new StoreBDFragment();
        // The parameter named title is stored as the store id, both in the field and in the
        // "storeId" argument.
        fragment.tab = tab;
        fragment.storeId = title;
        Bundle args = new Bundle();
        args.putString("storeId", title);
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    void showBdName(BusinessMsgBean bean) {
        // bean.propertyMap must be non-null, or this line throws before any text is set.
        nameText.setText(bean.propertyMap.bdName);
    }
}
