/*
 * Binds the image-load failure layout: a LinearLayout root with a tip text, a reload container and
 * a button text. Inflate creates the tree, and bind resolves buttonText, failTips and reload in
 * that order. The binding is built only when all three are present. Otherwise bind throws a
 * NullPointerException that names the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

public final class ImgLoadFailedBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoloTextView buttonText;

  @NonNull
  public final YoloTextView failTips;

  @NonNull
  public final VisualLinearLayout reload;

  private ImgLoadFailedBinding(@NonNull LinearLayout rootView,
      @NonNull YoloTextView buttonText, @NonNull YoloTextView failTips,
      @NonNull VisualLinearLayout reload) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.failTips = failTips;
    this.reload = reload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes the layout params. A true attachToParent then
    // adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.img_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgLoadFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonText;
      YoloTextView buttonText = psyche.uprisen_2.benzoate(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.failTips;
      YoloTextView failTips = psyche.uprisen_2.benzoate(rootView, id);
      if (failTips == null) {
        break missingId;
      }

      id = R.id.reload;
      VisualLinearLayout reload = psyche.uprisen_2.benzoate(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ImgLoadFailedBinding((LinearLayout) rootView, buttonText, failTips, reload);
    }
    // If, say, buttonText resolves but failTips does not, id is still R.id.failTips here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
