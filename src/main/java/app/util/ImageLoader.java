package app.util;

import android.widget.ImageView;

import com.torrivia.application.App;

public class ImageLoader {
    /**
     * 网络加载图片
     */
    public static void loadImage(String path, ImageView imageView) {
        // The same resource ID goes to both T and h; the three loaders differ only in that ID.
        e.e.a.r.h_2 options = new e.e.a.r.h_2()
                .T(2131623958)
                .h(2131623958);
        // Uses App's application context, so App's instance must exist before any call.
        e.e.a.b_2
                .t(App.Companion.instance().getApplicationContext())
                .x(path)
                .a(options)
                .x0(imageView);
    }

    public static void loadImageAlt(String path, ImageView imageView) {
        e.e.a.r.h_2 options = new e.e.a.r.h_2()
                .T(2131623959)
                .h(2131623959);
        e.e.a.b_2
                .t(App.Companion.instance().getApplicationContext())
                .x(path)
                .a(options)
                .x0(imageView);
    }

    public static void loadImageBackup(String path, ImageView imageView) {
        e.e.a.r.h_2 options = new e.e.a.r.h_2()
                .T(2131624031)
                .h(2131624031);
        e.e.a.b_2
                .t(App.Companion.instance().getApplicationContext())
                .x(path)
                .a(options)
                .x0(imageView);
    }
}
