/*
 * Binds a layout made of one VisualTextView. bind casts the inflated root and keeps it as both the
 * private root for eltaza() and the public field view, which are the same object.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;

public final class ItemPromptsBinding implements contrapuntal_2 {
  @NonNull
  private final VisualTextView rootView;

  @NonNull
  public final VisualTextView view;

  private ItemPromptsBinding(@NonNull VisualTextView rootView, @NonNull VisualTextView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public VisualTextView eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptsBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VisualTextView view = (VisualTextView) rootView;

    return new ItemPromptsBinding((VisualTextView) rootView, view);
  }
}
