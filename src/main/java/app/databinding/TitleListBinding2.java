/*
 * Binds a screen with a title bar, two LinearLayout containers and a text view, all under a
 * LinearLayout root. inflate creates the tree, and bind looks up the four children in order. If
 * one is missing, bind throws with the first missing one's resource name; otherwise the
 * constructor stores the four in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class TitleListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Fields take the views bind found: left from R.id.btnLeft, title from R.id.btnExit, right from
   * R.id.btn3, and titleBar from R.id.title_bar.
   */
  public TitleListBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout left,
      @NonNull TextView title, @NonNull LinearLayout right, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.left = left;
    this.title = title;
    this.right = right;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; true would return parent and break the
    // root cast in bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLeft;
      LinearLayout left = (LinearLayout) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.btnExit;
      // Cast to TextView; a view of another class under this ID throws ClassCastException.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btn3;
      LinearLayout right = (LinearLayout) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new TitleListBinding2((LinearLayout) rootView, left, title, right, titleBar);
    }
    // Turns the last tried ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
