/*
 * Binds the item_promot layout, rooted in a FrameLayout, to a holder that exposes a clear image
 * and a VisualTextView name. inflate creates the layout unattached, adds it to a parent on
 * request, and calls bind. bind resolves clear and then name and throws a NullPointerException
 * naming the first one that is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

public final class ItemPromotBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final VisualTextView name;

  private ItemPromotBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView clear,
      @NonNull VisualTextView name) {
    this.rootView = rootView;
    this.clear = clear;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPromotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promot, parent, false);
    // Attaching happens only here, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // clear is looked up first, so when both children are missing the message names clear.
    missingId: {
      id = R.id.clear;
      AppCompatImageView clear = psyche.uprisen_2.benzoate(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.name;
      VisualTextView name = psyche.uprisen_2.benzoate(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPromotBinding((FrameLayout) rootView, clear, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
