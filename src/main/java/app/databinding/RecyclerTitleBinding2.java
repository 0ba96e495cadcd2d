/*
 * Gives typed access to a layout whose LinearLayout root holds a title bar, a RecyclerView and two
 * text views. The one-argument inflate delegates to the three-argument one with no parent, and
 * both end in bind. bind looks the four views up in a fixed order and builds the instance. When an
 * id is not found it throws a NullPointerException carrying that id's resource name.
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
import com.torrivia.R;

public final class RecyclerTitleBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paySub;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  public RecyclerTitleBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView paySub, @NonNull TextView tvPrice,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.paySub = paySub;
    this.tvPrice = tvPrice;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and two of the lookups in bind use raw integer resource ids instead of R
    // constants, so they must match the resource table they came from.
    View root = inflater.inflate(2131492938, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTitleBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out so the first missing view is reported.
    int id;
    missingId: {
      // The RecyclerView is taken from R.id.list, and paySub and tvPrice from the two raw ids that
      // follow, so these ids, not the field names, must exist in the layout.
      id = R.id.list;
      RecyclerView recyclerView = rootView.findViewById(R.id.list);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297303;
      TextView paySub = rootView.findViewById(2131297303);
      if (paySub == null) {
        break missingId;
      }

      id = 2131297345;
      TextView tvPrice = rootView.findViewById(2131297345);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RecyclerTitleBinding2((LinearLayout) rootView, recyclerView, paySub, tvPrice,
          titleBar);
    }
    // If the first two lookups succeed but the next one fails, id still holds that third lookup's
    // raw id, so the message names that view and not the later titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
