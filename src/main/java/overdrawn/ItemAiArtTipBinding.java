/*
 * Binds item_ai_art_tip. inflate makes the view tree, and bind finds the tip text view inside the
 * FrameLayout root. If tip is absent, bind throws with the resource name of its id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * Holds the tip view of the item_ai_art_tip layout (TipAdapter).
 */
public final class ItemAiArtTipBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YoloTextView tip;

  private ItemAiArtTipBinding(@NonNull FrameLayout rootView, @NonNull YoloTextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_art_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtTipBinding bind(@NonNull View rootView) {
    int id = R.id.tip;
    YoloTextView tip = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
    // A null lookup result means the layout has no tip view. getResourceName turns the numeric id
    // back into its name for the message.
    if (tip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemAiArtTipBinding((FrameLayout) rootView, tip);
  }
}
