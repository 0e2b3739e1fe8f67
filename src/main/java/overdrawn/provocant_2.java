/*
 * Binds another layout with a LinearLayout root and a single tv_text TextView, using the same
 * three entry points as its sibling bindings. uprisen and edinburghshire inflate and hand the root
 * to benzoate, which either returns a binding holding both views or throws a NullPointerException
 * naming tv_text.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class provocant_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  // R.id.tv_text
  @NonNull
  public final TextView eltaza;

  private provocant_2(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.eltaza = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static provocant_2 uprisen(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root is neither attached nor given parent layout
    // params.
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static provocant_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_ffbazs18_activity_glzyic2, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static provocant_2 benzoate(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new provocant_2((LinearLayout) rootView, tvText);
    }
    // Only tv_text is looked up, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
