/*
 * Wraps one inflated row layout and its name text view. There is no bind method and the
 * constructor is private, so inflate is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

/** Binding for R.layout.item_series: one series row with its name. */
public final class SeriesItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView nameText;

    private SeriesItemBinding(@NonNull View rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_series, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        // The lookup's type is inferred from the constructor parameter, so a view with that id
        // that is not a TextView throws ClassCastException.
        return new SeriesItemBinding(root, root.findViewById(R.id.series_name));
    }
}
