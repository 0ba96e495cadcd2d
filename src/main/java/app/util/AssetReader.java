/*
 * Reads a text asset from the app's assets into one string by appending each line it reads in
 * turn.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String assetPath) {
        AssetManager assetManager;
        StringBuilder buf = new StringBuilder();
        try {
            assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(assetPath)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line terminators, so an asset with lines "a" and "b" comes
                    // back as "ab".
                    buf.append(line);
                }
            }
        } catch (IOException e) {
            // On failure the text read so far is returned, which is empty if the asset could not
            // be opened.
            e.printStackTrace();
        }
        return buf.toString();
    }
}
