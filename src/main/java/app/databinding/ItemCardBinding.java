/*
 * Binds the item_store_detail_head layout: a FrameLayout root holding an ImageView, three
 * LinearLayout rows and seven TextViews, all of them required. The single inflate overload builds
 * the tree and passes it to bind. bind finds every child by id in a fixed order, throws for the
 * first one missing, and otherwise hands them by position to the constructor. Callers must always
 * supply both parent and attachToParent, because there is no shorter overload here.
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

import com.torrivia.R;

public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView itemStoreDetailHeadAddress;

    @NonNull
    public final TextView itemStoreDetailHeadBrand;

    @NonNull
    public final LinearLayout itemStoreDetailHeadBrandLayout;

    @NonNull
    public final TextView itemStoreDetailHeadDown;

    @NonNull
    public final ImageView itemStoreDetailHeadImage;

    @NonNull
    public final LinearLayout itemStoreDetailHeadMyLayout;

    @NonNull
    public final LinearLayout itemStoreDetailHeadSeriesLayout;

    @NonNull
    public final TextView itemStoreDetailHeadName;

    @NonNull
    public final TextView itemStoreDetailHeadSeries;

    @NonNull
    public final TextView itemStoreDetailHeadUp;

    /**
     * Parameter names differ from field names, and only position links them. For example, the
     * tenth argument, thirdRow, fills itemStoreDetailHeadSeriesLayout, and the eleventh,
     * valueText, fills itemStoreDetailHeadUp.
     */
    public ItemCardBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
                           @NonNull TextView detailText, @NonNull LinearLayout firstRow,
                           @NonNull TextView footerText, @NonNull ImageView iconView,
                           @NonNull LinearLayout secondRow, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull LinearLayout thirdRow,
                           @NonNull TextView valueText) {
        this.rootView = rootView;
        this.itemStoreDetailHeadAddress = captionText;
        this.itemStoreDetailHeadBrand = detailText;
        this.itemStoreDetailHeadBrandLayout = firstRow;
        this.itemStoreDetailHeadDown = footerText;
        this.itemStoreDetailHeadImage = iconView;
        this.itemStoreDetailHeadMyLayout = secondRow;
        // The order of these assignments does not matter; only the order of arguments at the call
        // in bind decides which view lands in which field.
        this.itemStoreDetailHeadSeriesLayout = thirdRow;
        this.itemStoreDetailHeadName = titleText;
        this.itemStoreDetailHeadSeries = subtitleText;
        this.itemStoreDetailHeadUp = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, so parent only shapes its layout
        // params. Attachment is left to the branch below.
        View root = inflater.inflate(R.layout.item_store_detail_head, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first view not found. For
        // example, if only item_store_detail_head_image is absent, the first four lookups succeed,
        // id stays on the image id, and the remaining five are never searched.
        missingId:
        {
            id = R.id.item_store_detail_head_address;
            TextView captionText = rootView.findViewById(R.id.item_store_detail_head_address);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_brand;
            TextView detailText = rootView.findViewById(R.id.item_store_detail_head_brand);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_brand_layout;
            // findViewById searches rootView and all its descendants, so each id only has to
            // appear somewhere in the tree. A view of a different class under that id would fail
            // with ClassCastException at this assignment.
            LinearLayout firstRow = rootView.findViewById(R.id.item_store_detail_head_brand_layout);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_down;
            TextView footerText = rootView.findViewById(R.id.item_store_detail_head_down);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_image;
            ImageView iconView = rootView.findViewById(R.id.item_store_detail_head_image);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_my_layout;
            LinearLayout secondRow = rootView.findViewById(R.id.item_store_detail_head_my_layout);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_name;
            TextView titleText = rootView.findViewById(R.id.item_store_detail_head_name);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_series;
            TextView subtitleText = rootView.findViewById(R.id.item_store_detail_head_series);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_series_layout;
            LinearLayout thirdRow = rootView.findViewById(R.id.item_store_detail_head_series_layout);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.item_store_detail_head_up;
            TextView valueText = rootView.findViewById(R.id.item_store_detail_head_up);
            if (valueText == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed. It throws ClassCastException if the root is
            // not a FrameLayout.
            return new ItemCardBinding((FrameLayout) rootView, captionText, detailText, firstRow,
                    footerText, iconView, secondRow, titleText, subtitleText, thirdRow, valueText);
        }
        // getResourceName gives the full name of the first missing id. If the id has no name in
        // the resources, it throws Resources.NotFoundException instead of reaching this
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
