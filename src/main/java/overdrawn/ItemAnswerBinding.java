/*
 * Binds a layout whose root is itself the only bound view, a YoloTextView. This means text and
 * getRoot return the same object. inflate inflates item_faq_answer and passes the root to bind,
 * which does no child lookup.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ItemAnswerBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final YoloTextView rootView;

  @NonNull
  public final YoloTextView text;

  private ItemAnswerBinding(@NonNull YoloTextView rootView, @NonNull YoloTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public YoloTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-ID path, so this explicit null check on the root is
    // the only failure the method reports by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root itself cast to YoloTextView, so a root of any other type throws a
    // ClassCastException here.
    YoloTextView text = (YoloTextView) rootView;

    return new ItemAnswerBinding((YoloTextView) rootView, text);
  }
}
