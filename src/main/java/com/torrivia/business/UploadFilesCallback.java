package com.torrivia.business;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** One file stored under key: its URL is kept and the next file goes up, or the run ends (what 1); a failure ends it (what 0). */
final class UploadFilesCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final UploadFilesActivity act;
    private final String key;

    UploadFilesCallback(UploadFilesActivity act, String key) {
        this.act = act;
        this.key = key;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        act.uploadedUrls.add(act.ossBean.host + "/" + key);
        if (act.uploadIndex <= act.files.size() - 1) {
            act.uploadFile(act.files.get(act.uploadIndex));
        } else {
            act.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        act.handler.sendEmptyMessage(0);
    }
}
