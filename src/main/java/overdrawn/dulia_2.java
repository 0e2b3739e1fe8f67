/*
 * Binds a single-TextView layout under a LinearLayout root. uprisen inflates without a parent and
 * delegates to edinburghshire. edinburghshire inflates the layout, optionally attaches it, and
 * passes the root to benzoate. benzoate finds the view under R.id.tv_text or throws a
 * NullPointerException naming that ID.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class dulia_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView found under R.id.tv_text. It shares its name with the method eltaza, which
   * returns the root layout instead.
   */
  @NonNull
  public final TextView eltaza;

  private dulia_2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.eltaza = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static dulia_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static dulia_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because it is used for addView below.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_oyvzjq16_activity_hiqaaa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static dulia_2 benzoate(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new dulia_2((LinearLayout) rootView, text);
    }
    // With a single lookup, id can only be R.id.tv_text when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
