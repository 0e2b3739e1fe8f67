/*
 * Holds the root LinearLayout and its tv_text TextView for its own layout resource, in the same
 * shape as the other single-view bindings in this package. Callers use uprisen or edinburghshire
 * to inflate, or benzoate on an existing root; all three end in benzoate, so the missing-view
 * check always runs.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class pronase_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  // R.id.tv_text
  @NonNull
  public final TextView eltaza;

  private pronase_2(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.eltaza = tvText;
  }

  /**
   * Overrides the interface getter with the LinearLayout root; the field eltaza, also so named, is
   * the text view.
   */
  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static pronase_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static pronase_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, which benzoate then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_oyvzjq16_activity_rkzqwb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static pronase_2 benzoate(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new pronase_2((LinearLayout) rootView, tvText);
    }
    // Reached only when tv_text is absent; id still holds R.id.tv_text, so the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
