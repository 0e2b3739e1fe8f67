/*
 * Binds the network error dialog layout: a ConstraintLayout root with a close image, an icon image
 * and text views for retry, tips and title. Either inflate overload inflates the layout and calls
 * bind, which looks up the five children in order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogNetworkErrorBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView retry;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView icon,
      @NonNull YoloTextView retry, @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.retry = retry;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, when given, only shapes the layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each null result breaks out here with id already set to the failed lookup, so a missing
    // retry view yields a message naming R.id.retry, and tips and title are never looked up.
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = uprisen_2.benzoate(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry;
      YoloTextView retry = uprisen_2.benzoate(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed; the root cast expects a
      // ConstraintLayout.
      return new DialogNetworkErrorBinding((ConstraintLayout) rootView, closeButton, icon, retry,
          tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
