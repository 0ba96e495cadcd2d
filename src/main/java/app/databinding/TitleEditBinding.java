/*
 * Binds R.layout.activity_title_edit, a LinearLayout root holding an input, several texts, frames
 * and ShapeableImageViews, and a TitleBarView. inflate creates the tree and hands it to bind,
 * which looks up fourteen views by ID in a fixed order and builds the binding. The constructor's
 * parameter order matches the field order, and each field takes the view of its own name. Any
 * absent view aborts binding with a NullPointerException that names its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * {@link TitleEditBinding} 自动生成的binding类
 */
public final class TitleEditBinding implements ViewBinding {

    /**
     * Comes from casting the bind argument rather than from a lookup, so the layout's root must be
     * a LinearLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final EditText input;

    @androidx.annotation.NonNull
    public final ShapeableImageView avatar;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView subtitle;

    @androidx.annotation.NonNull
    public final FrameLayout container;

    @androidx.annotation.NonNull
    public final ShapeableImageView icon;

    @androidx.annotation.NonNull
    public final ShapeableImageView photo;

    @androidx.annotation.NonNull
    public final ShapeableImageView badge;

    @androidx.annotation.NonNull
    public final FrameLayout footer;

    @androidx.annotation.NonNull
    public final LinearLayout actions;

    @androidx.annotation.NonNull
    public final TextView label;

    @androidx.annotation.NonNull
    public final TextView hint;

    @androidx.annotation.NonNull
    public final ShapeableImageView thumbnail;

    @androidx.annotation.NonNull
    public final TitleBarView titleBar;

    /**
     * Several parameters share a type, for example five ShapeableImageViews, so swapping arguments
     * at the call site in bind would compile and bind the wrong views.
     */
    public TitleEditBinding(@androidx.annotation.NonNull LinearLayout root,
                            @androidx.annotation.NonNull EditText input,
                            @androidx.annotation.NonNull ShapeableImageView avatar,
                            @androidx.annotation.NonNull TextView title,
                            @androidx.annotation.NonNull TextView subtitle,
                            @androidx.annotation.NonNull FrameLayout container,
                            @androidx.annotation.NonNull ShapeableImageView icon,
                            @androidx.annotation.NonNull ShapeableImageView photo,
                            @androidx.annotation.NonNull ShapeableImageView badge,
                            @androidx.annotation.NonNull FrameLayout footer,
                            @androidx.annotation.NonNull LinearLayout actions,
                            @androidx.annotation.NonNull TextView label,
                            @androidx.annotation.NonNull TextView hint,
                            @androidx.annotation.NonNull ShapeableImageView thumbnail,
                            @androidx.annotation.NonNull TitleBarView titleBar) {
        this.root = root;
        this.input = input;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.icon = icon;
        this.photo = photo;
        this.badge = badge;
        this.footer = footer;
        this.actions = actions;
        this.label = label;
        this.hint = hint;
        this.thumbnail = thumbnail;
        this.titleBar = titleBar;
    }

    /**
     * Returns the stored root for ViewBinding users, already typed as LinearLayout.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TitleEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so no LayoutParams are derived for the root and it is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root; a
        // non-null parent only decides the root's LayoutParams type.
        View root = inflater.inflate(R.layout.activity_title_edit, parent, false);
        // With this flag true, a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TitleEditBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the ID of the lookup in progress; after a break it identifies the view that was
        // not found.
        int id;
        // Every failed lookup breaks here and skips the constructor call, so a binding is only
        // built from a complete set of views.
        missingId: {
            // The sequence is fixed and stops at the first gap, so with both input and footer
            // absent the error names input.
            id = R.id.input;
            EditText input = (EditText) rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast requires the view with this ID to be a FrameLayout; a view of another class
            // raises ClassCastException, not the missing-ID error.
            id = R.id.container;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.photo;
            ShapeableImageView photo = (ShapeableImageView) rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.badge;
            ShapeableImageView badge = (ShapeableImageView) rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.footer;
            FrameLayout footer = (FrameLayout) rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.actions;
            LinearLayout actions = (LinearLayout) rootView.findViewById(id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = (TextView) rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView thumbnail = (ShapeableImageView) rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast happens last, after all fourteen lookups succeed.
            return new TitleEditBinding((LinearLayout) rootView, input, avatar, title, subtitle, container, icon, photo, badge, footer, actions, label, hint, thumbnail, titleBar);
        }
        // Converts id to its resource name with getResourceName so the message says which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
