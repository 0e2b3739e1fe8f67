/*
 * Wraps the footer_prompt_history layout, whose root is itself a YoloTextView with no children
 * looked up, so bind only checks for null and casts; eltaza returns that root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class FooterPromptHistoryBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final YoloTextView rootView;

  private FooterPromptHistoryBinding(@NonNull YoloTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YoloTextView eltaza() {
    return rootView;
  }

  @NonNull
  public static FooterPromptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPromptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_prompt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPromptHistoryBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming rootView; a non-null
    // view that is not a YoloTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterPromptHistoryBinding((YoloTextView) rootView);
  }
}
