/*
 * Binds the activity_examine layout: a LinearLayout root with a list, its refresh container, a
 * layout stored as contentLayout and a title bar. inflate builds the tree and passes the root to
 * bind. bind finds the four children by ID and either constructs the binding or throws naming the
 * first ID it could not find. Once built, the fields do not change.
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
import com.torrivia.R;

public final class RefreshRecyclerTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.empty_layout rather than an ID matching the field name.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Parameter order is recyclerView, refreshLayout, contentLayout, which differs from
     * RefreshRecyclerHeaderBinding's constructor even though the field types are the same. Callers
     * must follow this signature, since two LinearLayouts here could be swapped without a compile
     * error.
     */
    public RefreshRecyclerTitleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static RefreshRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_examine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run list, list_refresh, empty_layout, title_bar, and the first null breaks out.
        // With list_refresh and title_bar both missing, the error names list_refresh.
        missingId: {
            id = R.id.list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type fails here with
            // ClassCastException.
            return new RefreshRecyclerTitleBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    contentLayout, titleBar);
        }
        // id still holds the last ID tried, which is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
