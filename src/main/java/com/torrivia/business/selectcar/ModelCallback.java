/*
 * Fills a ModelCarActivity's model list from the server's reply. When the JSON code is 200, the
 * data array is parsed into ModelBean objects, which replace the activity's models before its
 * adapter redraws. Any other code shows the reply's message as a toast and leaves the list
 * untouched.
 */
package com.torrivia.business.selectcar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.ModelBean;
import com.blankj.utilcode.util.ToastUtils;

/** The models of the tapped year. */
final class ModelCallback extends StringCallback {
    private final ModelCarActivity act;

    ModelCallback(ModelCarActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        act.models.clear();
        act.models.addAll(json.getJSONArray("data").toJavaList(ModelBean.class));
        act.modelAdapter.notifyDataSetChanged();
    }
}
