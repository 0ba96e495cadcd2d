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

/**
 * Holds the views of a layout rooted at a ConstraintLayout. bind throws rather than return a
 * binding with any view missing.
 */
public final class CheckboxFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout ccinSelectLayout;
    @NonNull
    public final LinearLayout cdrSelectLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView noticeView;
    @NonNull
    public final TitleBarView ocrBar;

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

    /**
     * Passes a null parent, so the root gets no layout params from a container until it is added
     * somewhere.
     */
    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this layout's root, not parent. Attaching is
        // done by hand below and then needs a non-null parent.
        View root = inflater.inflate(2131492927, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order. The first missing one ends the search and is the
     * one reported.
     */
    @NonNull
    public static CheckboxFormBinding bind(@NonNull View view) {
        // This ID comes from the picture library's R class rather than a literal, so the layout's
        // checkbox must carry that library-declared ID.
        int id = R.id.checkbox;
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        if (checkBox != null) {
            id = 2131297093;
            LinearLayout ccinSelectLayout = view.findViewById(2131297093);
            if (ccinSelectLayout != null) {
                id = 2131297094;
                LinearLayout cdrSelectLayout = view.findViewById(2131297094);
                if (cdrSelectLayout != null) {
                    id = 2131297096;
                    // findViewById's result is cast to EditText on assignment. A different widget
                    // under this ID throws ClassCastException.
                    EditText certificateNoView = view.findViewById(2131297096);
                    if (certificateNoView != null) {
                        id = 2131297097;
                        TextView certificateTypeView = view.findViewById(2131297097);
                        if (certificateTypeView != null) {
                            id = 2131297098;
                            TextView certificateView = view.findViewById(2131297098);
                            if (certificateView != null) {
                                id = 2131297099;
                                TextView chooseScenarioBtn = view.findViewById(2131297099);
                                if (chooseScenarioBtn != null) {
                                    id = 2131297100;
                                    TextView hint = view.findViewById(2131297100);
                                    if (hint != null) {
                                        id = 2131297101;
                                        TextView noticeView = view.findViewById(2131297101);
                                        if (noticeView != null) {
                                            id = 2131297656;
                                            TitleBarView ocrBar = view.findViewById(2131297656);
                                            if (ocrBar != null) {
                                                // The root is cast only after all lookups pass. A
                                                // root that is not a ConstraintLayout throws
                                                // ClassCastException here.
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
        // id still holds the last lookup attempted, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
