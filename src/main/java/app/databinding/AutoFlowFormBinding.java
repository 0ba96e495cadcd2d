/*
 * Holds typed references to the views of the fragment_store_enter layout so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind, which resolves thirteen child views by ID and passes them with the root to the
 * constructor. getRoot then returns that root for the host to display. The root must be a
 * LinearLayout and every listed child must exist, or bind throws before any binding object is
 * created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;
import com.torrivia.view.AutoFlowLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found when
 * bind ran.
 */
public final class AutoFlowFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final ShapeableImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final AutoFlowLayout tagLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. Several share a type
     * (four LinearLayouts, two EditTexts, three TextViews, three ShapeableImageViews), so passing
     * them in a different order still compiles but binds the wrong views.
     */
    public AutoFlowFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull EditText inputEdit, @NonNull AutoFlowLayout tagLayout, @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull EditText secondInput, @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.headerLayout = headerLayout;
        this.inputEdit = inputEdit;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.tagLayout = tagLayout;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static AutoFlowFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root itself rather than the
        // parent. Passing parent still lets the root's layout params be resolved against it.
        View root = inflater.inflate(R.layout.fragment_store_enter, parent, false);
        // Attaching is done by hand afterwards. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoFlowFormBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID
        // whose lookup returned null, and the exception message can name it.
        int id;
        // Each lookup breaks out of this block on the first null, so falling through to the return
        // means all thirteen views were found. The check order decides which ID is reported when
        // several are absent: with both headerLayout and avatarImage missing, the message names
        // headerLayout.
        missingId: {
            id = R.id.headerLayout;
            // findViewById searches rootView and its descendants and returns null when no view
            // carries the ID.
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            AutoFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            LinearLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.secondInput;
            EditText secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ShapeableImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ShapeableImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type fails here
            // with ClassCastException instead of the missing-view message.
            return new AutoFlowFormBinding((LinearLayout) rootView, headerLayout, inputEdit, tagLayout,
                    avatarImage, firstLayout, secondLayout, thirdLayout, firstText, secondText,
                    thirdText, secondInput, firstImage, secondImage);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view passed to bind, which inflate may already have added to a parent.
        return rootView;
    }
}
