/*
 * Binds a layout with a LinearLayout root and one text view. inflate creates the tree and hands it
 * to bind, which looks up the text view by ID. If the view is present it builds the binding, and
 * if not it throws with that ID's resource name.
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
 * The only child reference is tvText, final and non-null after bind.
 */
public final class VisualComVisualAiAgsalo14ActivityGoajpc2Binding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiAgsalo14ActivityGoajpc2Binding(@NonNull LinearLayout rootView,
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
  public static VisualComVisualAiAgsalo14ActivityGoajpc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params only; addView is called on it when attachToParent is true, so it
   * must then be non-null.
   */
  @NonNull
  public static VisualComVisualAiAgsalo14ActivityGoajpc2Binding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_agsalo14_activity_goajpc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree passed in must contain a view with R.id.tv_text and have a LinearLayout root.
   */
  @NonNull
  public static VisualComVisualAiAgsalo14ActivityGoajpc2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Storing the ID in id before the lookup lets the error path name it if the lookup returns
      // null.
      TextView tvText = psyche.uprisen_2.benzoate(rootView, id = R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new VisualComVisualAiAgsalo14ActivityGoajpc2Binding((LinearLayout) rootView, tvText);
    }
    // Only reachable after the single lookup failed, so id is R.id.tv_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
