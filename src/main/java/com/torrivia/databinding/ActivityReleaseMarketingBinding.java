/*
 * Holds direct references to the views of the form for releasing a marketing activity, looked up
 * once by id, so screen code reads fields instead of searching the view tree again. inflate() is
 * the only way to get an instance: it inflates the layout with no parent and hands the root to the
 * private constructor, which fills every field from that root. getRoot() then returns that same
 * root, for use with setContentView and similar calls.
 */
package com.torrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

/** Binding for R.layout.activity_release_marketing: the form that creates a marketing activity. */
public final class ActivityReleaseMarketingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final com.aries.ui.view.title.TitleBarView titleBar;
    public final EditText activityNameEt;
    public final TextView rlCarTvCarModel;
    public final LinearLayout activeRl01;
    public final ImageView activeCheck01;
    public final TextView activeContent01;
    public final LinearLayout activeRl02;
    public final ImageView activeCheck02;
    public final TextView activeContent02;
    public final LinearLayout activeExtra02;
    public final EditText targetNumEt;
    public final TextView markingPrice;
    public final TextView rlCarTvCarCity;
    public final TextView startTimeTv;
    public final TextView endTimeTv;
    public final RecyclerView picRecycler;
    public final EditText activityDescEt;
    public final TextView releaseSubmit;

    /**
     * Each lookup searches the whole tree under root; findViewById returns null when no view there
     * has the id, and that null is stored as is, with no check.
     */
    private ActivityReleaseMarketingBinding(@NonNull View root) {
        rootView = root;
        titleBar = root.findViewById(R.id.title_bar);
        activityNameEt = root.findViewById(R.id.activity_name_et);
        rlCarTvCarModel = root.findViewById(R.id.rl_car_tv_car_model);
        activeRl01 = root.findViewById(R.id.active_rl_01);
        activeCheck01 = root.findViewById(R.id.active_check_01);
        activeContent01 = root.findViewById(R.id.active_content_01);
        activeRl02 = root.findViewById(R.id.active_rl_02);
        activeCheck02 = root.findViewById(R.id.active_check_02);
        activeContent02 = root.findViewById(R.id.active_content_02);
        activeExtra02 = root.findViewById(R.id.active_extra_02);
        targetNumEt = root.findViewById(R.id.target_num_et);
        markingPrice = root.findViewById(R.id.marking_price);
        rlCarTvCarCity = root.findViewById(R.id.rl_car_tv_car_city);
        startTimeTv = root.findViewById(R.id.start_time_tv);
        endTimeTv = root.findViewById(R.id.end_time_tv);
        picRecycler = root.findViewById(R.id.pic_recycler);
        activityDescEt = root.findViewById(R.id.activity_desc_et);
        releaseSubmit = root.findViewById(R.id.release_submit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to resolve against, and
        // attachToRoot false leaves attaching the view to the caller.
        return new ActivityReleaseMarketingBinding(inflater.inflate(R.layout.activity_release_marketing, null, false));
    }
}
