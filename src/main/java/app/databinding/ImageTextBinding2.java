/*
 * Binds R.layout.item_img_text2, whose root LinearLayout holds an icon and a caption. inflate
 * creates the tree and calls bind, which finds the two child views by ID, reuses the root as the
 * container, and builds the binding. There is no single-argument inflate, so callers always supply
 * a parent (possibly null) and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torrivia.R;

/**
 * {@link ImageTextBinding2} 自动生成的binding类
 */
public final class ImageTextBinding2 implements ViewBinding {

    /**
     * Binding for R.layout.item_img_text2. root and dialogItemCustomersDistributeLayout hold the same
     * LinearLayout instance.
     */
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout dialogItemCustomersDistributeLayout;

    @androidx.annotation.NonNull
    public final TextView dialogItemCustomersDistributeName;

    /**
     * Receives the view found under R.id.itemIcon.
     */
    @androidx.annotation.NonNull
    public final ImageView dialogItemCustomersDistributeCheck;

    /**
     * Parameter order is root, icon, container, caption; icon is stored in
     * dialogItemCustomersDistributeCheck and caption in dialogItemCustomersDistributeName.
     */
    public ImageTextBinding2(@androidx.annotation.NonNull LinearLayout root,
                             @androidx.annotation.NonNull ImageView icon,
                             @androidx.annotation.NonNull LinearLayout container,
                             @androidx.annotation.NonNull TextView caption) {
        this.root = root;
        this.dialogItemCustomersDistributeLayout = container;
        this.dialogItemCustomersDistributeName = caption;
        this.dialogItemCustomersDistributeCheck = icon;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false keeps the returned view the layout root; a non-null parent only supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_img_text2, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw; the container is never looked up, so it can never
        // be the reported ID.
        missingId: {
            id = R.id.itemIcon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // the root layout itself serves as the container
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.caption;
            TextView caption = (TextView) rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            // rootView is cast twice, once as root and once, earlier, as container, so both
            // arguments are the same object.
            return new ImageTextBinding2((LinearLayout) rootView, icon, container, caption);
        }
        // Names the absent view by converting id with getResourceName; only itemIcon or caption
        // can appear here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
