/*
 * Binds the car configuration screen's views: a title bar, a tag row, an empty-state text, and a
 * content area with two pinned-header lists. Both inflate overloads end in bind(), which looks up
 * each required view by id and builds the binding only when all six are found; otherwise it
 * throws, naming the first missing id. The instance keeps the root typed as LinearLayout, and
 * getRoot() returns it.
 */
package com.torrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.torrivia.view.PinnedHeaderListView;

/**
 * View binding for R.layout.car_config (the car configuration table).
 */
public final class CarConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PinnedHeaderListView leftList;

    @NonNull
    public final PinnedHeaderListView rightList;

    private CarConfigBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
                             @NonNull LinearLayout tagContainer, @NonNull TextView emptyView,
                             @NonNull LinearLayout contentLayout, @NonNull PinnedHeaderListView leftList,
                             @NonNull PinnedHeaderListView rightList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tagContainer = tagContainer;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so bind() sees the same
        // tree either way; attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.car_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarConfigBinding bind(@NonNull View rootView) {
        // id is set before each lookup and stays at the failed one on break, so the message after
        // the block names exactly the view that was absent. The checks run in field order, so when
        // both titleBar and left_list are missing, the message names titleBar.
        int id;
        missingId:
        {
            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tag_container;
            LinearLayout tagContainer = rootView.findViewById(id);
            if (tagContainer == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.left_list;
            PinnedHeaderListView leftList = rootView.findViewById(id);
            if (leftList == null) {
                break missingId;
            }
            id = R.id.right_list;
            PinnedHeaderListView rightList = rootView.findViewById(id);
            if (rightList == null) {
                break missingId;
            }
            // The root is cast, not checked: a layout whose top view is not a LinearLayout throws
            // ClassCastException here.
            return new CarConfigBinding((LinearLayout) rootView, titleBar, tagContainer, emptyView,
                    contentLayout, leftList, rightList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
