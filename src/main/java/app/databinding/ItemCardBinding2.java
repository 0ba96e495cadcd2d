/*
 * Binds the fragment_mine layout, whose root is a FrameLayout. inflate builds it and passes the
 * root to bind. bind resolves each child by id in a fixed order, and the first missing one ends
 * the process with a NullPointerException naming that id. A returned binding has every field
 * non-null. Two fields, divider and separator, are typed as plain View, so they accept any view
 * class. The others must match their declared types, or the assignment in bind throws
 * ClassCastException.
 */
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
import com.torrivia.R;

public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Bound from the order_layout id.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView nameView;
    /**
     * Bound from the content_view_mine id.
     */
    @NonNull
    public final ImageView contentView2;
    /**
     * Typed as plain View, so whatever view carries the divider id is accepted.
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
    /**
     * Bound from the footer_layout id.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView arrowView;
    /**
     * Bound from the separator id. Like divider, it accepts any view class.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView badgeView;
    /**
     * Despite its name, this is a TextView, bound from the icon_view id.
     */
    @NonNull
    public final TextView iconView;
    /**
     * Bound from the header_layout id.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Bound from the left_layout id.
     */
    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Arguments are stored by position under different names: bottomStartView becomes countView,
     * centerView becomes labelView, companyView becomes nameView, lineView becomes divider,
     * timeView becomes subtitleView, the ShapeableImageView titleView becomes avatarView,
     * topLayout becomes footerLayout, topStartView2 becomes arrowView, viewLine becomes separator,
     * viewLine3 becomes badgeView, viewView becomes iconView, centerLayout becomes headerLayout,
     * titleView2 becomes titleView and topLayout2 becomes leftLayout. Many parameters share a
     * type, so a misordered call compiles but crosses the views.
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

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and attaching is done by hand afterwards. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding2 bind(@NonNull View view) {
        // id names the lookup in progress at every step. For example, if all views up to
        // avatar_view exist but footer_layout does not, the exception names footer_layout.
        int id = R.id.order_layout;
        LinearLayout bottomLayout = view.findViewById(R.id.order_layout);
        if (bottomLayout != null) {
            id = R.id.count_view;
            TextView bottomStartView = view.findViewById(R.id.count_view);
            if (bottomStartView != null) {
                id = R.id.label_view;
                TextView centerView = view.findViewById(R.id.label_view);
                if (centerView != null) {
                    id = R.id.name_view;
                    TextView companyView = view.findViewById(R.id.name_view);
                    if (companyView != null) {
                        id = R.id.content_view_mine;
                        ImageView contentView2 = view.findViewById(R.id.content_view_mine);
                        if (contentView2 != null) {
                            id = R.id.divider;
                            // The result is typed View, so a view of any class with this id passes
                            // this check.
                            View lineView = view.findViewById(R.id.divider);
                            if (lineView != null) {
                                id = R.id.subtitle_view;
                                TextView timeView = view.findViewById(R.id.subtitle_view);
                                if (timeView != null) {
                                    id = R.id.avatar_view;
                                    // The assignment casts to ShapeableImageView. A plain
                                    // ImageView or TextView with avatar_view throws
                                    // ClassCastException instead of reaching the null check.
                                    ShapeableImageView titleView = view.findViewById(R.id.avatar_view);
                                    if (titleView != null) {
                                        id = R.id.footer_layout;
                                        LinearLayout topLayout = view.findViewById(R.id.footer_layout);
                                        if (topLayout != null) {
                                            id = R.id.arrow_view;
                                            ImageView topStartView2 = view.findViewById(R.id.arrow_view);
                                            if (topStartView2 != null) {
                                                id = R.id.separator;
                                                View viewLine = view.findViewById(R.id.separator);
                                                if (viewLine != null) {
                                                    id = R.id.badge_view;
                                                    ImageView viewLine3 = view.findViewById(R.id.badge_view);
                                                    if (viewLine3 != null) {
                                                        id = R.id.icon_view;
                                                        TextView viewView = view.findViewById(R.id.icon_view);
                                                        if (viewView != null) {
                                                            id = R.id.header_layout;
                                                            LinearLayout centerLayout = view.findViewById(R.id.header_layout);
                                                            if (centerLayout != null) {
                                                                id = R.id.title_view;
                                                                TextView titleView2 = view.findViewById(R.id.title_view);
                                                                if (titleView2 != null) {
                                                                    id = R.id.left_layout;
                                                                    LinearLayout topLayout2 = view.findViewById(R.id.left_layout);
                                                                    if (topLayout2 != null) {
                                                                        // The root is cast to FrameLayout only after all
                                                                        // children resolve. Note that the ShapeableImageView
                                                                        // local titleView goes into avatarView, and
                                                                        // titleView2 goes into titleView.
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
        // Reached only after a null lookup; the message carries the resource name of the tracked
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
