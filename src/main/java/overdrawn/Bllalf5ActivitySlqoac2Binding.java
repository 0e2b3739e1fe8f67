/*
 * Gives typed access to a layout whose root is a LinearLayout with one required TextView. Either
 * inflate overload builds the view tree and passes it to bind. bind checks that the child is there
 * and then builds the wrapper, or throws if it is missing.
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

public final class Bllalf5ActivitySlqoac2Binding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private Bllalf5ActivitySlqoac2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Returns the root given to the private constructor. The field is final, so every call returns
   * that same object.
   */
  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static Bllalf5ActivitySlqoac2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Bllalf5ActivitySlqoac2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params, and attaching is done by
    // hand below. So a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_bllalf5_activity_slqoac2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Bllalf5ActivitySlqoac2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast expects the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new Bllalf5ActivitySlqoac2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
