/*
 * Connects one timeline row of the user's works to typed fields: a time label and a nested
 * RecyclerView. The inflate methods build the tree from item_my_work_timeline and pass it to bind,
 * which finds both views by id before calling the private constructor. If either is missing, bind
 * throws instead of returning.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/item_my_work_timeline.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class ItemMyWorkTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView time;

  private ItemMyWorkTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull YoloTextView time) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recyclerView first, then time; on failure id keeps the last searched value, so
    // the message names the first missing one.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The time id comes from a library's R class rather than the app's, so the layout's time
      // view must carry that same integer.
      id = com.appsflyer.R.id.time;
      YoloTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemMyWorkTimelineBinding((ConstraintLayout) rootView, recyclerView, time);
    }
    // Example: with time missing, the message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyWorkTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_work_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
