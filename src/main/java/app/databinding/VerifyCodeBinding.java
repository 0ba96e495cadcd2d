/*
 * Binds R.layout.activity_verify_code: a LinearLayout root with a TitleBarView, a message TextView
 * and a VerifyEditText for code entry. inflate builds the tree and calls bind, which finds the
 * three children by ID and builds the binding, or throws a NullPointerException naming the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.torrivia.view.VerifyEditText;

/**
 * {@link VerifyCodeBinding} 自动生成的binding类
 */
public final class VerifyCodeBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final TitleBarView titleBar;

    @androidx.annotation.NonNull
    public final TextView message;

    /**
     * Holds the custom VerifyEditText found under R.id.codeInput.
     */
    @androidx.annotation.NonNull
    public final VerifyEditText codeInput;

    public VerifyCodeBinding(@androidx.annotation.NonNull LinearLayout root,
                             @androidx.annotation.NonNull TitleBarView titleBar,
                             @androidx.annotation.NonNull TextView message,
                             @androidx.annotation.NonNull VerifyEditText codeInput) {
        this.root = root;
        this.titleBar = titleBar;
        this.message = message;
        this.codeInput = codeInput;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static VerifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VerifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false keeps the return value as the layout's root; a supplied parent only determines
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
        // When true, parent must be non-null, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VerifyCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Failed lookups break here; the order titleBar, message, codeInput decides which ID is
        // reported when more than one is absent.
        missingId: {
            id = R.id.titleBar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.codeInput;
            VerifyEditText codeInput = (VerifyEditText) rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            // Casting rootView here means a root of another class fails with ClassCastException
            // even after every child was found.
            return new VerifyCodeBinding((LinearLayout) rootView, titleBar, message, codeInput);
        }
        // getResourceName turns the stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
