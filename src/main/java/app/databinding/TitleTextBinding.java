/*
 * Binds five views of the activity_about layout to typed fields: four text views and a title bar.
 * inflate builds the tree and passes it to bind. bind looks up each ID in the order labelOne,
 * labelTwo, titleBar, labelThree, labelFour, and throws with the first missing view's resource
 * name instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class TitleTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  @androidx.annotation.NonNull
  public final TitleBarView titleBar;

  @androidx.annotation.NonNull
  public final TextView labelThree;

  @androidx.annotation.NonNull
  public final TextView labelFour;

  /**
   * The title bar is the fourth argument, between labelTwo and labelThree, matching the lookup
   * order in bind.
   */
  public TitleTextBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView labelOne, @androidx.annotation.NonNull TextView labelTwo,
      @androidx.annotation.NonNull TitleBarView titleBar,
      @androidx.annotation.NonNull TextView labelThree,
      @androidx.annotation.NonNull TextView labelFour) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.titleBar = titleBar;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TitleTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is used, so layout parameters from a parent are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TitleTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TitleTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // After a break, id is the first ID that was not found, so the error names that view and no
    // later one.
    int id;
    missingId: {
      id = R.id.label_one;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      // A view found under this ID that is not a TitleBarView fails the assignment with a
      // ClassCastException.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a LinearLayout.
      return new TitleTextBinding((LinearLayout) rootView, labelOne, labelTwo, titleBar, labelThree,
          labelFour);
    }
    // Converts the missing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
