/*
 * Binds the logout dialog layout's child views into typed final fields. inflate inflates the
 * layout and hands the root to bind. bind finds five required views by ID, in the order cancel,
 * close, icon, info, logout. The first one that is absent stops the lookup and is reported by
 * resource name in a NullPointerException. The root is kept as a ConstraintLayout and exposed
 * through eltaza.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogLogoutBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView info;

  @NonNull
  public final YoloTextView logout;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon,
      @NonNull YoloTextView info, @NonNull YoloTextView logout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.icon = icon;
    this.info = info;
    this.logout = logout;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view is attached manually below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block. Falling through to the return means all
    // five views exist.
    missingId: {
      id = R.id.cancel;
      YoloTextView cancel = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The icon and info IDs are resolved from another package's R class, unlike cancel, close
      // and logout.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.info;
      YoloTextView info = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logout;
      YoloTextView logout = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top-level view to be of that
      // type.
      return new DialogLogoutBinding((ConstraintLayout) rootView, cancel, close, icon, info, logout);
    }
    // id still names the lookup that failed, so a missing info view is reported as info and logout
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
