/*
 * Wraps the item_camera layout in a holder with an AppCompatImageView icon, a VisualImageView
 * image and a YoloTextView text under a ConstraintLayout root. The imported R is com.appsflyer.R,
 * so all three child ids come from that class. The layout itself is fully qualified to the app's R
 * class. bind checks the children in the order icon, image, text and throws on the first that is
 * missing, so a built holder has all three fields set.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;

public final class ItemCameraBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final VisualImageView image;

  @NonNull
  public final YoloTextView text;

  private ItemCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull VisualImageView image, @NonNull YoloTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the app's R class, written out in full because the short name
    // R refers to com.appsflyer.R in this file.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id holding that child's id, which feeds the exception
    // message below.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      VisualImageView image = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      YoloTextView text = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCameraBinding((ConstraintLayout) rootView, icon, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
