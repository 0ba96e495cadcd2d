/*
 * Binds the fragment_market_tab layout: a LinearLayout root containing a tab strip, a title bar
 * and a ViewPager2. inflate builds the tree and passes it to bind. bind resolves the three
 * children by ID and throws naming the first one absent, or else returns a binding whose final
 * fields and getRoot expose those views.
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

public final class TabPagerTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Unlike most bindings here, the parameter order matches the field declaration order.
     */
    public TabPagerTitleBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not parent, is returned. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_market_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerTitleBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup returning null breaks out with id set to that view's ID. The order
        // tab_layout, titleBar, view_pager decides which one is reported when several are missing.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Cast to LinearLayout, so the layout's root must be one.
            return new TabPagerTitleBinding((LinearLayout) rootView, tabLayout, titleBar, viewPager);
        }
        // The message names the resource, e.g. the view_pager ID's full name when only the pager
        // is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
