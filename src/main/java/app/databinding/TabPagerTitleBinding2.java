/*
 * Binds a layout with a TabLayout, a TitleBarView and a ViewPager2 under a LinearLayout root. The
 * inflate paths inflate it and pass the root to bind. bind finds the views by the ids tab_layout,
 * titleBar and view_pager and builds the binding. The shape matches TabPagerBinding, but the ids
 * differ, so the two bindings are not interchangeable over the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.torrivia.R;

public final class TabPagerTitleBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerTitleBinding2(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerTitleBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is referenced by a literal resource id. It must resolve to a layout with a
        // LinearLayout root holding the three ids checked in bind.
        View root = inflater.inflate(2131492932, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerTitleBinding2 bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The id here is titleBar, unlike title_bar in TabPagerBinding.
            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The generic lookup casts to ViewPager2, so a view of another type under view_pager
            // throws ClassCastException.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabPagerTitleBinding2((LinearLayout) rootView, tabLayout, titleBar, viewPager);
        }
        // Names the first of tab_layout, titleBar and view_pager that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
