package com.torrivia.business;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** One picture stored under key: its URL is kept and the next picture goes up, or the run ends (what 1); a failure ends it (what 0). */
final class UploadImageCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final UploadImageActivity act;
    private final String key;

    UploadImageCallback(UploadImageActivity act, String key) {
        this.act = act;
        this.key = key;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        act.uploadedUrls.add(act.ossBean.host + "/" + key);
        if (act.uploadIndex <= act.images.size() - 1) {
            act.uploadImage(act.images.get(act.uploadIndex));
        } else {
            act.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        act.handler.sendEmptyMessage(0);
    }
}
