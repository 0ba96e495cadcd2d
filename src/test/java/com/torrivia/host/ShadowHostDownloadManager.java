/*
 * Lets the base shadow assign the id and record the request, then fetches on a new thread so
 * enqueue returns at once. The completion broadcast is posted to the main looper and reaches
 * receivers only when that looper runs; a failed fetch only prints, with no status change and no
 * broadcast.
 */
package com.torrivia.host;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The host's download manager, doing Android's part: it fetches an enqueued file beside the request's
 * destination, moves it there whole, marks it successful, and then announces ACTION_DOWNLOAD_COMPLETE
 * with the download's id.
 */
@Implements(DownloadManager.class)
public class ShadowHostDownloadManager extends ShadowDownloadManager {
    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // The base shadow keeps the request under this id, so queries of the id see the status set
        // below.
        long id = super.enqueue(request);
        ShadowRequest r = Shadow.extract(request);
        Uri from = r.getUri(), to = r.getDestination();
        new Thread(() -> {
            try (InputStream in = new URL(from.toString()).openStream()) {
                File file = new File(to.getPath());
                file.getParentFile().mkdirs();
                // Copying into a ".part" sibling first means the destination name appears only
                // once the whole file is there.
                File part = new File(file.getPath() + ".part");
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                // Set only after the move, so anyone who reads success finds the complete file.
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                // Posted rather than sent from this thread, so receivers run on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                        new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
            } catch (IOException e) {
                System.out.println("(download failed: " + from + ": " + e + ")");
            }
        }).start();
        return id;
    }
}
