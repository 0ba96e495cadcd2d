/*
 * Binds one card item: a shadow container holding two images and two text views, under a
 * FrameLayout root. bind looks up the five children in order, stops at the first missing one and
 * throws with its resource name. Only a complete set reaches the constructor. There is no
 * one-argument inflate, so a parent and an attach flag are always passed.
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

public final class ShadowCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView itemStoreDetailContentColor;

  @NonNull
  public final ImageView itemStoreDetailContentImage;

  @NonNull
  public final TextView itemStoreDetailContentName;

  @NonNull
  public final ImageView itemStoreDetailContentType;

  /**
   * Pairing is by position: title goes to itemStoreDetailContentColor, icon to
   * itemStoreDetailContentImage, subtitle to itemStoreDetailContentName, and badge to
   * itemStoreDetailContentType.
   */
  public ShadowCardBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout shadow,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull ImageView badge) {
    this.rootView = rootView;
    this.contentLayout = shadow;
    this.itemStoreDetailContentColor = title;
    this.itemStoreDetailContentImage = icon;
    this.itemStoreDetailContentName = subtitle;
    this.itemStoreDetailContentType = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the item root. addView below does the attaching and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.item_store_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCardBinding bind(@NonNull View rootView) {
    // After a break, holds the ID that failed.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findViewById also matches rootView itself if it carries this ID, and it searches nested
      // children. A view of a different class throws ClassCastException.
      ShadowLayout shadow = (ShadowLayout) rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.item_store_detail_content_color;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_store_detail_content_image;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_store_detail_content_name;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_store_detail_content_type;
      ImageView badge = (ImageView) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ShadowCardBinding((FrameLayout) rootView, shadow, title, icon, subtitle, badge);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
