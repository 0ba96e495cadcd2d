/*
 * Loads an image from a path into an ImageView with Glide. A fixed drawable is shown while loading
 * and again if loading fails. Every request is started with the application context taken from
 * App, so it follows the application's lifecycle instead of a screen's.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torrivia.R;
import com.torrivia.application.App;

public class ImageLoader {
    /**
     * 网络加载图片
     */
    public static void loadImage(String path, ImageView imageView) {
        // The same resource ID goes to both placeholder and error; the three loaders differ only in
        // that ID.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same request path as loadImage, with icon_default_avatar used as both the placeholder and
     * the error drawable.
     */
    public static void loadImageAlt(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar);
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same request path again, with store_default_head as both placeholder and error drawable.
     */
    public static void loadImageBackup(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.store_default_head)
                .error(R.mipmap.store_default_head);
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
