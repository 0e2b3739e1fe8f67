/*
 * Binds a layout made of a LinearLayout root and one required TextView, tv_text. The TextView is
 * exposed as the public tvText field, while eltaza returns the root. The root stays detached from
 * any parent unless inflate is told to attach it.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class VisualXopwck10ActivityBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualXopwck10ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static VisualXopwck10ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualXopwck10ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false borrows its layout parameters without attaching;
    // addView then attaches only on request, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_xopwck10_activity_etuuyb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualXopwck10ActivityBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      return new VisualXopwck10ActivityBinding((LinearLayout) rootView, tvText);
    }
    // Reached only by the break above, so id always holds tv_text's id when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
