/*
 * Binds the item_model_picture layout, exposing its demo text and its VisualImageView image as
 * final fields next to the ConstraintLayout root that eltaza returns. The inflate overloads
 * inflate the layout and, when asked, attach it; both end in bind. bind looks up the two children
 * in a fixed order and throws if either is missing.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class ItemModelPictureBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  // R.id.demo
  @NonNull
  public final YoloTextView demo;

  // image
  @NonNull
  public final VisualImageView image;

  /**
   * Private, so only bind creates instances, and it does so only after both views were found.
   */
  private ItemModelPictureBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView demo,
      @NonNull VisualImageView image) {
    this.rootView = rootView;
    this.demo = demo;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemModelPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelPictureBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelPictureBinding bind(@NonNull View rootView) {
    int id;
    // demo is checked first, so if both children are missing the error reports R.id.demo; if only
    // image is missing, id holds the image ID when the block is left.
    missingId: {
      id = R.id.demo;
      YoloTextView demo = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      VisualImageView image = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemModelPictureBinding((ConstraintLayout) rootView, demo, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
