package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the views of one inflated layout. All twenty fields are set once by the constructor and
 * are final.
 */
public final class TitleListBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ShapeableImageView carIv;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView ticketIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView hintView;

  /**
   * The parameter order differs from the field order, so arguments must follow this list, not the
   * declarations. Many neighbouring parameters are TextViews, so a swap still compiles and binds
   * the wrong views.
   */
  public TitleListBinding5(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull LinearLayout contentLayout, @NonNull TextView countView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView footerView,
      @NonNull TextView timeView, @NonNull TextView subtitleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView phoneView,
      @NonNull TextView statusView, @NonNull TextView titleView, @NonNull TextView nameView,
      @NonNull TextView typeView, @NonNull TextView addressView, @NonNull TextView remarkView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView dateView,
      @NonNull TitleBarView titleBar, @NonNull TextView amountView, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.carIv = avatarView;
    this.countView = countView;
    this.ticketIv = coverImage;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.timeView = timeView;
    this.subtitleView = subtitleView;
    this.phoneView = phoneView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.titleBar = titleBar;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
    this.typeView = typeView;
    this.addressView = addressView;
    this.remarkView = remarkView;
    this.dateView = dateView;
    this.amountView = amountView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding5 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, and the
    // returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(2131492937, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding5 bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. When several views are absent, only the first
      // in this order is named.
      id = 2131296364;
      TextView actionView = rootView.findViewById(2131296364);
      if (actionView == null) {
        break missingId;
      }

      id = 2131296431;
      LinearLayout contentLayout = rootView.findViewById(2131296431);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296451;
      TextView countView = rootView.findViewById(2131296451);
      if (countView == null) {
        break missingId;
      }

      id = 2131296457;
      ShapeableImageView avatarView = rootView.findViewById(2131296457);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296530;
      TextView footerView = rootView.findViewById(2131296530);
      if (footerView == null) {
        break missingId;
      }

      id = 2131296589;
      TextView timeView = rootView.findViewById(2131296589);
      if (timeView == null) {
        break missingId;
      }

      id = 2131296790;
      TextView subtitleView = rootView.findViewById(2131296790);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297105;
      RecyclerView recyclerView = rootView.findViewById(2131297105);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297229;
      TextView phoneView = rootView.findViewById(2131297229);
      if (phoneView == null) {
        break missingId;
      }

      id = 2131297255;
      TextView statusView = rootView.findViewById(2131297255);
      if (statusView == null) {
        break missingId;
      }

      id = 2131297276;
      TextView titleView = rootView.findViewById(2131297276);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297277;
      TextView nameView = rootView.findViewById(2131297277);
      if (nameView == null) {
        break missingId;
      }

      id = 2131297304;
      TextView typeView = rootView.findViewById(2131297304);
      if (typeView == null) {
        break missingId;
      }

      id = 2131297313;
      TextView addressView = rootView.findViewById(2131297313);
      if (addressView == null) {
        break missingId;
      }

      id = 2131297346;
      TextView remarkView = rootView.findViewById(2131297346);
      if (remarkView == null) {
        break missingId;
      }

      id = 2131297649;
      ShapeableImageView coverImage = rootView.findViewById(2131297649);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131297650;
      TextView dateView = rootView.findViewById(2131297650);
      if (dateView == null) {
        break missingId;
      }

      id = 2131297659;
      TitleBarView titleBar = rootView.findViewById(2131297659);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297739;
      TextView amountView = rootView.findViewById(2131297739);
      if (amountView == null) {
        break missingId;
      }

      id = 2131297743;
      TextView hintView = rootView.findViewById(2131297743);
      if (hintView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new TitleListBinding5((LinearLayout) rootView, actionView, contentLayout, countView,
          avatarView, footerView, timeView, subtitleView, recyclerView, phoneView, statusView,
          titleView, nameView, typeView, addressView, remarkView, coverImage, dateView, titleBar,
          amountView, hintView);
    }
    // For an id the resources do not know, getResourceName throws Resources.NotFoundException and
    // the missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
