package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;

/**
 * Binding for a LinearLayout root holding a list and a TitleBarView. Both must exist for bind to
 * succeed.
 */
public final class TitleListBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBarView titleBar;

    public TitleListBinding3(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container.
     */
    @NonNull
    public static TitleListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492931, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding3 bind(@NonNull View view) {
        // A missing list is reported before the title bar is looked up, because id is set just
        // before each lookup.
        int id = 2131297396;
        RecyclerView recyclerView = view.findViewById(2131297396);
        if (recyclerView != null) {
            id = 2131297659;
            TitleBarView titleBar = view.findViewById(2131297659);
            if (titleBar != null) {
                return new TitleListBinding3((LinearLayout) view, recyclerView, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
