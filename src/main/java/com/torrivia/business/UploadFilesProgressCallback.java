/*
 * Writes each put request's byte progress to the debug log under the tag UploadFiles, next to the
 * activity's uploadIndex.
 */
package com.torrivia.business;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** Logs how far a file's upload has got. */
final class UploadFilesProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    private final UploadFilesActivity act;

    UploadFilesProgressCallback(UploadFilesActivity act) {
        this.act = act;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // uploadIndex is read from the activity when the log line is written.
        Log.d("UploadFiles", request.getObjectKey() + ": " + currentSize + "/" + totalSize + " (file " + act.uploadIndex + ")");
    }
}
