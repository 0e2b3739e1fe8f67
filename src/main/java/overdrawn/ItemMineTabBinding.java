/*
 * Binds a tab item layout rooted at a ConstraintLayout that holds an indicator image and a name
 * text. inflate builds the view without attaching it, adds it to the parent if asked, and passes
 * the root to bind. bind checks both children in order and builds the wrapper, or throws naming
 * the first id that was not found.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ItemMineTabBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabIndicator;

  @NonNull
  public final YoloTextView tabName;

  private ItemMineTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabIndicator, @NonNull YoloTextView tabName) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabName = tabName;
  }

  /**
   * Returns the final root given at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemMineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // tabIndicator is checked before tabName. If both are missing, the exception names
      // tabIndicator.
      id = R.id.tabIndicator;
      AppCompatImageView tabIndicator = psyche.uprisen_2.benzoate(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabName;
      YoloTextView tabName = psyche.uprisen_2.benzoate(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemMineTabBinding((ConstraintLayout) rootView, tabIndicator, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
