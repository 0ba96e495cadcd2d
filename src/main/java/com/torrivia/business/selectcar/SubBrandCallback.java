/*
 * Loads a SelectCarActivity's brands and rebuilds the side bar's letter index from them; on any
 * code but 200 it only toasts the reply's message.
 */
package com.torrivia.business.selectcar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.BrandCarBean;
import com.blankj.utilcode.util.ToastUtils;

/** The brands, and their first letters for the side bar. */
final class SubBrandCallback extends StringCallback {
    private final SelectCarActivity act;

    SubBrandCallback(SelectCarActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        act.brands.clear();
        act.brands.addAll(json.getJSONArray("data").toJavaList(BrandCarBean.class));
        // The letters list is a static field of SelectCarBrandSideBar, shared by every screen, so
        // it is cleared and rebuilt here; brands with letters A, A, B give A, B, in order of first
        // appearance.
        SelectCarBrandSideBar.letters.clear();
        for (BrandCarBean brand : act.brands) {
            if (!SelectCarBrandSideBar.letters.contains(brand.firstLetter)) {
                SelectCarBrandSideBar.letters.add(brand.firstLetter);
            }
        }
        act.sideBar.invalidate();
        act.brandAdapter.notifyDataSetChanged();
    }
}
