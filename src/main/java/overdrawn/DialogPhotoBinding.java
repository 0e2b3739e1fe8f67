/*
 * Gives typed access to a dialog layout whose ConstraintLayout root holds an AppCompatImageView
 * with ID back and a PhotoView with ID photoView. Both inflate overloads end in bind, which
 * resolves back first and then photoView, and builds the holder only when both are present.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.view.photoview.PhotoView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogPhotoBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PhotoView photoView;

  private DialogPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.back = back;
    this.photoView = photoView;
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
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching; attachment follows, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Setting id before each lookup lets the message name the right view: if back is found but
      // photoView is not, id still holds R.id.photoView when the block is left.
      id = R.id.photoView;
      PhotoView photoView = uprisen_2.benzoate(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of another type throws
      // ClassCastException.
      return new DialogPhotoBinding((ConstraintLayout) rootView, back, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
