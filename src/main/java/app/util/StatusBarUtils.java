package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. The screens call it under several names; they come to three jobs: the bar's
 * colour (solid, translucent or transparent, with the content drawn under it when it is not solid),
 * dark icons on a light bar, and fitting the content below the bar. A null activity (a fragment not
 * yet attached) is ignored.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * The default look: a white bar with dark icons, the content below it.
     */
    public static void initStatusBar(Activity activity) {
        setColor(activity, Color.WHITE);
        setLightMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void setup(Activity activity) {
        initStatusBar(activity);
    }

    public static void init(Activity activity) {
        initStatusBar(activity);
    }

    public static void apply(Activity activity) {
        initStatusBar(activity);
    }

    /**
     * A solid bar of the given colour; the content starts below it.
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * A solid bar of the given colour darkened by alpha (0 = the colour itself, 255 = black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * A black bar of the given alpha over the content, which is drawn under the bar.
     */
    public static void setTranslucent(Activity activity, int alpha) {
        if (activity == null) return;
        drawUnderBar(activity, Color.argb(alpha, 0, 0, 0));
    }

    /**
     * A fully transparent bar; the content is drawn under it.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) return;
        drawUnderBar(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Dark status bar icons, for a light bar.
     */
    public static void setLightMode(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Keeps the layout's content below the bar, also when the bar is transparent.
     */
    public static void fitStatusBar(Activity activity) {
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
    }

    private static void drawUnderBar(Activity activity, int barColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(barColor);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) return color;
        float a = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
