/*
 * Holds typed references to the views of one form screen so callers can reach them without
 * repeated lookups. inflate builds the view tree from a layout resource and passes its root to
 * bind. bind looks up each required child by ID and stores it in a final field, and it requires
 * the root to be a LinearLayout. If a required child is absent, bind stops at that child and
 * throws with its resource name, so a binding is either complete or never created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

/**
 * getRoot satisfies ViewBinding by returning the inflated top view, typed as the LinearLayout it
 * was cast to in bind.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioGroup group3;

  @NonNull
  public final RadioGroup group4;

  @NonNull
  public final EditText input3;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Takes views that have already been found; bind calls this only after every lookup has returned
   * non-null.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView hint, @NonNull TextView caption, @NonNull TextView note,
      @NonNull TextView subtitle, @NonNull TextView heading, @NonNull LinearLayout formRow,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull RadioGroup group1,
      @NonNull RadioGroup group2, @NonNull RadioGroup group3, @NonNull RadioGroup group4,
      @NonNull EditText input3, @NonNull TextView text, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.label = label;
    this.hint = hint;
    this.caption = caption;
    this.note = note;
    this.subtitle = subtitle;
    this.heading = heading;
    this.formRow = formRow;
    this.input1 = input1;
    this.input2 = input2;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.input3 = input3;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater returns the parent, not the
    // layout root, and bind would then search and cast the wrong view. Passing parent still lets
    // its layout params apply to the root.
    View root = inflater.inflate(2131492917, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every break jumps past the constructor call to the throw below; the block cannot fall
    // through because it ends in return.
    missingId: {
      id = 2131296361;
      // findViewById searches rootView and its descendants. A view of another class under this ID
      // fails the cast with ClassCastException instead of reaching the null check.
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131296425;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = 2131296453;
      TextView caption = (TextView) rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = 2131296454;
      TextView note = (TextView) rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = 2131296697;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296950;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      // Some IDs are R constants and others are integer literals; both are passed to findViewById
      // and resolved the same way.
      id = R.id.input_layout;
      LinearLayout formRow = (LinearLayout) rootView.findViewById(id);
      if (formRow == null) {
        break missingId;
      }

      id = 2131297158;
      EditText input1 = (EditText) rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131297344;
      EditText input2 = (EditText) rootView.findViewById(id);
      if (input2 == null) {
        break missingId;
      }

      id = 2131297388;
      RadioGroup group1 = (RadioGroup) rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = 2131297389;
      RadioGroup group2 = (RadioGroup) rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = 2131297390;
      RadioGroup group3 = (RadioGroup) rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = 2131297391;
      RadioGroup group4 = (RadioGroup) rootView.findViewById(id);
      if (group4 == null) {
        break missingId;
      }

      id = 2131297409;
      EditText input3 = (EditText) rootView.findViewById(id);
      if (input3 == null) {
        break missingId;
      }

      id = 2131297652;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new FormBinding((LinearLayout) rootView, label, hint, caption, note, subtitle, heading,
          formRow, input1, input2, group1, group2, group3, group4, input3, text, titleBar);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
