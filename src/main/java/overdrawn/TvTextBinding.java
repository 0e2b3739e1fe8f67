/*
 * Binds a layout whose one child of interest is a TextView. inflate reads the layout and bind
 * finds the text view by id, or throws a NullPointerException naming that id.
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
 * Holds the single TextView of its layout. The root here is a LinearLayout, not a
 * ConstraintLayout, so eltaza() returns that type.
 */
public final class TvTextBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TvTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static TvTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is attached only after
   * inflation, so root is the layout's own top view.
   */
  @NonNull
  public static TvTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource name is unrelated to the class name, so the layout file behind this
    // binding is the one this id names.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_tgjvzi8_activity_cljqzb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up from the root passed to bind, so that root must contain tv_text.
      id = R.id.tv_text;
      TextView tvText = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException before a binding exists.
      return new TvTextBinding((LinearLayout) rootView, tvText);
    }
    // Reached only through the break, with id still holding tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
