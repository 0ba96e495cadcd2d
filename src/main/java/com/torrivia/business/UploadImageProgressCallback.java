/*
 * Writes each picture put request's byte progress to the debug log under the tag UploadImage,
 * together with the activity's current uploadIndex.
 */
package com.torrivia.business;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** Logs how far a picture's upload has got. */
final class UploadImageProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    private final UploadImageActivity act;

    UploadImageProgressCallback(UploadImageActivity act) {
        this.act = act;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // uploadIndex is read live, so the value logged is whatever the upload loop holds at that
        // moment.
        Log.d("UploadImage", request.getObjectKey() + ": " + currentSize + "/" + totalSize + " (picture " + act.uploadIndex + ")");
    }
}
