/*
 * Binds a LinearLayout-rooted layout holding a single TextView. uprisen inflates with no parent
 * through edinburghshire. edinburghshire inflates, attaches when asked, and passes the root to
 * benzoate. benzoate looks up R.id.tv_text and builds the binding, or throws a
 * NullPointerException naming the missing ID.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class efficacity_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView under R.id.tv_text. The same-named method eltaza returns the root layout,
   * not this view.
   */
  @NonNull
  public final TextView eltaza;

  private efficacity_2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.eltaza = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static efficacity_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static efficacity_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_pdxzfr17_activity_memwyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static efficacity_2 benzoate(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new efficacity_2((LinearLayout) rootView, text);
    }
    // Since tv_text is the only lookup, this message always reports tv_text as the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
