/*
 * Binds a layout whose root is a LinearLayout with one required TextView, id R.id.tv_text. Whether
 * it is reached from an inflate overload or called directly, bind is the only place a binding is
 * built, so a returned binding always holds both views.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ActivityVzwvcv21Binding implements contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ActivityVzwvcv21Binding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityVzwvcv21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVzwvcv21Binding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_vzwvcv21_activity_qrckqa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVzwvcv21Binding bind(@NonNull View rootView) {
    // A null result means no view with this id under rootView, which leads to the throw below; a
    // root that is not a LinearLayout would instead fail at the cast.
    TextView text = uprisen_2.benzoate(rootView, R.id.tv_text);
    if (text != null) {
      return new ActivityVzwvcv21Binding((LinearLayout) rootView, text);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
  }
}
