/*
 * Shrinks photos in two stages: decodeBounds reads the size, decodeSampledBitmap decodes at a
 * power-of-two reduction, and compressBitmap scales the result to fit and writes it as JPEG.
 */
package com.torrivia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Decoding a camera photo at screen size and writing it back as JPEG. */
public class BitmapUtils {
    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * options must come from decodeBounds, so that outWidth and outHeight hold the file's size.
     * The sample doubles while the halved image still covers both bounds: 4000x3000 for 1000x750
     * gives 2, then 4, and stops before 8.
     */
    public static Bitmap decodeSampledBitmap(String path, BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void compressBitmap(Bitmap bitmap, String src, String dst, int width, int height) throws FileNotFoundException {
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            // Taking the smaller ratio keeps the aspect: 2000x1000 into 1000x1000 gives a scale of
            // 0.5 and a 1000x500 result.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        FileOutputStream out = new FileOutputStream(dst);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
