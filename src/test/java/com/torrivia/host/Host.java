package com.torrivia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/**
 * The host's part, shared by the tests and the launcher: Robolectric plays the device, and this
 * class does what Android would around the app. It starts the backend stand-in, starts the
 * manifest's launcher activity, creates every activity the app starts (ARouter and startActivity
 * alike), returns results on finish and lets the main looper and background work run while it
 * waits.
 */
public final class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast shownToast;
    private String shownToastText;
    private long toastSince;

    /** Starts the backend stand-in (once per JVM, its data back to the seed) and the app's launcher activity. */
    public static Host start() {
        BackendServer.start().data().reset();
        // the public directories (Downloads ...) lie in the external storage, as on Android
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(HostMediaStore.class, android.provider.MediaStore.AUTHORITY);
        Host host = new Host();
        host.launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                "com.torrivia.ui.SplashActivity"));
        return host;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Android starting a declared activity by intent. */
    @SuppressWarnings("unchecked")
    public Activity open(String className, Map<String, String> extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), className);
        extras.forEach(intent::putExtra);
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            if (component == null) {
                // An implicit intent, such as the system's settings or a browser: not part of this app.
                System.out.println("(outside the app: " + intent + ")");
                return current();
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent, e);
        }
    }

    /** Android starting a service the app asked for. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such service: " + intent, e);
        }
    }

    /** Lets the main looper, timers and background work run for about ms milliseconds. */
    public void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (current() != null) computeScroll(current().getWindow().getDecorView());
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** What drawing a frame does for scrolling views (Robolectric draws none): a drawer or scroller moves on. */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Waits up to ms milliseconds for the condition, letting the app run; tells whether it came. */
    public boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            waitFor(100);
        }
        return true;
    }

    /** Waits up to ms milliseconds for that text to show (in a toast too). */
    public boolean shows(String text, long ms) {
        return await(() -> describe().contains(text), ms);
    }

    /** Creates the activities the app started and removes the finished ones. */
    private void settle() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(started);
        }
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(started);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean top = i == stack.size() - 1;
                Activity finished = c.get();
                stack.remove(i);
                if (top) c.pause().stop();
                if (!finished.isDestroyed()) c.destroy();
                if (top && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    try {
                        shadowOf(below.get()).receiveResult(finished.getIntent(),
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    } catch (NullPointerException notAskedFor) {
                        // the activity below didn't start this one for a result (e.g. `open`)
                    }
                    below.start().resume();
                }
            }
        }
    }

    public void back() {
        current().onBackPressed();
        waitFor(100);
    }

    /** Taps the view with that id name, or else the clickable view around that text, once it shows. */
    public void tap(String target) {
        await(() -> find(target) != null, 20_000);
        View view = find(target);
        if (view == null) throw new IllegalArgumentException("nothing to tap: " + target);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                waitFor(100);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(100);
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no text field: " + idName);
        ((EditText) view).setText(text);
        waitFor(50);
    }

    public View find(String target) {
        for (View root : roots()) {
            View found = find(root, target);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String target) {
        if (!view.isShown()) return null;
        if (target.equals(idName(view))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        if (view instanceof TextView && target.contentEquals(((TextView) view).getText())) return view;
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView());
        Dialog dialog = dialog();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The latest dialog while it shows over the foreground activity (a finished one takes its dialogs along). */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context == current() ? dialog : null;
    }

    /** The latest popup window while it shows. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** What a person sees: the foreground activity, any dialog, popup or toast, and the visible texts. */
    public String describe() {
        StringBuilder out = new StringBuilder("== ").append(current() == null ? "(none)" : current().getClass().getName()).append('\n');
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (popup() != null) {
            out.append("popup:\n");
            texts(popup().getContentView(), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        StringBuilder shown = new StringBuilder();
        if (toast != null) {
            shown.append("toast: ").append(ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() + "\n" : "\n");
            if (ShadowToast.getTextOfLatestToast() == null && toast.getView() != null) texts(toast.getView(), shown, false);
        }
        if (toast != shownToast || !shown.toString().equals(shownToastText)) {
            shownToast = toast;
            shownToastText = shown.toString();
            toastSince = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - toastSince < 3500) out.append(shown); // as long as a long toast shows
        if (current() != null) texts(current().getWindow().getDecorView(), out);
        return out.toString();
    }

    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) texts(root, out);
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        texts(view, out, true);
    }

    /** The texts in a view tree, the shown ones only, or all (a toast's view is never attached). */
    private void texts(View view, StringBuilder out, boolean shownOnly) {
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = idName(view);
            out.append("  ").append(id == null ? "" : id + ": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out, shownOnly);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The person picks that image file in the photo picker (PictureSelector) on top. */
    public void pick(String file) {
        Activity picker = current();
        if (!(picker instanceof PictureSelectorActivity)) throw new IllegalStateException("no photo picker open");
        LocalMedia media = new LocalMedia();
        media.setPath(file);
        media.setAndroidQToPath(file);
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        picker.finish();
        waitFor(100);
    }

    /** The person allows the permissions that the activity on top asked for (Android's permission dialog). */
    public void allow() {
        Activity top = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        if (asked == null) throw new IllegalStateException("no permission asked for");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(100);
    }

    /** A screenshot of the foreground activity (needs graphics mode NATIVE). */
    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
