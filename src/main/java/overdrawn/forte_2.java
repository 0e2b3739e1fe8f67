/*
 * Exposes the one required TextView, tv_text, of a layout whose root is a LinearLayout. uprisen
 * inflates with no parent, edinburghshire inflates and can attach to a parent, and both end in
 * benzoate, which looks up tv_text and throws with its resource name if the lookup returns null.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class forte_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  // R.id.tv_text
  @NonNull
  public final TextView eltaza;

  private forte_2(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.eltaza = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static forte_2 uprisen(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are set.
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static forte_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the addView below attaches it
    // once, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_hveghcb28_activity_svdndc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static forte_2 benzoate(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new forte_2((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
