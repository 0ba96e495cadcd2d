/*
 * Binds the fragment_customers_pay layout, whose root is itself a SmartRefreshLayout. inflate
 * builds it and passes the root to bind. bind finds a RecyclerView and a StateLayout by id, and
 * throws a NullPointerException naming whichever id is missing first. Only then does it build the
 * binding. rootView and refreshLayout end up as the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;

public final class StateListBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;
    /**
     * Bound from the state_recycler_view id, so the field name does not follow the id.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * The same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;

    public StateListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout statuslayout) {
        this.rootView = rootView;
        this.listView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = statuslayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_customers_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateListBinding bind(@NonNull View view) {
        int id = R.id.state_recycler_view;
        RecyclerView recyclerView = view.findViewById(R.id.state_recycler_view);
        if (recyclerView != null) {
            // The root cast sits between the two lookups. A root that is not a SmartRefreshLayout
            // throws ClassCastException once state_recycler_view is found, before state_layout is
            // checked.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
            id = R.id.state_layout;
            StateLayout statuslayout = view.findViewById(R.id.state_layout);
            if (statuslayout != null) {
                // refreshLayout fills both the root and the refreshLayout slot.
                return new StateListBinding(refreshLayout, recyclerView, refreshLayout, statuslayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
