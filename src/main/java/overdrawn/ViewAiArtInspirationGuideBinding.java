/*
 * Gives typed access to a guide layout whose ConstraintLayout root holds an AppCompatImageView
 * with ID arrow, a VisualImageView with ID container and a YoloTextView with ID skip. Both inflate
 * overloads end in bind, which resolves the three children in that order and constructs the holder
 * only after all are found, so every field of an instance refers to a view that exists.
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
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ViewAiArtInspirationGuideBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final VisualImageView container;

  @NonNull
  public final YoloTextView skip;

  /**
   * Private, so an instance comes only from bind, after every child has been found.
   */
  private ViewAiArtInspirationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull VisualImageView container,
      @NonNull YoloTextView skip) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiArtInspirationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiArtInspirationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching; attachment follows, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_art_inspiration_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiArtInspirationGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = uprisen_2.benzoate(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Lookups stop at the first missing view: if arrow is found but both container and skip are
      // absent, the block is left here with id set to R.id.container, and skip is never checked.
      id = R.id.container;
      VisualImageView container = uprisen_2.benzoate(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.skip;
      YoloTextView skip = uprisen_2.benzoate(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of another type throws
      // ClassCastException.
      return new ViewAiArtInspirationGuideBinding((ConstraintLayout) rootView, arrow, container,
          skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
