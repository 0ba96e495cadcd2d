/*
 * Wraps the activity_main layout. inflate builds the layout and passes its root to bind. bind
 * resolves contentLayout, bottom_nav and viewpage by id in that order and casts the root itself to
 * LinearLayout. The first id that finds nothing ends the lookup with a NullPointerException naming
 * it, so any returned binding has all fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrivia.R;

/**
 * Binding for a LinearLayout root holding the release button, a bottom navigation bar and the
 * frame that holds the pages. All three are required.
 */
public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FrameLayout viewpage;

    public BottomNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull BottomNavigationView navigationView, @NonNull FrameLayout viewpage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomNav = navigationView;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is never
     * attached.
     */
    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and attaching happens separately below. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If contentLayout and bottom_nav exist but viewpage
        // does not, the message names viewpage.
        int id = R.id.contentLayout;
        LinearLayout contentLayout = view.findViewById(R.id.contentLayout);
        if (contentLayout != null) {
            id = R.id.bottom_nav;
            BottomNavigationView navigationView = view.findViewById(R.id.bottom_nav);
            if (navigationView != null) {
                id = R.id.viewpage;
                FrameLayout viewpage = view.findViewById(R.id.viewpage);
                if (viewpage != null) {
                    // The root cast runs only after all three children are found. A root of
                    // another class throws ClassCastException here.
                    return new BottomNavBinding((LinearLayout) view, contentLayout, navigationView, viewpage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
