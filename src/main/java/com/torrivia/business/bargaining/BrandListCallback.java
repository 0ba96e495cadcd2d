/*
 * Parses the brand list into the fragment's brandResponse. On code 200 it replaces the fragment's
 * brands with the data and notifies the adapter; other codes keep the old list.
 */
package com.torrivia.business.bargaining;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.BrandBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * The brands that have car sources.
 */
class BrandListCallback extends StringCallback {
    private final CarSourceFragment fragment;

    BrandListCallback(CarSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Stored on the fragment, so the last parsed response is kept even when its code is not
        // 200.
        fragment.brandResponse = JSON.parseObject(response.body(), new TypeReference<ListBean<List<BrandBean>>>() {
        });
        if (fragment.brandResponse.code == 200) {
            fragment.brands.clear();
            fragment.brands.addAll(fragment.brandResponse.data);
            fragment.brandAdapter.notifyDataSetChanged();
        }
    }
}
