/*
 * Gives typed access to a layout with a LinearLayout root and a single required TextView, tv_text.
 * bind is the only way to get an instance, and both inflate overloads end by calling it on the
 * freshly inflated root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class VisualWrkjvg6ActivityBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualWrkjvg6ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualWrkjvg6ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualWrkjvg6ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_wrkjvg6_activity_fhwzbb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualWrkjvg6ActivityBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      // A null result from psyche.uprisen_2.benzoate for tv_text counts as a missing view and
      // sends control past the block to the error path.
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      return new VisualWrkjvg6ActivityBinding((LinearLayout) rootView, tvText);
    }
    // getResourceName turns the recorded id into package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
