/*
 * Holds the views of one R.layout.item_customer row, so a row can be filled without repeated
 * lookups. inflate always inflates against the given parent without attaching, adds the row itself
 * when asked, and passes the root to bind. bind looks up twenty-one ids in field order and stops
 * at the first null, throwing NullPointerException with that id's resource name. Only when every
 * view is found does it cast the root to LinearLayout and build the binding. getRoot returns that
 * same root.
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

/**
 * Binding for R.layout.item_customer, one row of the customer list (CustomerAdapter): check column,
 * customer details, expandable detail block, source and add time. All views are required.
 */
public final class CustomerItemBinding implements ViewBinding {
    /**
     * The row root as bind received it, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final ImageView checkIv;
    @NonNull
    public final ImageView openIv;
    @NonNull
    public final LinearLayout openLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView editTv;
    @NonNull
    public final TextView imageTv;
    @NonNull
    public final ImageView tagIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final TextView typeTv;
    @NonNull
    public final ImageView phoneIv;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final TextView carTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final TextView dataStatusTv;
    @NonNull
    public final TextView sourceTv;
    /**
     * The only field typed as plain View, so any view class under R.id.source_line fits. Every
     * other field needs its exact widget type, or the implicit cast from findViewById throws
     * ClassCastException.
     */
    @NonNull
    public final View sourceLine;
    @NonNull
    public final LinearLayout sourceLayout;
    @NonNull
    public final TextView addTimeTv;

    /**
     * The parameters follow the field order, and many neighbours share a type; nameTv, levelTv and
     * typeTv are all TextViews, so swapping arguments compiles but binds the wrong views.
     */
    public CustomerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLayout,
            @NonNull ImageView checkIv, @NonNull ImageView openIv,
            @NonNull LinearLayout openLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView editTv, @NonNull TextView imageTv, @NonNull ImageView tagIv,
            @NonNull TextView nameTv, @NonNull TextView levelTv, @NonNull TextView typeTv,
            @NonNull ImageView phoneIv, @NonNull TextView phoneTv, @NonNull TextView carTv,
            @NonNull TextView timeTv, @NonNull TextView addressTv, @NonNull TextView dataStatusTv,
            @NonNull TextView sourceTv, @NonNull View sourceLine,
            @NonNull LinearLayout sourceLayout, @NonNull TextView addTimeTv) {
        this.rootView = rootView;
        this.checkLayout = checkLayout;
        this.checkIv = checkIv;
        this.openIv = openIv;
        this.openLayout = openLayout;
        this.contentLayout = contentLayout;
        this.editTv = editTv;
        this.imageTv = imageTv;
        this.tagIv = tagIv;
        this.nameTv = nameTv;
        this.levelTv = levelTv;
        this.typeTv = typeTv;
        this.phoneIv = phoneIv;
        this.phoneTv = phoneTv;
        this.carTv = carTv;
        this.timeTv = timeTv;
        this.addressTv = addressTv;
        this.dataStatusTv = dataStatusTv;
        this.sourceTv = sourceTv;
        this.sourceLine = sourceLine;
        this.sourceLayout = sourceLayout;
        this.addTimeTv = addTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload, so callers always pass a parent. When attachToParent is
     * true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here so the row is added at most once, by addView below, while
        // still getting layout params from parent.
        View root = inflater.inflate(R.layout.item_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerItemBinding bind(@NonNull View rootView) {
        // id is assigned right before each lookup, so on a break it still names the failed one.
        // For example, if phone_tv is absent after twelve successful lookups, the block exits with
        // id equal to R.id.phone_tv.
        int id;
        missingId: {
            // When several ids are absent, this lookup order decides which one is reported: the
            // earliest in the sequence.
            id = R.id.check_layout;
            LinearLayout checkLayout = rootView.findViewById(id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.check_iv;
            ImageView checkIv = rootView.findViewById(id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.open_iv;
            ImageView openIv = rootView.findViewById(id);
            if (openIv == null) {
                break missingId;
            }

            id = R.id.open_layout;
            LinearLayout openLayout = rootView.findViewById(id);
            if (openLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edit_tv;
            TextView editTv = rootView.findViewById(id);
            if (editTv == null) {
                break missingId;
            }

            id = R.id.image_tv;
            TextView imageTv = rootView.findViewById(id);
            if (imageTv == null) {
                break missingId;
            }

            id = R.id.tag_iv;
            ImageView tagIv = rootView.findViewById(id);
            if (tagIv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.level_tv;
            TextView levelTv = rootView.findViewById(id);
            if (levelTv == null) {
                break missingId;
            }

            id = R.id.type_tv;
            TextView typeTv = rootView.findViewById(id);
            if (typeTv == null) {
                break missingId;
            }

            // phoneIv and phoneTv are separate lookups, so the icon and the number text must both
            // be present.
            id = R.id.phone_iv;
            ImageView phoneIv = rootView.findViewById(id);
            if (phoneIv == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = rootView.findViewById(id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.car_tv;
            TextView carTv = rootView.findViewById(id);
            if (carTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.address_tv;
            TextView addressTv = rootView.findViewById(id);
            if (addressTv == null) {
                break missingId;
            }

            // dataStatusTv is a required view like the rest; a layout variant without it fails the
            // whole bind.
            id = R.id.data_status_tv;
            TextView dataStatusTv = rootView.findViewById(id);
            if (dataStatusTv == null) {
                break missingId;
            }

            id = R.id.source_tv;
            TextView sourceTv = rootView.findViewById(id);
            if (sourceTv == null) {
                break missingId;
            }

            id = R.id.source_line;
            // findViewById infers View here, so this lookup fails only when the id is absent,
            // never on the widget type.
            View sourceLine = rootView.findViewById(id);
            if (sourceLine == null) {
                break missingId;
            }

            id = R.id.source_layout;
            LinearLayout sourceLayout = rootView.findViewById(id);
            if (sourceLayout == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all twenty-one views were found.
            id = R.id.add_time_tv;
            TextView addTimeTv = rootView.findViewById(id);
            if (addTimeTv == null) {
                break missingId;
            }

            // The cast of rootView is the one check the id lookups do not cover; a root of another
            // class throws ClassCastException.
            return new CustomerItemBinding((LinearLayout) rootView, checkLayout, checkIv, openIv,
                    openLayout, contentLayout, editTv, imageTv, tagIv, nameTv, levelTv, typeTv,
                    phoneIv, phoneTv, carTv, timeTv, addressTv, dataStatusTv, sourceTv, sourceLine,
                    sourceLayout, addTimeTv);
        }
        // This is reached only through a break. getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
