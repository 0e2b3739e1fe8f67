/*
 * Binds the media tab item layout, rooted in a RelativeLayout, to a holder that exposes its
 * indicator image and its YoloTextView name. Both inflate overloads end in bind, which looks up
 * the two children in order and throws a NullPointerException naming the first missing one.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ItemMediaTabBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView tabIndicator;

  @NonNull
  public final YoloTextView tabName;

  private ItemMediaTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView tabIndicator, @NonNull YoloTextView tabName) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added below when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // tabIndicator is checked before tabName, so when both are absent the error names
    // tabIndicator.
    missingId: {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMediaTabBinding((RelativeLayout) rootView, tabIndicator, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
