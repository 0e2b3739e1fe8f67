/*
 * Binds an inspiration preview item: a ConstraintLayout root with a cover image and two
 * AppCompatImageView markers, isNsfw and premium. The inflate overloads create the views and call
 * bind. bind looks up the three ids in order and either returns the binding or throws a
 * NullPointerException for the first one not found. eltaza() returns the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ItemAiArtInspirationPreviewBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView cover;

  @NonNull
  public final AppCompatImageView isNsfw;

  @NonNull
  public final AppCompatImageView premium;

  private ItemAiArtInspirationPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView cover, @NonNull AppCompatImageView isNsfw,
      @NonNull AppCompatImageView premium) {
    this.rootView = rootView;
    this.cover = cover;
    this.isNsfw = isNsfw;
    this.premium = premium;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtInspirationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtInspirationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_ai_art_inspiration_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtInspirationPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each step sets id before its lookup. For example, if premium is absent, cover and is_nsfw
    // succeed, the break leaves id at premium, and that name reaches the message.
    missingId: {
      id = R.id.cover;
      VisualImageView cover = (VisualImageView) uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.is_nsfw;
      AppCompatImageView isNsfw = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (isNsfw == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatImageView premium = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ItemAiArtInspirationPreviewBinding((ConstraintLayout) rootView, cover, isNsfw,
          premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
