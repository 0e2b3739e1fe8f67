/*
 * Gives typed access to a list item layout whose ConstraintLayout root holds a VisualImageView
 * with ID cover and a YoloTextView with ID name. Both inflate overloads end in bind, which
 * resolves cover and then name, and builds the holder only when both are present.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class RvItemAiArtDialogStyleBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView cover;

  @NonNull
  public final YoloTextView name;

  /**
   * Private, so an instance comes only from bind, after both children have been found.
   */
  private RvItemAiArtDialogStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView cover, @NonNull YoloTextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAiArtDialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAiArtDialogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching; attachment follows, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_ai_art_dialog_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAiArtDialogStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover;
      VisualImageView cover = uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a missing name is reported as R.id.name, while a
      // missing cover stops the block earlier with id still set to R.id.cover.
      id = R.id.name;
      YoloTextView name = uprisen_2.benzoate(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of another type throws
      // ClassCastException.
      return new RvItemAiArtDialogStyleBinding((ConstraintLayout) rootView, cover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
