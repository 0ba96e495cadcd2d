/*
 * Parses the province envelope. When the code is 200, it rebuilds the activity's provinceList with
 * a synthetic 全部地区 row first and the server's provinces after it, then redraws the adapter. A
 * refused code leaves the list as it was.
 */
package com.torrivia.business.bargaining;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.ProvinceBean;

import java.util.List;

/**
 * The provinces with car sources, after the all-regions row.
 */
class ProvinceCallback extends StringCallback {
    private final CarSearchActivity act;

    ProvinceCallback(CarSearchActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ListBean<List<ProvinceBean>> result = JSON.parseObject(response.body(), new TypeReference<ListBean<List<ProvinceBean>>>() {
        });
        if (result.code == 200) {
            // Built locally, so position 0 always exists after a successful load, even when the
            // server sends no provinces.
            ProvinceBean all = new ProvinceBean();
            all.provinceId = "";
            all.provinceName = "全部地区";
            // Clearing first keeps a repeated load from duplicating the all-regions row and the
            // provinces.
            act.provinceList.clear();
            act.provinceList.add(all);
            act.provinceList.addAll(result.data);
            act.provinceAdapter.notifyDataSetChanged();
        }
    }
}
