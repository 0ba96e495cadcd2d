/*
 * Binds the views of a detail screen that has a banner, counters, a list and several text blocks,
 * all under a FrameLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves twenty-two children in a fixed order, stops at the first one that is absent, and throws
 * with its resource name. Only when all are found does it call the constructor, which copies each
 * view into a public final field. Fields, constructor parameters and IDs often carry different
 * names, and the pairing is fixed by argument position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrivia.R;
import com.youth.banner.Banner;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView views;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView shares;

  @NonNull
  public final TextView tags;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView summary;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView footnote;

  /**
   * Parameter order must match the argument order in bind exactly. For example, the seventh view
   * (found under R.id.submit, held in local date) lands in field submit, and the fifth
   * (R.id.no_picture, local avatar) lands in field frame.
   */
  public HomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull Banner banner, @NonNull TextView title,
      @NonNull LinearLayout header, @NonNull ImageView avatar, @NonNull TextView name,
      @NonNull TextView date, @NonNull TextView views, @NonNull TextView likes,
      @NonNull TextView comments, @NonNull TextView shares, @NonNull TextView tags,
      @NonNull LinearLayout footer, @NonNull TextView price, @NonNull TextView rating,
      @NonNull TextView summary, @NonNull RecyclerView list, @NonNull TextView more,
      @NonNull LinearLayout bottom, @NonNull TextView note, @NonNull TextView hint,
      @NonNull TextView footnote) {
    this.rootView = rootView;
    this.back = icon;
    this.banner = banner;
    this.title = title;
    this.header = header;
    this.frame = avatar;
    this.name = name;
    this.submit = date;
    this.views = views;
    this.likes = likes;
    this.comments = comments;
    this.shares = shares;
    this.tags = tags;
    this.footer = footer;
    this.price = price;
    this.rating = rating;
    this.summary = summary;
    this.list = list;
    this.more = more;
    this.bottom = bottom;
    this.note = note;
    this.hint = hint;
    this.footnote = footnote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false because with true, inflate would return parent and bind would search and
    // cast the wrong view. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in field order. If R.id.banner is absent, the first lookup succeeds, the
      // second breaks, and the message names the banner ID.
      id = R.id.back;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.banner;
      // Because findViewById searches the whole subtree, the banner need not be a direct child. A
      // view of another class under this ID fails on the cast.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.picture_count;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_picture;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = (TextView) rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = (TextView) rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = (TextView) rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.shares;
      TextView shares = (TextView) rootView.findViewById(id);
      if (shares == null) {
        break missingId;
      }

      id = R.id.guide_price_tv;
      TextView tags = (TextView) rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout footer = (LinearLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView rating = (TextView) rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView summary = (TextView) rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // bind only finds the list; no adapter or layout manager is set on it here.
      id = R.id.recycler_view;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = (TextView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = (TextView) rootView.findViewById(id);
      if (footnote == null) {
        break missingId;
      }

      // Reached only when every check passes. The cast requires the layout's root to be a
      // FrameLayout.
      return new HomeBinding((FrameLayout) rootView, icon, banner, title, header, avatar,
          name, date, views, likes, comments, shares, tags, footer, price, rating, summary, list,
          more, bottom, note, hint, footnote);
    }
    // The name is looked up in the same resources the views came from, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding, so no partly filled HomeBinding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
