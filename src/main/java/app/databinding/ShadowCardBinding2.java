/*
 * Wraps the item_car_list layout in typed references to a ShadowLayout and eight text and image
 * views under a FrameLayout root. inflate creates the root and hands it to bind. bind looks up
 * each id in turn and passes the views to the constructor. Lookup stops at the first missing id
 * and throws a NullPointerException naming it, so later ids are never checked.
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
import com.luck.picture.lib.R;

public final class ShadowCardBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView guidePriceTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final ImageView typeIv;

  /**
   * Parameters are positional and most are stored under other names: label goes to colorTv,
   * caption to guidePriceTv, title to nameTv, subtitle to phoneTv, tag to storeNameTv and icon to
   * typeIv. Callers must keep the order bind uses.
   */
  public ShadowCardBinding2(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView caption, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView price,
      @NonNull TextView tag, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.colorTv = label;
    this.contentLayout = shadowLayout;
    this.guidePriceTv = caption;
    this.image = image;
    this.nameTv = title;
    this.phoneTv = subtitle;
    this.priceTv = price;
    this.storeNameTv = tag;
    this.typeIv = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated against parent only to get its layout params, and it is added to parent
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCardBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      // colorTv is filled from R.id.submit and, later, storeNameTv from R.id.note. The layout must
      // therefore contain those ids, not ids that match the field names.
      id = R.id.submit;
      TextView label = rootView.findViewById(R.id.submit);
      if (label == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShadowLayout shadowLayout = rootView.findViewById(R.id.content_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.guide_price_tv;
      TextView caption = rootView.findViewById(R.id.guide_price_tv);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView title = rootView.findViewById(R.id.name_tv);
      if (title == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView subtitle = rootView.findViewById(R.id.phone_tv);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView price = rootView.findViewById(R.id.price_tv);
      if (price == null) {
        break missingId;
      }

      id = R.id.note;
      TextView tag = rootView.findViewById(R.id.note);
      if (tag == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView icon = rootView.findViewById(R.id.type_iv);
      if (icon == null) {
        break missingId;
      }

      // Seven arguments here are TextViews of one type, so swapping two would still compile but
      // bind views to the wrong fields. The root must also be a FrameLayout for the cast.
      return new ShadowCardBinding2((FrameLayout) rootView, label, shadowLayout, caption, image,
          title, subtitle, price, tag, icon);
    }
    // Example: if R.id.submit and R.id.content_layout are found but R.id.guide_price_tv is not, id
    // holds R.id.guide_price_tv and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
