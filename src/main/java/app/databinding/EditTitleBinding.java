/*
 * Gives typed access to the views of one inflated layout: a RelativeLayout root with two TextView
 * actions, two EditText inputs, title and subtitle labels and a TitleBarView. Either inflate
 * overload builds the view tree and passes it to bind, which looks up every child by id in a fixed
 * order and feeds them to the constructor. A caller may also call bind directly on a tree it
 * already holds. After construction the binding only exposes its final fields and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class EditTitleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView actionOne;

    @NonNull
    public final TextView actionTwo;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Arguments are matched by position, so two same-typed arguments passed in swapped order would
     * compile and bind the wrong views.
     */
    public EditTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionOne,
                            @NonNull TextView actionTwo, @NonNull EditText inputOne,
                            @NonNull EditText inputTwo, @NonNull TextView subtitleLabel,
                            @NonNull TextView titleLabel, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTitleBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. When parent is given, it only supplies
        // layout params. Attaching happens just below, through addView, and only when
        // attachToParent is true, so a null parent is accepted only together with false.
        View root = inflater.inflate(R.layout.activity_edit_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTitleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block past the return. Because id is set before each
        // findViewById, it names the first missing view on a break, and no later view is searched.
        missingId:
        {
            id = R.id.actionOne;
            TextView actionOne = rootView.findViewById(R.id.actionOne);
            if (actionOne == null) {
                break missingId;
            }

            id = R.id.actionTwo;
            TextView actionTwo = rootView.findViewById(R.id.actionTwo);
            if (actionTwo == null) {
                break missingId;
            }

            id = R.id.input_one;
            EditText inputOne = rootView.findViewById(R.id.input_one);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_two;
            EditText inputTwo = rootView.findViewById(R.id.input_two);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.subtitleLabel;
            TextView subtitleLabel = rootView.findViewById(R.id.subtitleLabel);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = rootView.findViewById(R.id.titleLabel);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the given root is not a RelativeLayout.
            return new EditTitleBinding((RelativeLayout) rootView, actionOne, actionTwo, inputOne,
                    inputTwo, subtitleLabel, titleLabel, titleBar);
        }
        // Turns the failing id into its full name of the form package:id/entry. For example, a
        // missing actionTwo gives a message ending in the name registered for R.id.actionTwo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
