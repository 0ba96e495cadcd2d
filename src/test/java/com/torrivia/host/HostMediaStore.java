/*
 * Answers each media query by walking a folder tree anew and turning each matching file into one
 * cursor row, so files added or touched between queries show at once. query picks the filter from
 * the URI path, collect gathers the files depth first, and the write and type methods change
 * nothing and report nothing.
 */
package com.torrivia.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store, as the host plays it: the files of a folder of this machine
 * (-Dhost.media, default stubs/media), newest last; the images URI lists only the pictures.
 */
public class HostMediaStore extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean images = uri.getPath().contains("/images/");
        List<File> files = new ArrayList<>();
        // The property is read on every query; a missing or unreadable folder gives an empty
        // cursor, since collect stops where listFiles returns null.
        collect(new File(System.getProperty("host.media", "stubs/media")).getAbsoluteFile(), images, files);
        // Oldest first, so the most recently modified file gets the last row and the highest _ID.
        files.sort(Comparator.comparingLong(File::lastModified));
        // With no projection the cursor has just the _ID and DATA columns.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    // IDs are positions in this sort, counted from 1, so the third file in the
                    // order gets _ID 3 and IDs shift when files are added or touched.
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DATA: row[c] = f.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = f.getName(); break;
                    case MediaStore.MediaColumns.SIZE: row[c] = f.length(); break;
                    // Milliseconds become seconds here: 12345 ms gives 12.
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[c] = f.lastModified() / 1000; break;
                    // A column not listed here comes back null rather than failing the query.
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, boolean images, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // For an images query a file counts only if its lower-cased name ends in .png, .jpg or
            // .jpeg, so PHOTO.JPG counts and a .webp file does not.
            if (f.isDirectory()) collect(f, images, out);
            else if (!images || f.getName().toLowerCase().matches(".*\\.(png|jpe?g)")) out.add(f);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
