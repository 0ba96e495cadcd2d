/*
 * Inflates R.layout.activity_more_series with no parent and wraps the root together with its list
 * view. inflate passes the findViewById result straight to the private constructor without a
 * missing-view check. Since the constructor is private, inflate is the only way to get an
 * instance.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

/** Binding for R.layout.activity_more_series: the series list. */
public final class SeriesListBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView listView;

    private SeriesListBinding(@NonNull View rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_more_series, null, false);
        return new SeriesListBinding(root, root.findViewById(R.id.list_view));
    }
}
