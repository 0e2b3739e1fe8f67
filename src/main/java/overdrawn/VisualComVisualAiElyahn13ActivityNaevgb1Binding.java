/*
 * Binds the one required text view, tv_text, of its layout to a typed field under a LinearLayout
 * root. inflate creates the tree and bind returns the binding or throws naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, overriding getRoot to return the LinearLayout root passed to bind.
 */
public final class VisualComVisualAiElyahn13ActivityNaevgb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private VisualComVisualAiElyahn13ActivityNaevgb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualComVisualAiElyahn13ActivityNaevgb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiElyahn13ActivityNaevgb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root, not parent; attaching, when requested, is a
    // separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_elyahn13_activity_naevgb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualComVisualAiElyahn13ActivityNaevgb1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_text is searched among the root's descendants only; a view of a class other than
      // TextView under this id throws ClassCastException.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached when tv_text was found; the root must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new VisualComVisualAiElyahn13ActivityNaevgb1Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
