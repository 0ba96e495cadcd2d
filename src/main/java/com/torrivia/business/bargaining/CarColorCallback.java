/*
 * Loads one page of colours into the activity's list, using colorPage, which the refresh listener
 * resets to 1. Page 1 clears the list and inserts an empty ColorBean as the first row, and later
 * pages append. On error the page counter steps back, but never below 1, so the next load-more
 * asks for the same page again.
 */
package com.torrivia.business.bargaining;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.ColorBean;
import com.torrivia.entity.ListBean;

import java.util.List;

/**
 * A page of car colours; page 1 starts with the all-colours row.
 */
class CarColorCallback extends StringCallback {
    private final CarSearchActivity act;

    CarColorCallback(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        act.colorBeanList = JSON.parseObject(response.body(), new TypeReference<ListBean<List<ColorBean>>>() {
        });
        if (act.colorBeanList.code == 200) {
            if (act.colorPage == 1) {
                act.colorList.clear();
                act.colorList.add(new ColorBean());
            }
            act.colorList.addAll(act.colorBeanList.data);
            act.colorAdapter.notifyDataSetChanged();
        }
        // Both are finished whatever the code, so no refresh or load-more indicator is left
        // running.
        act.colorRefreshLayout.finishRefresh();
        act.colorRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (act.colorPage > 1) {
            act.colorPage--;
        }
        act.colorRefreshLayout.finishRefresh();
        act.colorRefreshLayout.finishLoadMore();
    }
}
