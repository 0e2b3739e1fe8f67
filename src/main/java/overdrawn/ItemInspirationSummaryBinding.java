/*
 * Gives typed access to a list item layout whose ConstraintLayout root holds a LinearLayout with
 * ID all, a RecyclerView with ID recyclerView and a YoloTextView with ID tabName. Both inflate
 * overloads end in bind, which resolves the three children in that order and constructs the holder
 * only after all three are found, so no instance exists with a missing view.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ItemInspirationSummaryBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView tabName;

  /**
   * Private, so an instance comes only from bind, after every child has been found.
   */
  private ItemInspirationSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout all,
      @NonNull RecyclerView recyclerView, @NonNull YoloTextView tabName) {
    this.rootView = rootView;
    this.all = all;
    this.recyclerView = recyclerView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching; attachment follows, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inspiration_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.all;
      LinearLayout all = uprisen_2.benzoate(rootView, id);
      if (all == null) {
        break missingId;
      }

      // Only the first missing view is reported: if both recyclerView and tabName are absent, the
      // block is left here with id set to R.id.recyclerView, and tabName is never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabName;
      YoloTextView tabName = uprisen_2.benzoate(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of another type throws
      // ClassCastException.
      return new ItemInspirationSummaryBinding((ConstraintLayout) rootView, all, recyclerView,
          tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
