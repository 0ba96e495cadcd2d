/*
 * Lists the secondary dealers that belong to one primary dealer, fetched in a single request.
 * newInstance stores the dealer id both in a field and in the arguments bundle. onCreateView reads
 * it back from the arguments, builds the adapter with it and then starts the request, whose reply
 * goes to DealerListCallback.
 */
package com.torrivia.business.store;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.FranchiseeDetailBean;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营-门店-一级经销商下的二级经销商
 */
public class StoreFranchiseeFragment extends BaseV4Fragment {


    private RecyclerView recyclerView;

    /**
     * Set by newInstance and restored from the arguments. It is used both for the request and by the adapter.
     */
    private String primaryDealerId;
    FranchiseeAdapter adapter;
    List<FranchiseeDetailBean> dealerList = new ArrayList<>();

    /**
     * Must run after primaryDealerId is read in onCreateView, because the adapter receives the id
     * when it is built.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FranchiseeAdapter(context, dealerList, primaryDealerId);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求二级经销商列表
     */
    public void requestDealers() {
        // Always asks for page 1 with up to 999 rows, filtered by primaryDealerId; there is no
        // paging here.
        GetRequest dealerRequest = com.lzy.okgo.OkGo
                .<String>get("https://service.example/api/trade/primaryDealer/secondaryDealer");
        dealerRequest.params("current", 1);
        dealerRequest.params("size", 999);
        dealerRequest.params("primaryDealerId", primaryDealerId);
        dealerRequest.execute(new DealerListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_franchisee, container, false);
        bindViews(view);
        // When the system recreates the fragment, the field starts empty and only the arguments
        // keep the id. Without arguments, the field keeps its current value.
        if (getArguments() != null) {
            primaryDealerId = getArguments().getString("primaryDealerId");
        }
        initRecycler();
        requestDealers();
        return view;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.store_franchisee_recycler);
    }

    public static StoreFranchiseeFragment newInstance(String id) {

        StoreFranchiseeFragment fragment = new StoreFranchiseeFragment();
        // The field is set directly as well as in the bundle below.
        fragment.primaryDealerId = id;
        Bundle args = new Bundle();
        args.putString("primaryDealerId", id);
        fragment.setArguments(args);
        return fragment;
    }
}
