/*
 * Binds the item_car_config row layout to typed view references. The three-argument inflate hands
 * the root to bind. bind finds an ImageView and two TextViews and reuses the root itself as
 * contentLayout. Fields are filled through constructor parameters whose names differ from the
 * field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final TextView priceTv;

    /**
     * The mapping is icon to checkIv, contentLayout to contentLayout, titleText to msgTv and
     * subtitleText to priceTv.
     */
    public SimpleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.checkIv = icon;
        this.contentLayout = contentLayout;
        this.msgTv = titleText;
        this.priceTv = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that bind gets the row's own root. An adapter can pass
        // attachToParent false and let the list attach the row.
        View root = inflater.inflate(R.layout.item_car_config, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.check_iv;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // contentLayout is not looked up but taken as the root, so it can never be reported
            // missing, and it refers to the same object as rootView.
            LinearLayout contentLayout = (LinearLayout) rootView;
            // msgTv is filled from the view with id subtitleView.
            id = R.id.subtitleView;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Both casts of the root require it to be a LinearLayout.
            return new SimpleItemBinding((LinearLayout) rootView, icon, contentLayout, titleText,
                    subtitleText);
        }
        // Names the first of check_iv, subtitleView and price_tv that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
