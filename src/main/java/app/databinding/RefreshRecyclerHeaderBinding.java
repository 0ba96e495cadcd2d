/*
 * Binds the activity_factory_car_list layout: a LinearLayout root with a list, a refresh
 * container, a title bar and a layout stored as contentLayout. inflate produces the tree and bind
 * resolves the four children by ID in a fixed order. bind throws on the first child that is
 * absent, naming its ID, and otherwise builds an immutable binding whose getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.R;

public final class RefreshRecyclerHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.empty_layout, not from an ID that matches the field name.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarView titleBar;

    public RefreshRecyclerHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static RefreshRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root. When
        // attachToParent is true it is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_factory_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break on any null skips the return, leaving id on the missing view's ID for the
        // exception below.
        missingId: {
            id = R.id.empty_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The title bar is found under R.id.title, whereas the other bindings here use
            // title_bar or titleBar. The layout must keep this exact ID or bind throws.
            id = R.id.title;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new RefreshRecyclerHeaderBinding((LinearLayout) rootView, contentLayout, recyclerView,
                    refreshLayout, titleBar);
        }
        // Reports the first missing ID in lookup order, e.g. refresh_layout if both it and title
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
