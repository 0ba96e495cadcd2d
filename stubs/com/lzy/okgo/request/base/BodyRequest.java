// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): a request with a body, JSON when upJson was
// given, else the parameters as a form (or in the URL with isSpliceUrl(true)).
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String json;
    private boolean spliceUrl;

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R isSpliceUrl(boolean isSpliceUrl) {
        spliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        return (R) this;
    }

    protected RequestBody body() {
        if (json != null) return RequestBody.create(json, JSON);
        FormBody.Builder form = new FormBody.Builder();
        if (!spliceUrl) params.forEach(form::add);
        return form.build();
    }

    protected okhttp3.Request.Builder builder() {
        return new okhttp3.Request.Builder().url(spliceUrl || json != null ? urlWithParams() : okhttp3.HttpUrl.get(url));
    }
}
