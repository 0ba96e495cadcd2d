/*
 * Binds nine child views of the item_car_source layout, whose root is a FrameLayout, to typed
 * fields. These include a ShadowLayout and two image views. inflate creates the tree and passes it
 * to bind. bind resolves each ID in turn and builds the binding only when all nine exist;
 * otherwise it throws with the first missing ID's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.luck.picture.lib.R;

public final class ShadowItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final TextView colorTv;

  @androidx.annotation.NonNull
  public final ShadowLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView guidePriceTv;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  @androidx.annotation.NonNull
  public final TextView phoneTv;

  @androidx.annotation.NonNull
  public final TextView priceTv;

  @androidx.annotation.NonNull
  public final TextView storeNameTv;

  @androidx.annotation.NonNull
  public final ImageView typeIv;

  /**
   * Arguments are assigned by position, not by name: titleText becomes colorTv, shadowLayout
   * becomes contentLayout, subtitleText becomes guidePriceTv, labelOne to labelFour become nameTv
   * to storeNameTv, and arrowIcon becomes typeIv.
   */
  public ShadowItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull ShadowLayout shadowLayout,
      @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull ImageView iconView,
      @androidx.annotation.NonNull TextView labelOne, @androidx.annotation.NonNull TextView labelTwo,
      @androidx.annotation.NonNull TextView labelThree, @androidx.annotation.NonNull TextView labelFour,
      @androidx.annotation.NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.colorTv = titleText;
    this.contentLayout = shadowLayout;
    this.guidePriceTv = subtitleText;
    this.image = iconView;
    this.nameTv = labelOne;
    this.phoneTv = labelTwo;
    this.priceTv = labelThree;
    this.storeNameTv = labelFour;
    this.typeIv = arrowIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShadowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item's own root as the view passed to bind.
    View root = inflater.inflate(R.layout.item_car_source, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShadowItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it names the first view not found.
    int id;
    missingId: {
      // The view with ID submit is what ends up in colorTv; likewise the view with ID note ends up
      // in storeNameTv.
      id = R.id.submit;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The result is cast to ShadowLayout on assignment, so another view type under this ID
      // raises a ClassCastException.
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.guide_price_tv;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.note;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ShadowItemBinding((FrameLayout) rootView, titleText, shadowLayout, subtitleText,
          iconView, labelOne, labelTwo, labelThree, labelFour, arrowIcon);
    }
    // Only reached through a break; it converts the failed ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
