/*
 * Binds the fragment_car_find layout: a LinearLayout root holding two filter TextViews, their
 * container, a list inside a refresh container, and a title bar. inflate builds the tree and hands
 * the root to bind. bind resolves the six children by ID, throws naming the first missing one, and
 * otherwise passes them to the constructor. The constructor stores them in final fields whose
 * names differ from the IDs they come from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;

public final class TitleRefreshListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.filter_layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Bound from R.id.filter_province; the field name does not follow the ID.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Bound from R.id.filter_brand.
     */
    @NonNull
    public final TextView titleText;

    /**
     * titleText comes second in the parameter list but is declared last among the fields. Callers
     * must follow this signature, since titleText and countText are both TextViews and swapping
     * them still compiles.
     */
    public TitleRefreshListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout bottomLayout, @NonNull TextView countText, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout's root is returned. Attaching, when
        // requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_car_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRefreshListBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in a fixed order and break out on the first null, leaving id on that
        // ID; e.g. filter_brand is reported before filter_province if both are missing.
        missingId: {
            id = R.id.filter_brand;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.filter_province;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.find_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.find_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Arguments match the constructor's order. The root cast requires a LinearLayout.
            return new TitleRefreshListBinding((LinearLayout) rootView, titleText, bottomLayout, countText,
                    recyclerView, refreshLayout, titleBar);
        }
        // Reached only after a break. getResourceName turns the ID into a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, already attached to parent if inflate was asked to
        // attach it.
        return rootView;
    }
}
