/*
 * Binds the views of an item_examine row, with every id taken from the imported R class, into one
 * ViewBinding object. inflate builds the layout and hands it to bind, which looks up seven
 * children in a fixed order and builds the binding only if all of them are found. Otherwise bind
 * throws, naming the first view it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.R;

/**
 * Binds seven required views of an examine (staff review) row. The image id comes from a library R
 * class, while the others are literals.
 */
public final class PictureItemBinding2 implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout, and what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final TextView examineTv;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView isMyIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final LinearLayout transferLayout;

    /**
     * Arguments are stored by position, and their names differ from the fields they fill; for
     * example, contentLayout goes into editLayout and timeText into phoneTv. A view added here
     * must take the same position in bind's constructor call.
     */
    public PictureItemBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull ShapeableImageView avatar, @NonNull ImageView icon,
            @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull LinearLayout actionLayout) {
        this.rootView = rootView;
        this.editLayout = contentLayout;
        this.examineTv = titleText;
        this.image = avatar;
        this.isMyIv = icon;
        this.nameTv = nameText;
        this.phoneTv = timeText;
        this.transferLayout = actionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and the root is not
        // attached yet. With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_examine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureItemBinding2 bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.edit_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.examine_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.is_my_iv;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.transfer_layout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new PictureItemBinding2((LinearLayout) rootView, contentLayout, titleText, avatar,
                    icon, nameText, timeText, actionLayout);
        }
        // getResourceName gives the id in package:type/name form, so the message names the view's
        // entry in the layout rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
