/*
 * Wraps the activity_splash layout, whose only bound view is its RelativeLayout root, so bind
 * looks up no children. inflate builds the tree, attaches it when asked, and returns the wrapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

public final class SimpleRelativeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public SimpleRelativeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRelativeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRelativeBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast runs. A non-null root that is not a RelativeLayout fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView");
        }
        return new SimpleRelativeBinding((RelativeLayout) rootView);
    }
}
