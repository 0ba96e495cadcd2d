/*
 * Binds a layout whose FrameLayout root holds a Banner, a BaseVideoView, two ImageViews, two plain
 * Views, two LinearLayouts and thirteen TextViews. The no-argument inflate delegates to the
 * three-argument one, which inflates the tree and passes it to bind. bind checks all twenty-one
 * children in a fixed order and either throws for the first one missing or constructs the binding.
 * R here is imported from com.youth.banner, so every R.id reference below is read from that class.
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

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.youth.banner.Banner;
import com.youth.banner.R;

public final class VideoBannerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    /**
     * Filled from the constructor's imageView argument, which bind looks up under a literal id.
     * The view under R.id.back goes to badgeView instead.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView nameText;

    /**
     * Receives the noteText argument, the TextView bind finds under its seventh literal id.
     */
    @NonNull
    public final TextView detailGotoPay;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagOne;

    /**
     * Receives the tagThree argument, not a parameter of its own name.
     */
    @NonNull
    public final TextView detailLook;

    @NonNull
    public final TextView tagTwo;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BaseVideoView videoView;

    /**
     * Only position links arguments to fields. noteText (eighth) fills detailGotoPay, tagThree
     * (fifteenth) fills detailLook, and imageView (nineteenth) fills back. The call in bind uses
     * this same order.
     */
    public VideoBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeView,
                              @NonNull Banner bannerView, @NonNull TextView countText,
                              @NonNull TextView dateText, @NonNull TextView descText,
                              @NonNull TextView nameText, @NonNull TextView noteText,
                              @NonNull TextView priceText, @NonNull TextView statusText,
                              @NonNull TextView subtitleText, @NonNull TextView tagOne,
                              @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
                              @NonNull TextView tagThree, @NonNull TextView tagTwo,
                              @NonNull TextView timeText, @NonNull TextView titleText,
                              @NonNull ImageView imageView, @NonNull View dividerBottom,
                              @NonNull View dividerTop, @NonNull BaseVideoView videoView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.badgeView = badgeView;
        this.countText = countText;
        this.dateText = dateText;
        this.descText = descText;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.back = imageView;
        this.nameText = nameText;
        this.detailGotoPay = noteText;
        this.priceText = priceText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.tagOne = tagOne;
        this.detailLook = tagThree;
        this.tagTwo = tagTwo;
        this.timeText = timeText;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492919, parent, false);
        // parent is dereferenced only here, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the twenty-one lookups. A break therefore leaves it on the
        // first view not found, and the remaining views are not searched.
        missingId:
        {
            id = R.id.back;
            // The ImageView under R.id.back is stored as badgeView and passed into the badgeView
            // slot.
            ImageView badgeView = rootView.findViewById(R.id.back);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner bannerView = rootView.findViewById(R.id.banner);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.picture_count;
            TextView countText = rootView.findViewById(R.id.picture_count);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_created_time;
            TextView dateText = rootView.findViewById(R.id.tv_created_time);
            if (dateText == null) {
                break missingId;
            }

            // Literal ids and R.id fields are handled alike, because findViewById and the error
            // path both use the value just stored in id.
            id = 2131296617;
            TextView descText = rootView.findViewById(2131296617);
            if (descText == null) {
                break missingId;
            }

            id = 2131296618;
            TextView nameText = rootView.findViewById(2131296618);
            if (nameText == null) {
                break missingId;
            }

            id = 2131296620;
            TextView noteText = rootView.findViewById(2131296620);
            if (noteText == null) {
                break missingId;
            }

            id = 2131296621;
            TextView priceText = rootView.findViewById(2131296621);
            if (priceText == null) {
                break missingId;
            }

            id = 2131296622;
            TextView statusText = rootView.findViewById(2131296622);
            if (statusText == null) {
                break missingId;
            }

            id = 2131296623;
            TextView subtitleText = rootView.findViewById(2131296623);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131296626;
            TextView tagOne = rootView.findViewById(2131296626);
            if (tagOne == null) {
                break missingId;
            }

            id = 2131296628;
            LinearLayout rowOne = rootView.findViewById(2131296628);
            if (rowOne == null) {
                break missingId;
            }

            id = 2131296629;
            LinearLayout rowTwo = rootView.findViewById(2131296629);
            if (rowTwo == null) {
                break missingId;
            }

            id = 2131296630;
            TextView tagThree = rootView.findViewById(2131296630);
            if (tagThree == null) {
                break missingId;
            }

            id = 2131296632;
            TextView tagTwo = rootView.findViewById(2131296632);
            if (tagTwo == null) {
                break missingId;
            }

            id = 2131296634;
            TextView timeText = rootView.findViewById(2131296634);
            if (timeText == null) {
                break missingId;
            }

            id = 2131296645;
            TextView titleText = rootView.findViewById(2131296645);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297039;
            // This ImageView, found under a literal id, ends up in the field back.
            ImageView imageView = rootView.findViewById(2131297039);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.line1;
            // Declared as plain View, so any view class under this id is accepted without a cast
            // failure.
            View dividerBottom = rootView.findViewById(R.id.line1);
            if (dividerBottom == null) {
                break missingId;
            }

            id = 2131297065;
            View dividerTop = rootView.findViewById(2131297065);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131297756;
            // Looked up last, so a missing video view is reported only after the other twenty
            // children were all found.
            BaseVideoView videoView = rootView.findViewById(2131297756);
            if (videoView == null) {
                break missingId;
            }

            // Runs only after all twenty-one lookups succeed. It throws ClassCastException if the
            // root is not a FrameLayout.
            return new VideoBannerBinding((FrameLayout) rootView, badgeView, bannerView, countText,
                    dateText, descText, nameText, noteText, priceText, statusText, subtitleText,
                    tagOne, rowOne, rowTwo, tagThree, tagTwo, timeText, titleText, imageView,
                    dividerBottom, dividerTop, videoView);
        }
        // Resolves the first missing id to its full resource name. An id with no name makes
        // getResourceName throw Resources.NotFoundException instead of this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
