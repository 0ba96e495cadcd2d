/*
 * Binds the activity_more_brand layout, whose root is a LinearLayout. inflate builds it and passes
 * the root to bind. bind finds the back icon, the list, the search field, the letter view and the
 * custom MoreBrandSideBar in that order. A missing view stops bind with a NullPointerException
 * that names its id. A returned binding always has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendadex.store.business.release.selectcar.MoreBrandSideBar;
import com.torrivia.R;

public final class BrandSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final EditText nameView;
    /**
     * Bound from the letter_view id.
     */
    @NonNull
    public final TextView letterView;
    @NonNull
    public final MoreBrandSideBar sideBar;

    /**
     * Parameters map by position, and their names shift: backView is stored in iconView, the
     * parameter named iconView is stored in listView, and seletctedTv is stored in letterView.
     * Callers must pass the arguments in the order bind uses.
     */
    public BrandSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
            @NonNull RecyclerView iconView, @NonNull EditText nameView,
            @NonNull TextView seletctedTv, @NonNull MoreBrandSideBar sideBar) {
        this.rootView = rootView;
        this.iconView = backView;
        this.listView = iconView;
        this.nameView = nameView;
        this.letterView = seletctedTv;
        this.sideBar = sideBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only on request. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_more_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandSelectBinding bind(@NonNull View view) {
        // id always names the view being looked up. For example, when brand_search is absent, the
        // exception message names brand_search, and the later lookups never run.
        int id = R.id.iconView;
        ImageView backView = view.findViewById(R.id.iconView);
        if (backView != null) {
            id = R.id.recycler_view;
            RecyclerView iconView = view.findViewById(R.id.recycler_view);
            if (iconView != null) {
                id = R.id.brand_search;
                EditText nameView = view.findViewById(R.id.brand_search);
                if (nameView != null) {
                    id = R.id.letter_view;
                    TextView seletctedTv = view.findViewById(R.id.letter_view);
                    if (seletctedTv != null) {
                        id = R.id.brand_side_bar;
                        // The assignment casts to MoreBrandSideBar. A view with this id of another
                        // class throws ClassCastException.
                        MoreBrandSideBar sideBar = view.findViewById(R.id.brand_side_bar);
                        if (sideBar != null) {
                            // The root is cast to LinearLayout only after all five children
                            // resolve.
                            return new BrandSelectBinding((LinearLayout) view, backView, iconView, nameView,
                                    seletctedTv, sideBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
