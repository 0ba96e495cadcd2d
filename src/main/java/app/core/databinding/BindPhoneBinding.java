/*
 * Finds the title bar, the phone field and the send-code view in R.layout.activity_bind_phone and
 * keeps them as final fields. Both inflate overloads end in bind, which looks the three ids up in
 * order and throws NullPointerException naming the first one absent. The root must be a
 * LinearLayout for the final cast.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

/** Binding for R.layout.activity_bind_phone: title bar, phone field and the send-code button. */
public final class BindPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final EditText phoneField;
    @NonNull
    public final TextView sendCodeView;

    public BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
            @NonNull EditText phoneField, @NonNull TextView sendCodeView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.phoneField = phoneField;
        this.sendCodeView = sendCodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here; addView below does the single attach, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still holds the id that came back
        // null.
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.phoneField;
            EditText phoneField = rootView.findViewById(id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.sendCodeView;
            TextView sendCodeView = rootView.findViewById(id);
            if (sendCodeView == null) {
                break missingId;
            }

            // All three views were found; a root of another class throws ClassCastException here.
            return new BindPhoneBinding((LinearLayout) rootView, titleBar, phoneField, sendCodeView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
