/*
 * Binds the item_brand_grid layout: inflate creates a FrameLayout root, and bind finds an
 * ImageView, a TextView and a ShadowLayout under car_image, car_name and content_layout, in that
 * order. It builds the instance only when all three are present. Otherwise the first id that is
 * not found is turned into its resource name and reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.torrivia.R;

public final class ShadowImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView carName;

  /**
   * The parameter order (image, text view, shadow layout) differs from the field order. Assignment
   * is by name, so carImage gets image, carName gets textView and contentLayout gets shadowLayout.
   */
  public ShadowImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView textView, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.carImage = image;
    this.contentLayout = shadowLayout;
    this.carName = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the item take layout params from the container while
    // bind still gets the item root itself.
    View root = inflater.inflate(R.layout.item_brand_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      id = R.id.car_image;
      ImageView image = rootView.findViewById(R.id.car_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView textView = rootView.findViewById(R.id.car_name);
      if (textView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShadowLayout shadowLayout = rootView.findViewById(R.id.content_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ShadowImageBinding((FrameLayout) rootView, image, textView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
