/*
 * Holds the views of the activity_login layout, whose root is a ConstraintLayout. inflate builds
 * that layout and passes the root to bind. bind looks up a checkbox, two LinearLayouts, an
 * EditText, several TextViews and a TitleBarView by id in a fixed order. The first missing id ends
 * bind with a NullPointerException naming that id, so a constructed binding never holds a null
 * field. Field names often differ from the ids they come from, so the id in bind is the reliable
 * guide to which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.R;

public final class CheckboxFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Bound from the input_layout id.
     */
    @NonNull
    public final LinearLayout ccinSelectLayout;
    /**
     * Bound from the agreement_layout id.
     */
    @NonNull
    public final LinearLayout cdrSelectLayout;
    /**
     * Bound from the input_field id. It is the only editable field in the binding.
     */
    @NonNull
    public final EditText inputField;
    /**
     * Bound from the detail_view id.
     */
    @NonNull
    public final TextView detailView;
    /**
     * Bound from the login_btn id.
     */
    @NonNull
    public final TextView labelView;
    /**
     * Bound from the wechat_login id.
     */
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView hint;
    /**
     * Bound from the login_title id.
     */
    @NonNull
    public final TextView noticeView;
    /**
     * Bound from the titleBar id.
     */
    @NonNull
    public final TitleBarView ocrBar;

    /**
     * Fields are filled by position from parameters with other names: certificateNoView becomes
     * inputField, certificateTypeView becomes detailView, certificateView becomes labelView, and
     * chooseScenarioBtn becomes statusView. Five TextView parameters sit side by side, so swapping
     * two of them compiles but binds the wrong views.
     */
    public CheckboxFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout ccinSelectLayout, @NonNull LinearLayout cdrSelectLayout,
            @NonNull EditText certificateNoView, @NonNull TextView certificateTypeView,
            @NonNull TextView certificateView, @NonNull TextView chooseScenarioBtn,
            @NonNull TextView hint, @NonNull TextView noticeView, @NonNull TitleBarView ocrBar) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ccinSelectLayout = ccinSelectLayout;
        this.cdrSelectLayout = cdrSelectLayout;
        this.inputField = certificateNoView;
        this.detailView = certificateTypeView;
        this.labelView = certificateView;
        this.statusView = chooseScenarioBtn;
        this.hint = hint;
        this.noticeView = noticeView;
        this.ocrBar = ocrBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and is added to parent only when requested.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View view) {
        // id follows each lookup, so the final throw names the first absent view. For example, if
        // checkbox, input_layout and agreement_layout exist but input_field does not, the message
        // names input_field.
        int id = R.id.checkbox;
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        if (checkBox != null) {
            id = R.id.input_layout;
            LinearLayout ccinSelectLayout = view.findViewById(R.id.input_layout);
            if (ccinSelectLayout != null) {
                id = R.id.agreement_layout;
                LinearLayout cdrSelectLayout = view.findViewById(R.id.agreement_layout);
                if (cdrSelectLayout != null) {
                    id = R.id.input_field;
                    EditText certificateNoView = view.findViewById(R.id.input_field);
                    if (certificateNoView != null) {
                        id = R.id.detail_view;
                        TextView certificateTypeView = view.findViewById(R.id.detail_view);
                        if (certificateTypeView != null) {
                            id = R.id.login_btn;
                            TextView certificateView = view.findViewById(R.id.login_btn);
                            if (certificateView != null) {
                                id = R.id.wechat_login;
                                TextView chooseScenarioBtn = view.findViewById(R.id.wechat_login);
                                if (chooseScenarioBtn != null) {
                                    id = R.id.login_hint;
                                    TextView hint = view.findViewById(R.id.login_hint);
                                    if (hint != null) {
                                        id = R.id.login_title;
                                        TextView noticeView = view.findViewById(R.id.login_title);
                                        if (noticeView != null) {
                                            id = R.id.titleBar;
                                            TitleBarView ocrBar = view.findViewById(R.id.titleBar);
                                            if (ocrBar != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // every child is found. A different root class
                                                // throws ClassCastException here.
                                                return new CheckboxFormBinding((ConstraintLayout) view, checkBox,
                                                        ccinSelectLayout, cdrSelectLayout, certificateNoView,
                                                        certificateTypeView, certificateView, chooseScenarioBtn, hint,
                                                        noticeView, ocrBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName converts the tracked int id
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
