/*
 * Binds the layout of a photo result item. inflate reads the layout, and bind looks up seven child
 * views by id in a fixed order; when all are present, it wraps them together with the
 * ConstraintLayout root that eltaza returns. The first absent id ends binding with a
 * NullPointerException that names it. Every id and the layout itself come from the single imported
 * R class.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.CircularProgressBar;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class ItemPhotoResultBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView cover;

  /**
   * Holds the view found under layout id loading_cover.
   */
  @NonNull
  public final ImageFilterView loadingCover;

  /**
   * A ConstraintLayout Group draws nothing itself and refers to other views by id, so setting its
   * visibility also sets the visibility of every view it refers to.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView proIcon;

  @NonNull
  public final YoloTextView process;

  /**
   * Holds the view found under layout id progress_bar.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * lockIcon and proIcon share a type, so their positions here must match the order in which bind
   * passes them.
   */
  private ItemPhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView cover, @NonNull ImageFilterView loadingCover,
      @NonNull Group loadingGroup, @NonNull AppCompatImageView lockIcon,
      @NonNull AppCompatImageView proIcon, @NonNull YoloTextView process,
      @NonNull CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.cover = cover;
    this.loadingCover = loadingCover;
    this.loadingGroup = loadingGroup;
    this.lockIcon = lockIcon;
    this.proIcon = proIcon;
    this.process = process;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. root stays the layout's own top view
   * because attaching happens after inflation.
   */
  @NonNull
  public static ItemPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, loading_cover, loadingGroup, lockIcon, proIcon, process, progress_bar. If
    // both lockIcon and process are absent, only lockIcon is reported, because the block exits at
    // the first null.
    missingId: {
      id = R.id.cover;
      VisualImageView cover = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading_cover;
      ImageFilterView loadingCover = (ImageFilterView) psyche.uprisen_2.benzoate(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = (Group) psyche.uprisen_2.benzoate(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      AppCompatImageView lockIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.process;
      YoloTextView process = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = (CircularProgressBar) psyche.uprisen_2.benzoate(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemPhotoResultBinding((ConstraintLayout) rootView, cover, loadingCover,
          loadingGroup, lockIcon, proIcon, process, progressBar);
    }
    // Turns the failing id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
