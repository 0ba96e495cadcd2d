/*
 * Binds the activity_store_detail layout: a FrameLayout root with a placeholder ImageView, a
 * RecyclerView and a SmartRefreshLayout. The no-argument inflate delegates to the full one, which
 * inflates the tree and passes it to bind. bind looks up the three children in order and either
 * throws for the first missing one or builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView placeholderView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The constructor takes the placeholder before the list, unlike the field order. bind passes
     * them in constructor order.
     */
    public RefreshListBinding(@NonNull FrameLayout rootView, @NonNull ImageView placeholderView,
                              @NonNull RecyclerView listView,
                              @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
        // Only this branch uses parent, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched. If list is missing, the message names list and
        // list_refresh is never looked up.
        missingId:
        {
            id = R.id.placeholderView;
            ImageView placeholderView = rootView.findViewById(R.id.placeholderView);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView listView = rootView.findViewById(R.id.list);
            if (listView == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.list_refresh);
            if (refreshLayout == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. It throws ClassCastException if the root
            // is not a FrameLayout.
            return new RefreshListBinding((FrameLayout) rootView, placeholderView, listView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
