/*
 * Binds the camera-permission-denied dialog layout: a ConstraintLayout root with a close image, a
 * confirm text view, an icon image and two text views for tips and title. Inflation through either
 * overload ends in bind, which looks up the five children in order and builds the binding only if
 * every one is present. The first one missing stops the lookups and raises a NullPointerException
 * naming its resource.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogCameraPermissionDeniedBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final VisualTextView confirm;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogCameraPermissionDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull VisualTextView confirm,
      @NonNull AppCompatImageView icon, @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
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
  public static DialogCameraPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // leaving it unattached; parent is null when the one-argument overload is used.
    View root = inflater.inflate(R.layout.dialog_camera_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionDeniedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Leaving this block by break skips the constructor call, and id then holds the resource of
    // the lookup that returned null, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.close;
      // The field is named closeButton, but the layout must contain the id R.id.close.
      AppCompatImageView closeButton = uprisen_2.benzoate(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      VisualTextView confirm = uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCameraPermissionDeniedBinding((ConstraintLayout) rootView, closeButton,
          confirm, icon, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
