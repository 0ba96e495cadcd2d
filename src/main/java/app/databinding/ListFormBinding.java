/*
 * Binds thirteen views of one form layout to typed fields: a container, a check box, nine text
 * views, a text input and a title bar. Some views are referenced by R.id constants and others by
 * plain numeric IDs. inflate creates the tree, optionally attaches it to a parent, and passes it
 * to bind. bind looks up each view in field order, stops at the first miss and throws with that
 * view's resource name; otherwise it builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

/**
 * When built through bind, every field is non-null, because bind throws before construction if any
 * view is absent.
 */
public final class ListFormBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout listContainer;

  @androidx.annotation.NonNull
  public final CheckBox checkBox;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  @androidx.annotation.NonNull
  public final TextView labelThree;

  @androidx.annotation.NonNull
  public final TextView labelFour;

  @androidx.annotation.NonNull
  public final TextView labelFive;

  @androidx.annotation.NonNull
  public final TextView labelSix;

  @androidx.annotation.NonNull
  public final TextView labelSeven;

  @androidx.annotation.NonNull
  public final TextView labelEight;

  @androidx.annotation.NonNull
  public final TextView labelNine;

  @androidx.annotation.NonNull
  public final EditText inputField;

  @androidx.annotation.NonNull
  public final TitleBarView titleBar;

  /**
   * Does no lookup or checking of its own; it only stores each argument in its field.
   */
  public ListFormBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout listContainer,
      @androidx.annotation.NonNull CheckBox checkBox, @androidx.annotation.NonNull TextView labelOne,
      @androidx.annotation.NonNull TextView labelTwo, @androidx.annotation.NonNull TextView labelThree,
      @androidx.annotation.NonNull TextView labelFour, @androidx.annotation.NonNull TextView labelFive,
      @androidx.annotation.NonNull TextView labelSix, @androidx.annotation.NonNull TextView labelSeven,
      @androidx.annotation.NonNull TextView labelEight, @androidx.annotation.NonNull TextView labelNine,
      @androidx.annotation.NonNull EditText inputField,
      @androidx.annotation.NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.checkBox = checkBox;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.inputField = inputField;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens in the next step, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListFormBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the first ID that was not found, which the
    // error message reports.
    int id;
    // Labeled block: each break jumps past the return to the throw below, so lookups stop at the
    // first missing view.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the tree.
      id = R.id.input_layout;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131297406;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131297430;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131297431;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131297432;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131297433;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.city_view;
      TextView labelFive = rootView.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131297435;
      TextView labelSix = rootView.findViewById(id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.inner_color_view;
      TextView labelSeven = rootView.findViewById(id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.select_car_view;
      TextView labelEight = rootView.findViewById(id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.outer_color_view;
      TextView labelNine = rootView.findViewById(id);
      if (labelNine == null) {
        break missingId;
      }

      id = 2131297440;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and only happens after all thirteen
      // lookups have succeeded.
      return new ListFormBinding((LinearLayout) rootView, listContainer, checkBox, labelOne,
          labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine,
          inputField, titleBar);
    }
    // Turns the numeric ID into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when the view with ID input_layout is absent, no further lookups run and the
    // message ends with input_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
