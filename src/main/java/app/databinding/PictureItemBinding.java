/*
 * Binds one row made of a button area with its label, a shaped image and four text views, all
 * under a LinearLayout root. Only the three-argument inflate exists, so callers always supply a
 * parent and an attach flag. bind finds the seven children in order and throws with the name of
 * the first missing one; otherwise the constructor stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.R;

public final class PictureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Arguments are paired by position: caption goes to nameTv, time to numTv, duration to
   * orderNumTv, and extra to priceTv.
   */
  public PictureItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView label, @NonNull ShapeableImageView image, @NonNull TextView caption,
      @NonNull TextView time, @NonNull TextView duration, @NonNull TextView extra) {
    this.rootView = rootView;
    this.btnLayout = frame;
    this.btnTv = label;
    this.image = image;
    this.nameTv = caption;
    this.numTv = time;
    this.orderNumTv = duration;
    this.priceTv = extra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R class here comes from a different package than in the other bindings, so the layout
    // and IDs resolve through that class. Inflating unattached makes bind receive the row root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.btn_layout;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.image;
      // A view under this ID that is not a ShapeableImageView fails the cast with
      // ClassCastException before the null check.
      ShapeableImageView image = (ShapeableImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView caption = (TextView) rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView extra = (TextView) rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      return new PictureItemBinding((LinearLayout) rootView, frame, label, image, caption, time,
          duration, extra);
    }
    // Resolves the failing ID to its resource name for the exception, which ends binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
