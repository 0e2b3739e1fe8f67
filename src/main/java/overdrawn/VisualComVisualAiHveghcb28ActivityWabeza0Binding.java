/*
 * Binds a layout rooted in a LinearLayout to its single tv_text view. inflate builds the tree and
 * passes it to bind, which wraps the root and text view, or throws naming tv_text if it is absent.
 * eltaza returns the root.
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

public final class VisualComVisualAiHveghcb28ActivityWabeza0Binding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiHveghcb28ActivityWabeza0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Returns the root LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiHveghcb28ActivityWabeza0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiHveghcb28ActivityWabeza0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_hveghcb28_activity_wabeza0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualComVisualAiHveghcb28ActivityWabeza0Binding bind(@NonNull View rootView) {
    int id;
    // The single lookup means any failure breaks here with id set to R.id.tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new VisualComVisualAiHveghcb28ActivityWabeza0Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
