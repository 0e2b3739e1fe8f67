/*
 * Wraps an inflated photo-ratio item layout, exposing a background image, an icon and a name label
 * as public fields and the ConstraintLayout root through eltaza. Inflating always goes through
 * bind, which finds the three children in turn and fails on the first one absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class ItemPhotoRatioBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView background;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView name;

  private ItemPhotoRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView background, @NonNull AppCompatImageView icon,
      @NonNull YoloTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_photo_ratio, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here sets which id is reported: with background present and icon absent, the
      // exception names the icon id and name is never looked up.
      id = R.id.background;
      VisualImageView background = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The icon id is taken from com.appsflyer.R, not the app's R class.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      YoloTextView name = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemPhotoRatioBinding((ConstraintLayout) rootView, background, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
