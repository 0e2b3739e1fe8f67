/*
 * Binds a layout whose root is a CardView holding one YoloTextView with id tv_no_net. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind, which finds the
 * YoloTextView under the root and returns a new instance, or throws NullPointerException naming
 * the id if it is missing; eltaza returns the CardView root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class LayoutToastNoNetBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final YoloTextView tvNoNet;

  private LayoutToastNoNetBinding(@NonNull CardView rootView, @NonNull YoloTextView tvNoNet) {
    this.rootView = rootView;
    this.tvNoNet = tvNoNet;
  }

  @Override
  @NonNull
  public CardView eltaza() {
    return rootView;
  }

  @NonNull
  public static LayoutToastNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new CardView instead of the parent; the parent, if any,
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.layout_toast_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastNoNetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_no_net;
      YoloTextView tvNoNet = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new LayoutToastNoNetBinding((CardView) rootView, tvNoNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
