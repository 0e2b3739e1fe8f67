/*
 * Wraps the dialog_guide layout in a holder of typed fields: a VisualImageView background, an
 * AppCompatImageView close button and two YoloTextView fields for content and title, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each child in the order
 * background, close, content, title. The first missing child aborts with an exception naming it.
 * The constructor is private and runs only after all four checks pass, so every field is non-null.
 * Callers reach the root through eltaza.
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

public final class DialogGuideBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView background;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView content;

  @NonNull
  public final YoloTextView title;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView background, @NonNull AppCompatImageView close,
      @NonNull YoloTextView content, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true. That path needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each null result leaves the block early with id set to the view that was missing. Views
    // later in the order are then never looked up.
    missingId: {
      id = R.id.background;
      VisualImageView background = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The content and title ids are taken from com.appsflyer.R, unlike background and close,
      // which use the app's R class.
      id = com.appsflyer.R.id.content;
      YoloTextView content = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogGuideBinding((ConstraintLayout) rootView, background, close, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
