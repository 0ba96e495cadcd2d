package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a FrameLayout-rooted layout with sixteen required child views. None is optional, so
 * one missing ID makes bind throw.
 */
public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView contentView2;
    /**
     * Typed as plain View, so the layout may use any widget for this ID without breaking bind.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    /**
     * Typed as ShapeableImageView, not TextView: the avatar image. The title text is titleView.
     */
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView iconView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Argument order must match the bind call exactly. Neighbouring parameters often share a type,
     * so a swap would compile and silently bind the wrong view.
     */
    public ItemCardBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull TextView bottomStartView, @NonNull TextView centerView,
            @NonNull TextView companyView, @NonNull ImageView contentView2,
            @NonNull View lineView, @NonNull TextView timeView,
            @NonNull ShapeableImageView titleView, @NonNull LinearLayout topLayout,
            @NonNull ImageView topStartView2, @NonNull View viewLine,
            @NonNull ImageView viewLine3, @NonNull TextView viewView,
            @NonNull LinearLayout centerLayout, @NonNull TextView titleView2,
            @NonNull LinearLayout topLayout2) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.countView = bottomStartView;
        this.labelView = centerView;
        this.nameView = companyView;
        this.contentView2 = contentView2;
        this.divider = lineView;
        this.subtitleView = timeView;
        this.avatarView = titleView;
        this.footerLayout = topLayout;
        this.arrowView = topStartView2;
        this.separator = viewLine;
        this.badgeView = viewLine3;
        this.iconView = viewView;
        this.headerLayout = centerLayout;
        this.titleView = titleView2;
        this.leftLayout = topLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * This is the only inflate overload. parent may be null only when attachToParent is false,
     * since attaching calls addView on it.
     */
    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the item's own root; when attaching is requested, it is
        // done by hand below.
        View root = inflater.inflate(2131493043, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first null ends the search. Later views are never looked
     * up in that case.
     */
    @NonNull
    public static ItemCardBinding2 bind(@NonNull View view) {
        // id is updated before every lookup so the exception names the view that failed.
        int id = 2131296756;
        LinearLayout bottomLayout = view.findViewById(2131296756);
        if (bottomLayout != null) {
            id = 2131297215;
            TextView bottomStartView = view.findViewById(2131297215);
            if (bottomStartView != null) {
                id = 2131297216;
                TextView centerView = view.findViewById(2131297216);
                if (centerView != null) {
                    id = 2131297217;
                    TextView companyView = view.findViewById(2131297217);
                    if (companyView != null) {
                        id = 2131297218;
                        ImageView contentView2 = view.findViewById(2131297218);
                        if (contentView2 != null) {
                            id = 2131297219;
                            // This lookup needs no cast, so only an absent view can fail here.
                            View lineView = view.findViewById(2131297219);
                            if (lineView != null) {
                                id = 2131297220;
                                TextView timeView = view.findViewById(2131297220);
                                if (timeView != null) {
                                    id = 2131297221;
                                    // The generic findViewById result is cast to
                                    // ShapeableImageView on assignment. A different widget under
                                    // this ID throws ClassCastException.
                                    ShapeableImageView titleView = view.findViewById(2131297221);
                                    if (titleView != null) {
                                        id = 2131297222;
                                        LinearLayout topLayout = view.findViewById(2131297222);
                                        if (topLayout != null) {
                                            id = 2131297223;
                                            ImageView topStartView2 = view.findViewById(2131297223);
                                            if (topStartView2 != null) {
                                                id = 2131297224;
                                                // Like lineView this is plain View; viewLine3 below,
                                                // despite the similar name, must be an ImageView.
                                                View viewLine = view.findViewById(2131297224);
                                                if (viewLine != null) {
                                                    id = 2131297225;
                                                    ImageView viewLine3 = view.findViewById(2131297225);
                                                    if (viewLine3 != null) {
                                                        id = 2131297226;
                                                        TextView viewView = view.findViewById(2131297226);
                                                        if (viewView != null) {
                                                            id = 2131297275;
                                                            LinearLayout centerLayout = view.findViewById(2131297275);
                                                            if (centerLayout != null) {
                                                                id = 2131297402;
                                                                TextView titleView2 = view.findViewById(2131297402);
                                                                if (titleView2 != null) {
                                                                    id = 2131297571;
                                                                    LinearLayout topLayout2 = view.findViewById(2131297571);
                                                                    if (topLayout2 != null) {
                                                                        // The root is cast to FrameLayout only after all
                                                                        // sixteen children are found.
                                                                        return new ItemCardBinding2((FrameLayout) view, bottomLayout,
                                                                                bottomStartView, centerView, companyView, contentView2,
                                                                                lineView, timeView, titleView, topLayout, topStartView2,
                                                                                viewLine, viewLine3, viewView, centerLayout, titleView2,
                                                                                topLayout2);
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
                    }
                }
            }
        }
        // Reached only when one lookup returned null, and id holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
