/*
 * Binds the views of R.layout.activity_form_flow to typed fields. inflate builds the tree and
 * calls bind, which finds each view by ID in a fixed order and passes them to the constructor. The
 * constructor stores them under field names that differ from the lookup names: for example, the
 * view found as R.id.nameInput ends up in etCompanyName. A tree missing any of the looked-up views
 * produces a NullPointerException instead of a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.torrivia.view.AutoFlowLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * {@link FormFlowBinding} 自动生成的binding类
 */
public final class FormFlowBinding implements ViewBinding {

    /**
     * Obtained by casting the bind argument, not by an ID lookup; a root of another class causes a
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final EditText etCompanyName;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivIdBack;

    @androidx.annotation.NonNull
    public final LinearLayout row1;

    @androidx.annotation.NonNull
    public final LinearLayout row2;

    @androidx.annotation.NonNull
    public final LinearLayout row3;

    @androidx.annotation.NonNull
    public final TextView tvPersonal;

    @androidx.annotation.NonNull
    public final TextView tvPhone;

    @androidx.annotation.NonNull
    public final TextView tvRole;

    @androidx.annotation.NonNull
    public final TextView tvStore;

    @androidx.annotation.NonNull
    public final TextView tvSubmit;

    @androidx.annotation.NonNull
    public final EditText etName;

    @androidx.annotation.NonNull
    public final FrameLayout footer;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivIdFront;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivLicense;

    /**
     * Custom flow layout found under R.id.tagLayout; the cast requires that view to be exactly
     * this class or a subclass.
     */
    @androidx.annotation.NonNull
    public final AutoFlowLayout flowStoreType;

    @androidx.annotation.NonNull
    public final TitleBarView titleBar;

    @androidx.annotation.NonNull
    public final TextView tvCompany;

    @androidx.annotation.NonNull
    public final LinearLayout form;

    /**
     * Parameters carry the lookup names, and fields carry other names. heading goes to tvCompany,
     * nameInput to etCompanyName, tagLayout to flowStoreType, avatar to ivIdBack, valueOne through
     * valueFive to tvPersonal, tvPhone, tvRole, tvStore and tvSubmit, noteInput to etName, and
     * imageOne and imageTwo to ivIdFront and ivLicense.
     */
    public FormFlowBinding(@androidx.annotation.NonNull LinearLayout root,
                           @androidx.annotation.NonNull TextView heading,
                           @androidx.annotation.NonNull LinearLayout form,
                           @androidx.annotation.NonNull EditText nameInput,
                           @androidx.annotation.NonNull AutoFlowLayout tagLayout,
                           @androidx.annotation.NonNull ShapeableImageView avatar,
                           @androidx.annotation.NonNull LinearLayout row1,
                           @androidx.annotation.NonNull LinearLayout row2,
                           @androidx.annotation.NonNull LinearLayout row3,
                           @androidx.annotation.NonNull TextView valueOne,
                           @androidx.annotation.NonNull TextView valueTwo,
                           @androidx.annotation.NonNull TextView valueThree,
                           @androidx.annotation.NonNull TextView valueFour,
                           @androidx.annotation.NonNull TextView valueFive,
                           @androidx.annotation.NonNull EditText noteInput,
                           @androidx.annotation.NonNull FrameLayout footer,
                           @androidx.annotation.NonNull ShapeableImageView imageOne,
                           @androidx.annotation.NonNull ShapeableImageView imageTwo,
                           @androidx.annotation.NonNull TitleBarView titleBar) {
        // The assignments follow field order while the arguments come in parameter order; several
        // parameters share a type, so a mismatch here would compile and still bind the wrong view.
        this.root = root;
        this.etCompanyName = nameInput;
        this.ivIdBack = avatar;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.tvPersonal = valueOne;
        this.tvPhone = valueTwo;
        this.tvRole = valueThree;
        this.tvStore = valueFour;
        this.tvSubmit = valueFive;
        this.etName = noteInput;
        this.footer = footer;
        this.ivIdFront = imageOne;
        this.ivLicense = imageTwo;
        this.flowStoreType = tagLayout;
        this.titleBar = titleBar;
        this.tvCompany = heading;
        this.form = form;
    }

    /**
     * Returns the stored root, typed as LinearLayout for ViewBinding callers.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FormFlowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no LayoutParams from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FormFlowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passes false so LayoutInflater returns the layout's own root; a non-null parent still
        // supplies LayoutParams matching its type.
        View root = inflater.inflate(R.layout.activity_form_flow, parent, false);
        // When true, parent must not be null, because addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FormFlowBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the ID being looked up, so the throw after the block can report which view was
        // absent.
        int id;
        // Each failed lookup breaks here, skipping the return; only a complete set of views
        // reaches the constructor call.
        missingId: {
            // Order matters for error reporting: lookups stop at the first missing view, so
            // heading is reported before any later view.
            id = R.id.heading;
            TextView heading = (TextView) rootView.findViewById(id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.form;
            LinearLayout form = (LinearLayout) rootView.findViewById(id);
            if (form == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = (EditText) rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            AutoFlowLayout tagLayout = (AutoFlowLayout) rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            // The layout ID is R.id.formAvatar, but the view ends up in the ivIdBack field.
            id = R.id.formAvatar;
            ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.row1;
            LinearLayout row1 = (LinearLayout) rootView.findViewById(id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = (LinearLayout) rootView.findViewById(id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = (LinearLayout) rootView.findViewById(id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.valueOne;
            TextView valueOne = (TextView) rootView.findViewById(id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.valueTwo;
            TextView valueTwo = (TextView) rootView.findViewById(id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.valueThree;
            TextView valueThree = (TextView) rootView.findViewById(id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.valueFour;
            TextView valueFour = (TextView) rootView.findViewById(id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.valueFive;
            TextView valueFive = (TextView) rootView.findViewById(id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.noteInput;
            EditText noteInput = (EditText) rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }

            // Looked up as R.id.formFooter and stored in the footer field.
            id = R.id.formFooter;
            FrameLayout footer = (FrameLayout) rootView.findViewById(id);
            if (footer == null) {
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

            // Arguments follow the constructor's parameter order, starting heading, form,
            // nameInput, not the field declaration order.
            return new FormFlowBinding((LinearLayout) rootView, heading, form, nameInput, tagLayout, avatar, row1, row2, row3, valueOne, valueTwo, valueThree, valueFour, valueFive, noteInput, footer, imageOne, imageTwo, titleBar);
        }
        // getResourceName converts the stored int ID to its resource name, so the exception text
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
