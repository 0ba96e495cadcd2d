/*
 * Binds the select-model layout to typed view references. Both inflate paths inflate the layout
 * and pass its root to bind. bind finds a title TextView, a RecyclerView and a TitleBarView by id
 * and stores them, with the root, in final fields. Callers then read those fields or getRoot. The
 * binding only holds references and does no layout work of its own.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class ActivitySelectModelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TitleBarView titleBar;

    public ActivitySelectModelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerView list, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params, and the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the parent build layout params for
        // the root. Attaching separately keeps the inflated root as the value handed to bind,
        // because inflate would return the parent if it attached.
        View root = inflater.inflate(R.layout.activity_select_model, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectModelBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if both model_list and titleBar are absent the
            // exception names model_list.
            id = R.id.model_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.model_list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySelectModelBinding((LinearLayout) rootView, titleText, list, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
