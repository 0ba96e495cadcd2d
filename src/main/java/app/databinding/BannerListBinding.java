/*
 * Holds typed references to the views of the fragment_store_home layout, whose root is a
 * SmartRefreshLayout. inflate builds that layout and hands the root to bind. bind looks up each
 * child view by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. When bind returns, every field is non-null, and
 * rootView and refreshLayout refer to the same root object. Callers then reach the views through
 * the public final fields or through getRoot.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;
import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView priceView;

    /**
     * Arguments are assigned by position to fields whose names differ from the parameter names:
     * bannerItemView becomes listView, bannerTitle becomes actionView, submitView becomes
     * countView, tvDisclaimer becomes noteView and tipView becomes priceView. Most parameters
     * share the TextView type, so a reordered call still compiles but wires the wrong views.
     */
    public BannerListBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
            @NonNull RecyclerView bannerItemView, @NonNull TextView bannerTitle,
            @NonNull LinearLayout contentLayout, @NonNull TextView dateView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView footerView,
            @NonNull TextView subtitleView, @NonNull TextView submitView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
            @NonNull TextView tvDisclaimer, @NonNull TextView tipView) {
        this.rootView = rootView;
        this.banner = banner;
        this.listView = bannerItemView;
        this.actionView = bannerTitle;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.countView = submitView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.noteView = tvDisclaimer;
        this.priceView = tipView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BannerListBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so the throw at the end reports the
        // first view that was missing. For example, if banner is found but car_list_view is not,
        // id equals R.id.car_list_view when the exception is built.
        int id = R.id.banner;
        // The generic findViewById result is cast to the declared type on assignment. A view with
        // this id but of another class fails with ClassCastException rather than returning null.
        Banner banner = view.findViewById(R.id.banner);
        if (banner != null) {
            id = R.id.car_list_view;
            RecyclerView bannerItemView = view.findViewById(R.id.car_list_view);
            if (bannerItemView != null) {
                id = R.id.total_sale_view;
                TextView bannerTitle = view.findViewById(R.id.total_sale_view);
                if (bannerTitle != null) {
                    id = R.id.status_layout;
                    LinearLayout contentLayout = view.findViewById(R.id.status_layout);
                    if (contentLayout != null) {
                        id = R.id.status_text;
                        TextView dateView = view.findViewById(R.id.status_text);
                        if (dateView != null) {
                            // The root is cast only after the first five lookups succeed. A root
                            // that is not a SmartRefreshLayout fails here with ClassCastException,
                            // not with the missing-view exception.
                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                            id = R.id.data_count_view;
                            TextView footerView = view.findViewById(R.id.data_count_view);
                            if (footerView != null) {
                                id = R.id.subtitleView;
                                TextView subtitleView = view.findViewById(R.id.subtitleView);
                                if (subtitleView != null) {
                                    id = R.id.on_sale_view;
                                    TextView submitView = view.findViewById(R.id.on_sale_view);
                                    if (submitView != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                                        if (recyclerView != null) {
                                            id = R.id.finance_view;
                                            TextView titleView = view.findViewById(R.id.finance_view);
                                            if (titleView != null) {
                                                id = R.id.store_name_view;
                                                TextView tvDisclaimer = view.findViewById(R.id.store_name_view);
                                                if (tvDisclaimer != null) {
                                                    id = R.id.priceView;
                                                    TextView tipView = view.findViewById(R.id.priceView);
                                                    if (tipView != null) {
                                                        // refreshLayout is passed twice: once as the root
                                                        // and once as the refreshLayout field.
                                                        return new BannerListBinding(refreshLayout, banner, bannerItemView,
                                                                bannerTitle, contentLayout, dateView, refreshLayout,
                                                                footerView, subtitleView, submitView, recyclerView,
                                                                titleView, tvDisclaimer, tipView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null and control fell through every nested if.
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. A non-null parent only supplies
        // layout parameters here, and the view is added below, so bind sees the same root in both
        // cases.
        View root = inflater.inflate(R.layout.fragment_store_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
