/*
 * Binds a layout whose root is a LinearLayout and which holds a RecyclerView inside a
 * SmartRefreshLayout. The three-argument inflate inflates the layout and hands the root to bind.
 * bind finds the list and the refresh layout and stores them with the root. There is no parentless
 * inflate overload here.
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

public final class RefreshListBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding3(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named by a literal resource id instead of an R.layout constant. Whatever
        // layout that id resolves to must have a LinearLayout root containing list and
        // list_refresh.
        View root = inflater.inflate(2131493046, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // The list is found first, so a layout missing both views reports list.
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            // The generic lookup casts to SmartRefreshLayout. A different view type under
            // list_refresh throws ClassCastException rather than the missing-view exception.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new RefreshListBinding3((LinearLayout) rootView, list, refreshLayout);
        }
        // The resource name of the first id not found goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
