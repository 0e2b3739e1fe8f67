/*
 * Wraps the dialog_video_background_process layout in a holder of five typed children under a
 * ConstraintLayout root: close and icon images plus confirm, tips and title text views. The
 * inflate overloads build the tree and pass its root to bind. bind fetches the children in the
 * order close, confirm, icon, tips, title and throws on the first that is null. The private
 * constructor is reached only after every check passes, so every field is non-null. eltaza exposes
 * the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogVideoBackgroundProcessBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogVideoBackgroundProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
      @NonNull AppCompatImageView icon, @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.icon = icon;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters during inflation. The view is attached separately
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_background_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBackgroundProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the rest of the lookups and the constructor, and carries the failing id in
    // id to the code after the block.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The icon and title ids are read from com.appsflyer.R; close, confirm and tips use the
      // app's R class.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogVideoBackgroundProcessBinding((ConstraintLayout) rootView, close, confirm,
          icon, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
