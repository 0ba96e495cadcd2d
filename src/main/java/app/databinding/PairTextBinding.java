/*
 * Binds the item_system_msg layout: a LinearLayout root with two TextViews. The view under
 * R.id.subtitleView goes to msgTv, and the one under R.id.time_tv goes to timeTv. inflate builds
 * the tree and hands it to bind, which throws for the first child missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

public final class PairTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final TextView timeTv;

    public PairTextBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
                           @NonNull TextView rightText) {
        this.rootView = rootView;
        this.msgTv = leftText;
        this.timeTv = rightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false prevents automatic attaching. addView runs only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_system_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view. If
        // subtitleView is absent, time_tv is never searched.
        missingId:
        {
            id = R.id.subtitleView;
            TextView leftText = rootView.findViewById(R.id.subtitleView);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView rightText = rootView.findViewById(R.id.time_tv);
            if (rightText == null) {
                break missingId;
            }

            return new PairTextBinding((LinearLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    }
}
