/*
 * Binds the negative prompt dialog layout: a ConstraintLayout root with a clear image, a done text
 * view, an editable text field and a title image. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the four children in order and returns a binding only if all
 * exist; otherwise it throws with the name of the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogNegativePromptBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VisualImageView clear;

  @NonNull
  public final YoloTextView done;

  @NonNull
  public final AppCompatEditText negativePrompt;

  @NonNull
  public final AppCompatImageView negativePromptTitle;

  private DialogNegativePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisualImageView clear, @NonNull YoloTextView done,
      @NonNull AppCompatEditText negativePrompt,
      @NonNull AppCompatImageView negativePromptTitle) {
    this.rootView = rootView;
    this.clear = clear;
    this.done = done;
    this.negativePrompt = negativePrompt;
    this.negativePromptTitle = negativePromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogNegativePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNegativePromptBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so it is attached only by the addView below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_negative_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNegativePromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.clear;
      VisualImageView clear = uprisen_2.benzoate(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.done;
      YoloTextView done = uprisen_2.benzoate(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The field negativePrompt is filled from the id etNegativePrompt; renaming that id in the
      // layout without changing this line makes every bind fail here.
      id = R.id.etNegativePrompt;
      AppCompatEditText negativePrompt = uprisen_2.benzoate(rootView, id);
      if (negativePrompt == null) {
        break missingId;
      }

      id = R.id.negativePromptTitle;
      AppCompatImageView negativePromptTitle = uprisen_2.benzoate(rootView, id);
      if (negativePromptTitle == null) {
        break missingId;
      }

      return new DialogNegativePromptBinding((ConstraintLayout) rootView, clear, done,
          negativePrompt, negativePromptTitle);
    }
    // id here is whichever of the four lookup ids returned null; for example, it is R.id.done if
    // the clear view was found but done was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
