/*
 * Builds the album chooser from the device's image store. It counts pictures per parent folder,
 * lists a recent-pictures row first and then one row per folder, and returns the tapped row to the
 * caller. The recent row's count comes from the caller's latest_count extra, not from the query.
 */
package com.torrivia.util.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The albums: "最近图片" (code 200), then each folder holding pictures (code 100 with its
 * folderPath), as the photo wall reads the result.
 */
public class PhotoAlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("相册");
        // LinkedHashMap keeps folders in the order first met. The query sorts by modification date
        // ascending, so the folder of the oldest picture comes first.
        Map<String, Integer> folders = new LinkedHashMap<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED)) {
            while (c != null && c.moveToNext()) {
                // Adds one per picture to its folder: two files in /a/b give the entry /a/b with
                // the count 2.
                folders.merge(new File(c.getString(0)).getParent(), 1, Integer::sum);
            }
        }
        List<String> paths = new ArrayList<>(folders.keySet());
        List<String> labels = new ArrayList<>();
        labels.add("最近图片（" + getIntent().getIntExtra("latest_count", 0) + "）");
        for (String path : paths) labels.add(new File(path).getName() + "（" + folders.get(path) + "）");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent().putExtra("code", position == 0 ? 200 : 100);
            // Row 0 is the recent row, so a folder row at position n maps to paths index n - 1.
            if (position > 0) result.putExtra("folderPath", paths.get(position - 1));
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(list);
    }
}
