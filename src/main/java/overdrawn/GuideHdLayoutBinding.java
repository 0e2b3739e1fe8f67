/*
 * Gives typed access to a layout whose ConstraintLayout root holds a LottieAnimationView with ID
 * lottie. Both inflate overloads end in bind, which can also take a view inflated elsewhere and
 * builds the holder only once that single child is found.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class GuideHdLayoutBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  private GuideHdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to attach to, and any layout parameters declared on the root
   * in XML are not applied.
   */
  @NonNull
  public static GuideHdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching; attachment follows, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_hd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = uprisen_2.benzoate(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; any other root type throws
      // ClassCastException.
      return new GuideHdLayoutBinding((ConstraintLayout) rootView, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
