/*
 * Downloads an APK from the URL in the start intent through the system DownloadManager into the
 * public Downloads folder as torrivia.apk, and opens the package installer once that download
 * finishes. onStartCommand deletes any earlier copy and calls startDownload, which enqueues the
 * request, keeps its id in downloadId and registers DownloadCompleteReceiver. The receiver ignores
 * completions with other ids, checks the status with isDownloadSuccessful, starts installApk on
 * success and stops the service in every matched case, after which onDestroy unregisters it.
 */
package com.torrivia.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.core.content.FileProvider;
import android.util.Log;

import com.torrivia.application.App;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class UpdateService extends Service {
    /**
     * Assigned in startDownload; isDownloadSuccessful and the receiver read it, so they only work
     * after a download has been started.
     */
    DownloadManager downloadManager;
    DownloadCompleteReceiver receiver;
    private String downloadUrl;
    /**
     * -1 until the first enqueue; afterwards it holds the id the receiver compares against.
     */
    private long downloadId = -1;

    /**
     * Returns true only when the row for id reports STATUS_SUCCESSFUL; a null cursor or no
     * matching row gives false, and finally closes the cursor even if the column lookup throws.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private void startDownload() {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A second start replaces the registered receiver, so only the newest download's
        // completion is acted on.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new DownloadCompleteReceiver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);//设置下载时所使用的网络类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        // 在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        // 设置通知栏标题
        request.setTitle("晨星出行");
        // onStartCommand deletes this same fixed path and installApk opens it, so all three must
        // agree.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "torrivia.apk");
        downloadId = downloadManager.enqueue(request);
        // the download manager is another app: the receiver is exported (required from API 34)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops without downloading.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("url");
        File file = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torrivia.apk");
        // Removing the old file keeps the fixed name free for the new download.
        if (file.exists()) {
            file.delete();
        }
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions of other downloads also arrive here; only the id from the last
                // enqueue goes on.
                if (downId != downloadId) {
                    return;
                }
                Log.d("downId", downId + "");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && isDownloadSuccessful(downId)) {
                    Log.d("apkUpdate", "uri=" + downloadManager.getUriForDownloadedFile(downId));
                    installApk();
                }
                // Runs after a failed download too, so failure also ends the service and leads to
                // onDestroy unregistering the receiver.
                stopSelf();
            }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context.
         * From Android 7.0 the APK is shared as a content URI from the FileProvider authority
         * com.torrivia.fileprovider, with a URI grant so the installer can read it; older versions
         * get a plain file URI.
         */
        protected void installApk() {
            File file = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torrivia.apk");

            LogUtils.d(App.instance().downloadPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.torrivia.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }
}
