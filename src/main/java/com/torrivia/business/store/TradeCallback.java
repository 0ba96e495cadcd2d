package com.torrivia.business.store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback of the /api/trade endpoints: reads the reply {code, message, data}, hands data on
 * as the subclass's type argument, and shows the message of a refused request.
 */
public abstract class TradeCallback<T> extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (!"200".equals(body.getString("code"))) {
            onRefused(body.getString("message"));
            return;
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        onData(body.<T>getObject("data", type));
    }

    protected void onRefused(String message) {
        ToastUtils.showShort(message);
    }

    protected abstract void onData(T data);
}
