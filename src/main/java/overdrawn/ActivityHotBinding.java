/*
 * Gives typed access to the activity_hot layout: a ConstraintLayout root and one required image
 * view stored as logo. Both inflate overloads end in bind, which returns a binding only when the
 * image view is found and otherwise throws, naming the missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ActivityHotBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  private ActivityHotBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotBinding bind(@NonNull View rootView) {
    AppCompatImageView logo = uprisen_2.benzoate(rootView, R.id.iv_main_logo);
    // A null lookup means the id is absent under rootView. The root is cast without a check, so a
    // root that is not a ConstraintLayout fails with ClassCastException.
    if (logo != null) {
      return new ActivityHotBinding((ConstraintLayout) rootView, logo);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_main_logo)));
  }
}
