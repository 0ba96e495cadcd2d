/*
 * Binds R.layout.activity_recycler_refresh: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, an empty-state LinearLayout and a TitleBarView. inflate builds the tree and
 * calls bind, which finds the four views by ID and passes them to the constructor. Any absent view
 * aborts with a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * {@link RecyclerRefreshBinding} 自动生成的binding类
 */
public final class RecyclerRefreshBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final RecyclerView list;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refresh;

    /**
     * Filled from the view with ID R.id.empty_view.
     */
    @androidx.annotation.NonNull
    public final LinearLayout emptyView;

    /**
     * Filled from R.id.listTitleBar rather than R.id.titleBar.
     */
    @androidx.annotation.NonNull
    public final TitleBarView titleBar;

    public RecyclerRefreshBinding(@androidx.annotation.NonNull LinearLayout root,
                                  @androidx.annotation.NonNull RecyclerView list,
                                  @androidx.annotation.NonNull SmartRefreshLayout refresh,
                                  @androidx.annotation.NonNull LinearLayout emptyView,
                                  @androidx.annotation.NonNull TitleBarView titleBar) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RecyclerRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes are not applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecyclerRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false keeps the return value as the layout's root; a given parent only shapes the
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_recycler_refresh, parent, false);
        // parent must be non-null when this is true, since addView is called unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RecyclerRefreshBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup so a failure leaves it naming the missing view.
        int id;
        // Lookups stop at the first absent view; if list and refresh are both missing, only list
        // is reported.
        missingId: {
            id = R.id.list;
            RecyclerView list = (RecyclerView) rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listTitleBar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only here, so a non-LinearLayout root fails with ClassCastException
            // after all children were found.
            return new RecyclerRefreshBinding((LinearLayout) rootView, list, refresh, emptyView, titleBar);
        }
        // getResourceName turns id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
