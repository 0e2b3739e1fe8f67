/*
 * Binds a layout with one TextView under a LinearLayout root. uprisen calls edinburghshire with no
 * parent. edinburghshire inflates the layout, attaches it when asked, and hands the root to
 * benzoate. benzoate requires a child with ID R.id.tv_text and throws a NullPointerException
 * naming that ID if it is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class easily_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView under R.id.tv_text. This is distinct from the eltaza method, which returns
   * the root.
   */
  @NonNull
  public final TextView eltaza;

  private easily_2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.eltaza = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static easily_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static easily_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_mcysqw22_activity_xymdwb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static easily_2 benzoate(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new easily_2((LinearLayout) rootView, text);
    }
    // Reached only when the tv_text lookup returned null, so the message always names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
