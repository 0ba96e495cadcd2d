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

/**
 * Holds the views of one inflated layout. Every field is resolved once in bind and is final, so a
 * binding never points at a different view.
 */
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
    // attachToRoot is false, so inflate returns the layout root, which bind needs. Attaching is
    // done separately below.
    View root = inflater.inflate(2131493074, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCardBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = 2131296528;
      TextView label = rootView.findViewById(2131296528);
      if (label == null) {
        break missingId;
      }

      id = 2131296549;
      ShadowLayout shadowLayout = rootView.findViewById(2131296549);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131296896;
      TextView caption = rootView.findViewById(2131296896);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = 2131297229;
      TextView title = rootView.findViewById(2131297229);
      if (title == null) {
        break missingId;
      }

      id = 2131297313;
      TextView subtitle = rootView.findViewById(2131297313);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297346;
      TextView price = rootView.findViewById(2131297346);
      if (price == null) {
        break missingId;
      }

      id = 2131297572;
      TextView tag = rootView.findViewById(2131297572);
      if (tag == null) {
        break missingId;
      }

      id = 2131297729;
      ImageView icon = rootView.findViewById(2131297729);
      if (icon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new ShadowCardBinding2((FrameLayout) rootView, label, shadowLayout, caption, image,
          title, subtitle, price, tag, icon);
    }
    // Reached only through a break. For an id the resources do not know, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
