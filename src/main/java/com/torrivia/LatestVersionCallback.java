/*
 * Parses the version-check response's JSON envelope and acts only on a version newer than the
 * running one. It stores that version and the built dialog on MainActivity, then shows the dialog,
 * whose positive button either starts the download service or requests the permission.
 */
package com.torrivia;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.VersionBean;
import com.torrivia.service.UpdateService;

/**
 * The newest version: when it is newer than this app, a dialog offers it; "立即更新" downloads it
 * (UpdateService) once the storage permission is granted, else asks for it (the answer comes to
 * MainActivity.onRequestPermissionsResult).
 */
class LatestVersionCallback extends StringCallback {
    private final MainActivity activity;

    LatestVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        // Any code other than 200, or a missing data field, yields null, and the method then
        // returns without showing anything.
        VersionBean version = body.getIntValue("code") == 200 ? body.getObject("data", VersionBean.class) : null;
        // Equal codes count as up to date: with the server at 12 and the app at 12 nothing
        // happens, while a server value of 13 shows the dialog.
        if (version == null || version.versionCode <= activity.versionCode) return;
        // Stored on the activity, together with the dialog below, so that both outlive this
        // callback.
        activity.versionBean = version;
        activity.alertDialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + version.versionName)
                .setMessage(version.updateInfo)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (d, which) -> {
                    // With the permission already held, the download URL is passed to
                    // UpdateService as the "url" extra.
                    if (activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(activity, UpdateService.class);
                        intent.putExtra("url", version.downloadUrl);
                        activity.startService(intent);
                    } else {
                        // Request code 1 identifies this request in the permission result. No
                        // download is started here when the permission is missing.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                })
                .create();
        activity.alertDialog.show();
    }
}
