/*
 * Wraps the visual_com_qualeren_ai_wghynp15_activity_mbaicc2 layout, a LinearLayout root with one
 * TextView child, in a holder. The inflate overloads build the tree and call bind. bind requires
 * R.id.tv_text to be present and throws if it is missing. A built holder therefore always has
 * tvText set, and eltaza returns the LinearLayout root.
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

public final class VisualComVisualAiWghynp15ActivityMbaicc2Binding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiWghynp15ActivityMbaicc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiWghynp15ActivityMbaicc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiWghynp15ActivityMbaicc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The view is attached afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_wghynp15_activity_mbaicc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualComVisualAiWghynp15ActivityMbaicc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null here breaks out with id still set to R.id.tv_text, so the message names that view.
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type throws ClassCastException
      // instead of returning a holder.
      return new VisualComVisualAiWghynp15ActivityMbaicc2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
