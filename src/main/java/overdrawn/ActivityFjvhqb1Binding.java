/*
 * Inflates or wraps a layout whose top view is a LinearLayout and exposes its one required
 * TextView. Both inflate overloads end in bind, which checks that the view is present before the
 * constructor runs, so a built binding never holds a null child.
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

public final class ActivityFjvhqb1Binding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ActivityFjvhqb1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityFjvhqb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFjvhqb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. Adding is done by the flag check below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_jqbjje4_activity_fjvhqb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFjvhqb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      // A null result from the lookup counts as a missing view and jumps to the error path after
      // the labeled block.
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityFjvhqb1Binding((LinearLayout) rootView, tvText);
    }
    // Reached only through the break, so id still holds R.id.tv_text and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
