/*
 * Binds the layout item_mine into typed fields: two VisualImageViews, a YoloTextView and an
 * AppCompatImageView, under a RippleConstraintLayout root. The inflate methods inflate that layout
 * and pass its root to bind. bind checks the four IDs in order, building the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.RippleConstraintLayout;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class ItemExportedPictureBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final RippleConstraintLayout rootView;

  /**
   * Holds the VisualImageView found under R.id.cover.
   */
  @NonNull
  public final VisualImageView image;

  @NonNull
  public final YoloTextView generateText;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Holds the second VisualImageView, found under R.id.loadingBackground.
   */
  @NonNull
  public final VisualImageView loadingBackground;

  private ItemExportedPictureBinding(@NonNull RippleConstraintLayout rootView, @NonNull VisualImageView cover,
      @NonNull YoloTextView generateText, @NonNull AppCompatImageView loading,
      @NonNull VisualImageView loadingBackground) {
    this.rootView = rootView;
    this.image = cover;
    this.generateText = generateText;
    this.loading = loading;
    this.loadingBackground = loadingBackground;
  }

  @Override
  @NonNull
  public RippleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.item_mine. All four IDs looked up in bind must exist in that layout. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportedPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw. The return inside the block is reached
    // only when cover, generateText, loading and loadingBackground were all found.
    missingId: {
      id = R.id.cover;
      VisualImageView cover = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.generateText;
      YoloTextView generateText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      VisualImageView loadingBackground = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      // The root must be a RippleConstraintLayout, or this cast throws a ClassCastException.
      return new ItemExportedPictureBinding((RippleConstraintLayout) rootView, cover, generateText, loading,
          loadingBackground);
    }
    // Because id is reassigned before each lookup, it names the view that was missing. If loading
    // is absent, the message names loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
