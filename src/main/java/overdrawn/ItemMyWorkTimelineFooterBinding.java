/*
 * Binds the item_my_work_timeline_footer layout, a ConstraintLayout root with one YoloTextView, to
 * a typed holder. inflate creates the tree and hands its root to bind. bind finds the time view
 * and wraps both views, or throws a NullPointerException naming the missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.qualeren.ai.base.widget.YoloTextView;

public final class ItemMyWorkTimelineFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView time;

  private ItemMyWorkTimelineFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkTimelineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkTimelineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's fully qualified R, because the unqualified R in this
    // file is the imported library class.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.item_my_work_timeline_footer, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkTimelineFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      // R here is the imported library R, so R.id.time is that class's constant; the view is found
      // only if it equals the id the layout gives the view.
      id = R.id.time;
      YoloTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemMyWorkTimelineFooterBinding((ConstraintLayout) rootView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
