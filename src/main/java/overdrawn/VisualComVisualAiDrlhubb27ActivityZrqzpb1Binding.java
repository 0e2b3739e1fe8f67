/*
 * Binds a layout rooted in a LinearLayout to its single tv_text view. inflate creates the tree and
 * hands it to bind, which builds the instance if tv_text is found and otherwise throws naming that
 * id. eltaza returns the root.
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

public final class VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Returns the root LinearLayout passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_drlhubb27_activity_zrqzpb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only come from tv_text, so the error message always names that
    // id.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout for this cast.
      return new VisualComVisualAiDrlhubb27ActivityZrqzpb1Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
