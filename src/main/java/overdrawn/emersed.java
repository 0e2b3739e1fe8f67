/*
 * Binds a single TextView layout under a LinearLayout root. uprisen calls edinburghshire without a
 * parent. edinburghshire inflates the layout, attaches it when asked, and passes the root to
 * benzoate. benzoate looks up R.id.tv_text and returns the binding, or throws a
 * NullPointerException naming that ID when the view is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class emersed implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView under R.id.tv_text. It shares a name with the eltaza method, which returns
   * the root.
   */
  @NonNull
  public final TextView eltaza;

  private emersed(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.eltaza = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static emersed uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static emersed edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. A true attachToParent with a null parent throws a
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_wghynp15_activity_rvjsjb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static emersed benzoate(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or this cast throws a ClassCastException.
      return new emersed((LinearLayout) rootView, text);
    }
    // Reached only when the single lookup for tv_text returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
