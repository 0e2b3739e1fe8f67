/*
 * Connects a LinearLayout view tree to its single tv_text TextView. The inflate methods build the
 * tree from its layout and pass it to bind, which builds an instance only if tv_text is found
 * beneath the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/visual_com_qualeren_ai_agsalo14_activity_tqiula0.xml}
 * (root: {@code LinearLayout}).
 */
public final class VisualComVisualAiAgsalo14ActivityTqiula0Binding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so any other root type fails before reaching here.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final TextView tvText;

  private VisualComVisualAiAgsalo14ActivityTqiula0Binding(@NonNull LinearLayout rootView,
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
  public static VisualComVisualAiAgsalo14ActivityTqiula0Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always leaves id as R.id.tv_text, so the error names that
    // view.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VisualComVisualAiAgsalo14ActivityTqiula0Binding((LinearLayout) rootView, tvText);
    }
    // Resolves the id to its full resource name of the form package:id/name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VisualComVisualAiAgsalo14ActivityTqiula0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualComVisualAiAgsalo14ActivityTqiula0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; when attachToParent is true it is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_agsalo14_activity_tqiula0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
