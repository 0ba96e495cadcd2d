/*
 * Binds a layout whose root is a LinearLayout. inflate builds it and passes the root to bind. bind
 * finds recycler_view, title_bar and tv_close in that order. The first missing id ends bind with a
 * NullPointerException naming it, and otherwise bind returns a binding with all fields set.
 */
package app.databinding;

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

/**
 * Binding for a LinearLayout root holding a list, a TitleBarView and a close button. All must exist
 * for bind to succeed.
 */
public final class TitleListBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvClose;

    public TitleListBinding4(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TitleBarView titleBar, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout parameters.
     */
    @NonNull
    public static TitleListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is given as a literal int rather than an R.layout constant. Whatever it
        // refers to must have a LinearLayout root containing the three ids bind requires. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(2131492931, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding4 bind(@NonNull View view) {
        // id follows each lookup. For example, a layout lacking title_bar produces a message
        // naming title_bar.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.title_bar;
            TitleBarView titleBar = view.findViewById(R.id.title_bar);
            if (titleBar != null) {
                id = R.id.tv_close;
                // id already equals R.id.tv_close here, so passing id performs the same lookup as
                // naming the constant.
                TextView tvClose = view.findViewById(id);
                if (tvClose != null) {
                    // The root is cast to LinearLayout only after all three children exist.
                    return new TitleListBinding4((LinearLayout) view, recyclerView, titleBar, tvClose);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
