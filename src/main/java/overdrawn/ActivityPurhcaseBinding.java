/*
 * Binds the purchase screen layout, rooted in a ConstraintLayout, to a holder that exposes its one
 * required FrameLayout child. Callers either use the inflate overloads, which inflate the layout
 * and then call bind, or pass an already inflated root straight to bind. When the child is absent,
 * bind throws a NullPointerException that names the child's resource.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.art.ai.R;

public final class ActivityPurhcaseBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPurchaseContainer;

  private ActivityPurhcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPurchaseContainer) {
    this.rootView = rootView;
    this.flPurchaseContainer = flPurchaseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityPurhcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurhcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a given parent only supplies
    // layout parameters. Attaching is done just below, so a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purhcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurhcaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_purchase_container;
      FrameLayout flPurchaseContainer = psyche.uprisen_2.benzoate(rootView, id);
      if (flPurchaseContainer == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPurhcaseBinding((ConstraintLayout) rootView, flPurchaseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
