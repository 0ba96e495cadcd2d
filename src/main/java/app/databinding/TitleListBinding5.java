/*
 * Gives typed access to the activity_order_detail layout: a LinearLayout root holding a title bar,
 * a RecyclerView, a LinearLayout container, two ShapeableImageViews and fifteen TextViews. Both
 * inflate overloads end in bind, which looks up twenty ids one after another and passes the views
 * by position to the constructor. Most field names do not match the ids they are read from, so the
 * id-to-variable pairs in bind decide what each field holds.
 */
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
import com.torrivia.R;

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
   * Parameters follow bind's lookup order, not the field order. avatarView is stored as carIv and
   * coverImage as ticketIv, and every other parameter keeps its name as a field.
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
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding5 bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      id = R.id.action_view;
      TextView actionView = rootView.findViewById(R.id.action_view);
      if (actionView == null) {
        break missingId;
      }

      // contentLayout is read from R.id.btn_layout and countView from R.id.contact_phone_view.
      id = R.id.btn_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.btn_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contact_phone_view;
      TextView countView = rootView.findViewById(R.id.contact_phone_view);
      if (countView == null) {
        break missingId;
      }

      // carIv is filled from R.id.car_iv by way of the avatarView variable.
      id = R.id.car_iv;
      ShapeableImageView avatarView = rootView.findViewById(R.id.car_iv);
      if (avatarView == null) {
        break missingId;
      }

      // footerView comes from R.id.views, timeView from R.id.num_view and subtitleView from
      // R.id.cancel_time_view.
      id = R.id.views;
      TextView footerView = rootView.findViewById(R.id.views);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView timeView = rootView.findViewById(R.id.num_view);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.cancel_time_view;
      TextView subtitleView = rootView.findViewById(R.id.cancel_time_view);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = rootView.findViewById(R.id.list);
      if (recyclerView == null) {
        break missingId;
      }

      // phoneView is read from R.id.name_tv, statusView from R.id.num_tv, titleView from
      // R.id.order_num_tv, nameView from R.id.config_title and typeView from R.id.order_no_view.
      id = R.id.name_tv;
      TextView phoneView = rootView.findViewById(R.id.name_tv);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView statusView = rootView.findViewById(R.id.num_tv);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView titleView = rootView.findViewById(R.id.order_num_tv);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView nameView = rootView.findViewById(R.id.config_title);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.order_no_view;
      TextView typeView = rootView.findViewById(R.id.order_no_view);
      if (typeView == null) {
        break missingId;
      }

      // addressView comes from R.id.phone_tv and remarkView from R.id.price_tv.
      id = R.id.phone_tv;
      TextView addressView = rootView.findViewById(R.id.phone_tv);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView remarkView = rootView.findViewById(R.id.price_tv);
      if (remarkView == null) {
        break missingId;
      }

      // ticketIv is filled from R.id.ticket_iv by way of the coverImage variable.
      id = R.id.ticket_iv;
      ShapeableImageView coverImage = rootView.findViewById(R.id.ticket_iv);
      if (coverImage == null) {
        break missingId;
      }

      // dateView is read from R.id.car_name_view, and hintView, further down, from
      // R.id.contact_name_view.
      id = R.id.car_name_view;
      TextView dateView = rootView.findViewById(R.id.car_name_view);
      if (dateView == null) {
        break missingId;
      }

      // The title bar is looked up under R.id.title_bar.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = rootView.findViewById(R.id.amount_view);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.contact_name_view;
      TextView hintView = rootView.findViewById(R.id.contact_name_view);
      if (hintView == null) {
        break missingId;
      }

      // Fifteen of these arguments are TextViews, so a reordering would still compile but put
      // views into the wrong fields. The root must also be a LinearLayout for the cast.
      return new TitleListBinding5((LinearLayout) rootView, actionView, contentLayout, countView,
          avatarView, footerView, timeView, subtitleView, recyclerView, phoneView, statusView,
          titleView, nameView, typeView, addressView, remarkView, coverImage, dateView, titleBar,
          amountView, hintView);
    }
    // Example: if the first nine lookups succeed but R.id.num_tv is absent, id holds R.id.num_tv.
    // getResourceName turns it into its full resource name for the message, and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
