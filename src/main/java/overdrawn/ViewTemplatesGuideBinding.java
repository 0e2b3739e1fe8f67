/*
 * Binds the guide layout's root ConstraintLayout, its guideCard LinearLayout and its skip
 * YoloTextView. inflate creates the tree and hands it to bind, which finds each child by id in
 * order and throws naming the first missing one. Unlike the header binding it implements eltaza,
 * and the interface's getRoot default returns that.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code view_templates_guide}: the guide card of the templates screen and its skip button.
 */
public final class ViewTemplatesGuideBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guideCard;

  @NonNull
  public final YoloTextView skip;

  private ViewTemplatesGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guideCard, @NonNull YoloTextView skip) {
    this.rootView = rootView;
    this.guideCard = guideCard;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ViewTemplatesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_templates_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplatesGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. The code after the
    // block turns the id in hand into its resource name for the error.
    missingId: {
      id = R.id.guideCard;
      LinearLayout guideCard = psyche.uprisen_2.benzoate(rootView, id);
      if (guideCard == null) {
        break missingId;
      }

      id = R.id.skip;
      YoloTextView skip = psyche.uprisen_2.benzoate(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewTemplatesGuideBinding((ConstraintLayout) rootView, guideCard, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
