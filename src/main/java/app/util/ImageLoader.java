package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torrivia.application.App;

public class ImageLoader {
    /**
     * 网络加载图片
     */
    public static void loadImage(String path, ImageView imageView) {
        // The same resource ID goes to both placeholder and error; the three loaders differ only in
        // that ID.
        RequestOptions options = new RequestOptions()
                .placeholder(2131623958)
                .error(2131623958);
        // Uses App's application context, so App's instance must exist before any call.
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageAlt(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(2131623959)
                .error(2131623959);
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageBackup(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(2131624031)
                .error(2131624031);
        Glide
                .with(App.Companion.instance().getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
