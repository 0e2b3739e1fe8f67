/*
 * Wraps the view_ai_art_generate_guide layout, a ConstraintLayout root with an arrow image, a
 * container view and a skip label, as one object with typed fields. The inflate overloads inflate
 * detached, optionally attach the root to a parent, and then pass it to bind. bind looks up the
 * three children in arrow, container, skip order and builds the object only after all are
 * non-null; otherwise it throws a NullPointerException naming the first ID that was not found.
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
import com.qualeren.art.ai.R;

public final class ViewAiArtGenerateGuideBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View container;

  @NonNull
  public final YoloTextView skip;

  private ViewAiArtGenerateGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull View container, @NonNull YoloTextView skip) {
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
  public static ViewAiArtGenerateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiArtGenerateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root for bind; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_art_generate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiArtGenerateGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = psyche.uprisen_2.benzoate(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.container;
      View container = psyche.uprisen_2.benzoate(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.skip;
      YoloTextView skip = psyche.uprisen_2.benzoate(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of any other type than ConstraintLayout throws
      // ClassCastException even when all children were found.
      return new ViewAiArtGenerateGuideBinding((ConstraintLayout) rootView, arrow, container, skip);
    }
    // id is the ID whose lookup returned null; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
