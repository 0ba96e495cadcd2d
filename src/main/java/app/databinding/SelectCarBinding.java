/*
 * Gives typed, non-null access to a title bar, a list and a side bar in one inflated layout.
 * Either inflate form builds the layout and passes its root to bind. bind looks up each view by id
 * in turn and returns a binding with every field set, or throws naming the first view it could not
 * find. The one-argument inflate gives a root with no parent and no container layout params.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.aries.ui.view.title.TitleBarView;
import com.torrivia.business.selectcar.SelectCarBrandSideBar;
import com.torrivia.R;

/**
 * Binding for R.layout.activity_select_car: title bar, brand list, and the letter side bar, which
 * sits in a FrameLayout over the list. All views are required.
 */
public final class SelectCarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SelectCarBrandSideBar sideBar;

    public SelectCarBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
            @NonNull RecyclerView recyclerView, @NonNull SelectCarBrandSideBar sideBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false so the inflater only uses it for layout params;
        // attaching happens below, once, and only when the flag asks for it.
        View root = inflater.inflate(R.layout.activity_select_car, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCarBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so breaking out of the block leaves it on the first
        // missing view. For example, if titleBar is found but recycler_view is not, the message
        // names recycler_view and side_bar is never looked up.
        missingId: {
            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            SelectCarBrandSideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a LinearLayout.
            return new SelectCarBinding((LinearLayout) rootView, titleBar, recyclerView, sideBar);
        }
        // getResourceName turns the numeric id into its readable "package:id/name" form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
