/*
 * Binds a layout whose LinearLayout root holds a TitleBarView, a ConstraintLayout, a RecyclerView,
 * an ImageView and eleven TextViews. The no-argument inflate delegates to the three-argument one.
 * That overload inflates the tree and hands it to bind, which checks all fifteen children in a
 * fixed order. bind either throws for the first one missing or constructs the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class ListPageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Parameter order differs from field declaration order. listView comes tenth, between
     * labelSeven and labelSix, and iconView sits between labelTen and labelThree. The call in bind
     * follows exactly this order, so editing one side means editing the other.
     */
    public ListPageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout,
                           @NonNull TextView labelEight, @NonNull TextView labelEleven, @NonNull TextView labelFive,
                           @NonNull TextView labelFour, @NonNull TextView labelNine, @NonNull TextView labelOne,
                           @NonNull TextView labelSeven, @NonNull RecyclerView listView, @NonNull TextView labelSix,
                           @NonNull TextView labelTen, @NonNull ImageView iconView, @NonNull TextView labelThree,
                           @NonNull TextView labelTwo, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelEight = labelEight;
        this.labelEleven = labelEleven;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelTen = labelTen;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.listView = listView;
        this.iconView = iconView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492918, parent, false);
        // parent is touched only in this branch, so a null parent is accepted only when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        int id;
        // Some ids are written as int literals and others as R.id fields. Each findViewById uses
        // the same value just stored in id, so the error path below reports the correct view
        // either way.
        missingId:
        {
            id = 2131296533;
            ConstraintLayout contentLayout = rootView.findViewById(2131296533);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_created_time;
            // Each local is passed to the constructor slot of the same name. For example, the view
            // under tv_created_time becomes labelEight, and the one under model_title_text becomes
            // labelEleven.
            TextView labelEight = rootView.findViewById(R.id.tv_created_time);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.model_title_text;
            TextView labelEleven = rootView.findViewById(R.id.model_title_text);
            if (labelEleven == null) {
                break missingId;
            }

            id = 2131296619;
            TextView labelFive = rootView.findViewById(2131296619);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131296625;
            TextView labelFour = rootView.findViewById(2131296625);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.tv_formalities;
            TextView labelNine = rootView.findViewById(R.id.tv_formalities);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.tv_invoice;
            TextView labelOne = rootView.findViewById(R.id.tv_invoice);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131296636;
            TextView labelSeven = rootView.findViewById(2131296636);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.model_list;
            // This lookup comes ninth, so a missing list is reported only if the eight views
            // before it were all found.
            RecyclerView listView = rootView.findViewById(R.id.model_list);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_self_lifting_distance;
            TextView labelSix = rootView.findViewById(R.id.tv_self_lifting_distance);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.tv_store_warranty;
            TextView labelTen = rootView.findViewById(R.id.tv_store_warranty);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The ImageView under iv_avatar becomes the field iconView. A non-ImageView under that
            // id fails with ClassCastException here.
            ImageView iconView = rootView.findViewById(R.id.iv_avatar);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView labelThree = rootView.findViewById(R.id.tv_title);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView labelTwo = rootView.findViewById(R.id.tv_user_name);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeed. It throws ClassCastException if the
            // root is not a LinearLayout.
            return new ListPageBinding((LinearLayout) rootView, contentLayout,
                    labelEight, labelEleven, labelFive, labelFour, labelNine, labelOne,
                    labelSeven, listView, labelSix, labelTen, iconView, labelThree, labelTwo,
                    titleBar);
        }
        // Resolves the first missing id to its full resource name. An id with no name makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
