/*
 * Binds a second layout with the same shape, a LinearLayout root and one text view found under
 * R.id.tv_text. inflate produces the tree from its own layout resource and passes it to bind. bind
 * returns a binding when the text view exists and otherwise throws with the missing ID's name.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

/**
 * Holds a single child reference, tvText, set once through bind.
 */
public final class VisualComVisualAiYlwtjt19ActivityXvcdka0Binding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiYlwtjt19ActivityXvcdka0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiYlwtjt19ActivityXvcdka0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView on parent when attachToParent is true; a null
   * parent in that case throws.
   */
  @NonNull
  public static VisualComVisualAiYlwtjt19ActivityXvcdka0Binding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_ylwtjt19_activity_xvcdka0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root that contains a view with R.id.tv_text.
   */
  @NonNull
  public static VisualComVisualAiYlwtjt19ActivityXvcdka0Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned inside the call so a null result can be reported by name below.
      TextView tvText = psyche.uprisen_2.benzoate(rootView, id = R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when tvText was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VisualComVisualAiYlwtjt19ActivityXvcdka0Binding((LinearLayout) rootView, tvText);
    }
    // Here id can only be R.id.tv_text, the single lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
