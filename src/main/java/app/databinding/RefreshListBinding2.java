/*
 * Binds the fragment_order_list layout, whose root is a LinearLayout. inflate builds it and passes
 * the root to bind. bind finds the list, a SmartRefreshLayout and an empty-state layout by id in
 * that order, and throws a NullPointerException naming the first id it cannot find. Here the
 * refresh layout is a child found by id, whereas in StateListBinding the root itself is the
 * refresh layout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;

public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters map by position: dealerRecyclerView becomes listView, dealerRefresh becomes
     * refreshLayout and empLayout becomes footerLayout.
     */
    public RefreshListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView dealerRecyclerView,
            @NonNull SmartRefreshLayout dealerRefresh, @NonNull LinearLayout empLayout) {
        this.rootView = rootView;
        this.listView = dealerRecyclerView;
        this.refreshLayout = dealerRefresh;
        this.footerLayout = empLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View view) {
        // id tracks each lookup. For example, if list and list_refresh exist but empty_layout is
        // missing, the message names empty_layout.
        int id = R.id.list;
        RecyclerView dealerRecyclerView = view.findViewById(R.id.list);
        if (dealerRecyclerView != null) {
            id = R.id.list_refresh;
            SmartRefreshLayout dealerRefresh = view.findViewById(R.id.list_refresh);
            if (dealerRefresh != null) {
                id = R.id.empty_layout;
                LinearLayout empLayout = view.findViewById(R.id.empty_layout);
                if (empLayout != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new RefreshListBinding2((LinearLayout) view, dealerRecyclerView, dealerRefresh, empLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
