/*
 * Holds a LinearLayout root and its one TextView child. bind builds the holder after inflate
 * produces the tree, and throws with the ID's resource name if the TextView is not found. The root
 * is exposed through eltaza.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class VisualComVisualAiLgudzu20ActivityAlawzc2Binding implements contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiLgudzu20ActivityAlawzc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Narrows the contrapuntal_2 return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiLgudzu20ActivityAlawzc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiLgudzu20ActivityAlawzc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind requires. Passing parent
    // still lets the root's layout params match that container. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_lgudzu20_activity_alawzc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualComVisualAiLgudzu20ActivityAlawzc2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the single lookup yields null, the block is left with id equal to R.id.tv_text, and the
    // exception names it.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is of any other type.
      return new VisualComVisualAiLgudzu20ActivityAlawzc2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
