/*
 * Binds a layout with four required children under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind resolves the children in order and throws, naming the first one
 * that is absent.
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

public final class RvItemAiArtInspirationsBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView btnTry;

  @NonNull
  public final VisualImageView cover;

  @NonNull
  public final AppCompatImageView isNsfw;

  @NonNull
  public final AppCompatImageView premium;

  private RvItemAiArtInspirationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView btnTry, @NonNull VisualImageView cover,
      @NonNull AppCompatImageView isNsfw, @NonNull AppCompatImageView premium) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.cover = cover;
    this.isNsfw = isNsfw;
    this.premium = premium;
  }

  /**
   * Returns the root captured by bind to contrapuntal_2 callers.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static RvItemAiArtInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAiArtInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, while a given parent still
    // supplies its layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rv_item_ai_art_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAiArtInspirationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup exits here with id naming the failure. If cover is absent, id is R.id.cover,
    // is_nsfw and premium are never looked up, and the message names cover.
    missingId: {
      id = R.id.btn_try;
      YoloTextView btnTry = uprisen_2.benzoate(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.cover;
      VisualImageView cover = uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.is_nsfw;
      AppCompatImageView isNsfw = uprisen_2.benzoate(rootView, id);
      if (isNsfw == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatImageView premium = uprisen_2.benzoate(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // Only reached when all four children exist. The root must itself be a ConstraintLayout, or
      // the cast throws.
      return new RvItemAiArtInspirationsBinding((ConstraintLayout) rootView, btnTry, cover, isNsfw,
          premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
