/*
 * Binds twelve views of the activity_release_car_source layout to typed fields: a text view, two
 * text inputs, a container, a RecyclerView, six further text views and a title bar. inflate builds
 * the tree and hands it to bind. bind finds each view by ID in field order and returns a binding
 * only when all are present; otherwise it throws, naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

/**
 * Holds nothing but these final view references, so reading a field never repeats a lookup.
 */
public final class SearchListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final EditText searchInput;

  @androidx.annotation.NonNull
  public final LinearLayout listContainer;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final EditText filterInput;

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
  public final TitleBarView titleBar;

  /**
   * Stores each argument as given, in the same order as the fields, without checking them.
   */
  public SearchListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull EditText searchInput,
      @androidx.annotation.NonNull LinearLayout listContainer,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull EditText filterInput, @androidx.annotation.NonNull TextView labelOne,
      @androidx.annotation.NonNull TextView labelTwo, @androidx.annotation.NonNull TextView labelThree,
      @androidx.annotation.NonNull TextView labelFour, @androidx.annotation.NonNull TextView labelFive,
      @androidx.annotation.NonNull TextView labelSix,
      @androidx.annotation.NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.filterInput = filterInput;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_release_car_source, parent, false);
    if (attachToParent) {
      // This line throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchListBinding bind(@androidx.annotation.NonNull View rootView) {
    // After a failed lookup, id still holds the ID that was not found, for the error message
    // below.
    int id;
    // A break out of this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.guide_price_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // The lookup result is cast to RecyclerView on assignment, so a view of another type under
      // this ID raises a ClassCastException.
      id = R.id.list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark_input;
      EditText filterInput = rootView.findViewById(id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.city_view;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.inner_color_view;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.select_car_view;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.outer_color_view;
      TextView labelFive = rootView.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.source_type_view;
      TextView labelSix = rootView.findViewById(id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the root itself to be a LinearLayout.
      return new SearchListBinding((LinearLayout) rootView, titleText, searchInput, listContainer,
          recyclerView, filterInput, labelOne, labelTwo, labelThree, labelFour, labelFive,
          labelSix, titleBar);
    }
    // Converts the missing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
