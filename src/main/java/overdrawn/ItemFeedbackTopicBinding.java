/*
 * Binds the item_feedback_topic layout, a single VisualTextView that is both the root returned by
 * eltaza and the public name field; inflate leaves it detached from any parent unless
 * attachToParent asks for addView.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

public final class ItemFeedbackTopicBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final VisualTextView rootView;

  @NonNull
  public final VisualTextView name;

  private ItemFeedbackTopicBinding(@NonNull VisualTextView rootView, @NonNull VisualTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public VisualTextView eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTopicBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name is the root itself rather than a child, so writing text through name changes the root
    // view; a root that is not a VisualTextView throws ClassCastException at this cast.
    VisualTextView name = (VisualTextView) rootView;

    return new ItemFeedbackTopicBinding((VisualTextView) rootView, name);
  }
}
