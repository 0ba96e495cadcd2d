/*
 * Binds the item_store row layout to typed view references for use inside a list or container.
 * There is only the three-argument inflate, so a parent is always offered for layout params. That
 * inflate passes the root to bind, which finds three TextViews and one ShapeableImageView by id
 * and builds the binding. The constructor parameter names differ from the field names, so the
 * mapping runs through the argument order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torrivia.R;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView chatTv;

    @NonNull
    public final ShapeableImageView headImage;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    /**
     * The mapping is titleText to chatTv, avatar to headImage, subtitleText to nameTv and timeText
     * to phoneTv. bind passes its views in exactly this order.
     */
    public ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ShapeableImageView avatar, @NonNull TextView subtitleText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.chatTv = titleText;
        this.headImage = avatar;
        this.nameTv = subtitleText;
        this.phoneTv = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here because inflate would return the parent if it attached, and
        // bind needs the row's own root. This also lets an adapter pass attachToParent false and
        // leave attaching to the list.
        View root = inflater.inflate(R.layout.item_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // The view with id chat_tv becomes chatTv. Lookup order decides which id the error
            // reports when several are absent.
            id = R.id.chat_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.head_image;
            // The generic lookup casts to ShapeableImageView, so a plain ImageView under
            // head_image throws ClassCastException instead of the missing-view exception.
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ImageTextItemBinding((LinearLayout) rootView, titleText, avatar, subtitleText,
                    timeText);
        }
        // The message carries the resource name of the first absent id, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
