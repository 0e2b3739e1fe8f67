/*
 * Binds a layout whose LinearLayout root holds one TextView. uprisen forwards to edinburghshire
 * with no parent. edinburghshire inflates the layout, attaches it to parent only when asked, and
 * then calls benzoate. benzoate finds the view with ID R.id.tv_text, or throws a
 * NullPointerException that names the missing resource.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class elastomeric_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView under R.id.tv_text. Note that the method eltaza with the same name returns
   * the root layout, not this field.
   */
  @NonNull
  public final TextView eltaza;

  private elastomeric_2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.eltaza = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static elastomeric_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static elastomeric_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached. Calling with attachToParent true and a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_lluqsa0_activity_gjqgua0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static elastomeric_2 benzoate(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws a ClassCastException if the layout's
      // top-level view has another type.
      return new elastomeric_2((LinearLayout) rootView, text);
    }
    // Only the tv_text lookup can fail, so the resource name reported here is always that of
    // tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
