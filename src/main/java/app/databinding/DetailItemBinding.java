/*
 * Gives typed access to the views of R.layout.activity_detail_item. The inflate overloads build
 * the view tree and pass its root to bind, which looks up each child by ID and hands them all to
 * the constructor. Every field is final and set once, so a binding describes exactly one tree; a
 * newly inflated tree needs a new bind call. If any looked-up view is absent, no binding is
 * produced, only a NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * {@link DetailItemBinding} 自动生成的binding类
 */
public final class DetailItemBinding implements ViewBinding {

    /**
     * Top of the tree; bind gets it by casting the view it was given rather than by an ID lookup,
     * so only a LinearLayout root is accepted.
     */
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final ShapeableImageView avatar;

    @androidx.annotation.NonNull
    public final LinearLayout row1;

    @androidx.annotation.NonNull
    public final LinearLayout row2;

    @androidx.annotation.NonNull
    public final LinearLayout row3;

    @androidx.annotation.NonNull
    public final LinearLayout row4;

    @androidx.annotation.NonNull
    public final TextView status;

    @androidx.annotation.NonNull
    public final LinearLayout row5;

    @androidx.annotation.NonNull
    public final TextView valueOne;

    @androidx.annotation.NonNull
    public final TextView valueTwo;

    @androidx.annotation.NonNull
    public final TextView valueThree;

    @androidx.annotation.NonNull
    public final TextView valueFour;

    @androidx.annotation.NonNull
    public final TextView valueFive;

    @androidx.annotation.NonNull
    public final TextView valueSix;

    @androidx.annotation.NonNull
    public final ShapeableImageView imageOne;

    @androidx.annotation.NonNull
    public final ShapeableImageView imageTwo;

    @androidx.annotation.NonNull
    public final TitleBarView titleBar;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    /**
     * The parameter order (root, titleText, subtitleText, avatar, rows, ...) differs from the
     * field declaration order. The call at the end of bind passes arguments in this parameter
     * order, so reordering parameters means changing that call too, or same-typed views would
     * silently land in the wrong fields.
     */
    public DetailItemBinding(@androidx.annotation.NonNull LinearLayout root,
                             @androidx.annotation.NonNull TextView titleText,
                             @androidx.annotation.NonNull TextView subtitleText,
                             @androidx.annotation.NonNull ShapeableImageView avatar,
                             @androidx.annotation.NonNull LinearLayout row1,
                             @androidx.annotation.NonNull LinearLayout row2,
                             @androidx.annotation.NonNull LinearLayout row3,
                             @androidx.annotation.NonNull LinearLayout row4,
                             @androidx.annotation.NonNull TextView status,
                             @androidx.annotation.NonNull LinearLayout row5,
                             @androidx.annotation.NonNull TextView valueOne,
                             @androidx.annotation.NonNull TextView valueTwo,
                             @androidx.annotation.NonNull TextView valueThree,
                             @androidx.annotation.NonNull TextView valueFour,
                             @androidx.annotation.NonNull TextView valueFive,
                             @androidx.annotation.NonNull TextView valueSix,
                             @androidx.annotation.NonNull ShapeableImageView imageOne,
                             @androidx.annotation.NonNull ShapeableImageView imageTwo,
                             @androidx.annotation.NonNull TitleBarView titleBar) {
        this.root = root;
        this.avatar = avatar;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.status = status;
        this.row5 = row5;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Satisfies ViewBinding by returning the root field, typed as LinearLayout so callers need no
     * cast.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes from XML are not turned into
     * LayoutParams and it is never attached.
     */
    @androidx.annotation.NonNull
    public static DetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false on purpose: a non-null parent only supplies matching LayoutParams
        // here. With true, LayoutInflater would return the parent instead of the layout's own
        // root, and bind would then be searching from the wrong view.
        View root = inflater.inflate(R.layout.activity_detail_item, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs whether or not the root was attached; lookups start at root, so attaching does not
        // change what is found.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree. findViewById searches rootView and all of its
     * descendants, so each view may sit at any depth.
     */
    @androidx.annotation.NonNull
    public static DetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the ID of the latest lookup; after a failed lookup it still names that view, and
        // the exception message below reads it.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the throw after
        // the block, and reaching the return means every view was found.
        missingId: {
            // Lookups run in this fixed order and stop at the first absent view, so with titleText
            // and status both missing, the error names only titleText.
            id = R.id.titleText;
            // The cast checks the found view's class: a view with this ID but of another type
            // raises ClassCastException rather than the missing-ID error.
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailAvatar;
            ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.detailRow1;
            LinearLayout row1 = (LinearLayout) rootView.findViewById(id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.detailRow2;
            LinearLayout row2 = (LinearLayout) rootView.findViewById(id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.detailRow3;
            LinearLayout row3 = (LinearLayout) rootView.findViewById(id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.detailRow4;
            LinearLayout row4 = (LinearLayout) rootView.findViewById(id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.detailRow5;
            LinearLayout row5 = (LinearLayout) rootView.findViewById(id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.detailValueOne;
            TextView valueOne = (TextView) rootView.findViewById(id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.detailValueTwo;
            TextView valueTwo = (TextView) rootView.findViewById(id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.detailValueThree;
            TextView valueThree = (TextView) rootView.findViewById(id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.detailValueFour;
            TextView valueFour = (TextView) rootView.findViewById(id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.detailValueFive;
            TextView valueFive = (TextView) rootView.findViewById(id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.valueFour;
            TextView valueSix = (TextView) rootView.findViewById(id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ShapeableImageView imageOne = (ShapeableImageView) rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ShapeableImageView imageTwo = (ShapeableImageView) rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a tree whose root is not
            // a LinearLayout fails here with ClassCastException.
            return new DetailItemBinding((LinearLayout) rootView, titleText, subtitleText, avatar, row1, row2, row3, row4, status, row5, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, imageOne, imageTwo, titleBar);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name, for example package:id/status, so the message names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
