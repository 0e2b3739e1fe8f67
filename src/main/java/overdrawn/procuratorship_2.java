/*
 * Binds a layout whose root is a LinearLayout holding one TextView with id tv_text. uprisen
 * inflates without a parent, edinburghshire inflates and optionally attaches, and both pass the
 * root to benzoate, which looks up tv_text and throws if it is absent. The field eltaza and the
 * method eltaza() share a name; the method returns the root, not the text view.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

public final class procuratorship_2 implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  // R.id.tv_text
  @NonNull
  public final TextView eltaza;

  private procuratorship_2(@NonNull LinearLayout rootView,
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
  public static procuratorship_2 uprisen(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static procuratorship_2 edinburghshire(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_oyvzjq16_activity_ttjjxc2, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static procuratorship_2 benzoate(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new procuratorship_2((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
