/*
 * Binds the visual_com_qualeren_ai_qqfsiy24_activity_zrobzc2 layout, whose root is a LinearLayout
 * holding one required TextView. uprisen inflates without a parent, and edinburghshire inflates
 * and optionally attaches. Both end in benzoate, which looks up tv_text and throws with its
 * resource name when it is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

/**
 * ViewBinding for {@code visual_com_qualeren_ai_qqfsiy24_activity_zrobzc2.xml}.
 */
public final class fashioned_2 implements psyche.contrapuntal_2 {
  /**
   * benzoate casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tv_text view. It shares its name with the eltaza() method, which returns the root
   * LinearLayout instead.
   */
  @NonNull
  public final TextView eltaza;

  private fashioned_2(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.eltaza = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static fashioned_2 uprisen(@NonNull LayoutInflater inflater) {
    return edinburghshire(inflater, null, false);
  }

  @NonNull
  public static fashioned_2 edinburghshire(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_qqfsiy24_activity_zrobzc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static fashioned_2 benzoate(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view, so any failure here names tv_text in the exception.
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new fashioned_2((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
