/*
 * Binds item_prompt_tab, one word-group tab, under a LinearLayout root. inflate builds the tree
 * and bind resolves promptCount, tabIndicator and tagName, throwing with the first missing id's
 * resource name. Once built, every field is non-null.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * Holds the promptCount, tabIndicator and tagName views of the item_prompt_tab layout (the word
 * group tabs of PromptInputDialog).
 */
public final class PromptTabBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoloTextView promptCount;

  /**
   * Held as a plain View, so only View members such as visibility are available for the indicator.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final YoloTextView tagName;

  private PromptTabBinding(@NonNull LinearLayout rootView, @NonNull YoloTextView promptCount,
      @NonNull View tabIndicator, @NonNull YoloTextView tagName) {
    this.rootView = rootView;
    this.promptCount = promptCount;
    this.tabIndicator = tabIndicator;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static PromptTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tab root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while the flag below alone
    // decides attaching. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prompt_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view break straight to the error path with id still
    // naming that view. For example, it reports tabIndicator when promptCount was found but the
    // indicator was not.
    missingId: {
      id = R.id.promptCount;
      YoloTextView promptCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (promptCount == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = psyche.uprisen_2.benzoate(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tagName;
      YoloTextView tagName = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new PromptTabBinding((LinearLayout) rootView, promptCount, tabIndicator, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
