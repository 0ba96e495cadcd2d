/*
 * Parses the franchisee list reply and, when its code is 200, replaces the activity's franchisees
 * and builds the franchisee picker over them.
 */
package com.torrivia.business.sale;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.FranchiseeBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * The franchisees to search by; the picker is built over them.
 */
class JoiningTraderCallback extends StringCallback {
    private final SaleListActivity act;

    JoiningTraderCallback(SaleListActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<FranchiseeBean>> result = JSON.parseObject(response.body(),
                new TypeReference<ListBean<List<FranchiseeBean>>>() {
                });
        if (result.code == 200) {
            act.franchisees.clear();
            act.franchisees.addAll(result.data);
            // Built only after the list is filled, so the picker's options match the new data; a
            // reply with any other code leaves both the list and the picker untouched.
            act.initFranchiseePicker();
        }
    }
}
