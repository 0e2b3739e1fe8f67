/*
 * Binds the normal toast layout, rooted in a CardView, to a holder with a single required
 * YoloTextView. inflate passes the root to bind, which throws a NullPointerException naming the
 * resource of tv_no_net when that child is absent.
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

public final class LayoutToastNormalBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final YoloTextView tvNoNet;

  private LayoutToastNormalBinding(@NonNull CardView rootView, @NonNull YoloTextView tvNoNet) {
    this.rootView = rootView;
    this.tvNoNet = tvNoNet;
  }

  @Override
  @NonNull
  public CardView eltaza() {
    return rootView;
  }

  @NonNull
  public static LayoutToastNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the branch below adds it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toast_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_no_net;
      YoloTextView tvNoNet = psyche.uprisen_2.benzoate(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutToastNormalBinding((CardView) rootView, tvNoNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
