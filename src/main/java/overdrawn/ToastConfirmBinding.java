/*
 * Wraps an inflated toast layout whose CardView root holds a single label, exposing the label as
 * tvNoNet and the root through eltaza. Both inflate overloads inflate the layout and pass the root
 * to bind, which looks the label up and throws if it is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ToastConfirmBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final YoloTextView tvNoNet;

  private ToastConfirmBinding(@NonNull CardView rootView,
      @NonNull YoloTextView tvNoNet) {
    this.rootView = rootView;
    this.tvNoNet = tvNoNet;
  }

  @Override
  @NonNull
  public CardView eltaza() {
    return rootView;
  }

  @NonNull
  public static ToastConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CardView root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_toast_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_no_net;
      YoloTextView tvNoNet = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new ToastConfirmBinding((CardView) rootView, tvNoNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
