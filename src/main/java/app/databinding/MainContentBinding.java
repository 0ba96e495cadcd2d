/*
 * Binds the activity_my_customers layout to typed view references. Its views are a title, a header
 * row, four icons, a RecyclerView wrapped in a SmartRefreshLayout, a footer row with text and an
 * icon, a FrameLayout and a badge text. inflate passes the root to bind, which finds each view by
 * id in a fixed order and builds the binding. Several field names do not match the ids that fill
 * them, so the id used in bind is what decides which view a field holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivia.R;

public final class MainContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView badgeText;

    /**
     * The parameter order matches the order of finds in bind. Changing one without the other puts
     * a view in the wrong field, or causes a compile error if the types differ.
     */
    public MainContentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull LinearLayout headerLayout, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth, @NonNull RecyclerView list,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText, @NonNull ImageView footerIcon,
            @NonNull FrameLayout frame, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.frame = frame;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_my_customers, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // headerLayout holds the view with id footer_icon, and that view must be a
            // LinearLayout or the generic cast throws ClassCastException.
            id = R.id.footer_icon;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = rootView.findViewById(id);
            if (iconFirst == null) {
                break missingId;
            }

            // iconSecond holds the view with id check_iv.
            id = R.id.check_iv;
            ImageView iconSecond = rootView.findViewById(id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = rootView.findViewById(id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.icon_fourth;
            ImageView iconFourth = rootView.findViewById(id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // refreshLayout holds the list_refresh view, which must be a SmartRefreshLayout. The
            // list field holds the RecyclerView found under list.
            id = R.id.list_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // footerLayout holds the view with id empty_layout.
            id = R.id.empty_layout;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // footerIcon holds the view with id ib_back, and footerText holds the view with id
            // footer_text.
            id = R.id.ib_back;
            ImageView footerIcon = rootView.findViewById(id);
            if (footerIcon == null) {
                break missingId;
            }

            // frame holds the FrameLayout with id today_layout, and badgeText holds the view with
            // id page_title.
            id = R.id.today_layout;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. All fourteen fields are
            // non-null once this line is reached.
            return new MainContentBinding((LinearLayout) rootView, titleText, headerLayout,
                    iconFirst, iconSecond, iconThird, iconFourth, list, refreshLayout,
                    footerLayout, footerText, footerIcon, frame, badgeText);
        }
        // The reported name is that of the first id in the sequence above that was not found. For
        // example, a layout lacking check_iv reports check_iv even if later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
