/*
 * Gives typed references to the close button, icon, retry text, tips text and title inside the
 * dialog_generate_fail layout, so callers need not look each one up. Both inflate overloads end in
 * bind, and bind can also wrap a root that was inflated elsewhere. bind resolves the five children
 * by ID in a fixed order and builds an instance only when every one is found. The fields are
 * final, so the references never change after construction, and eltaza returns the
 * ConstraintLayout root that was passed to bind.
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

public final class DialogGenerateFailBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  // R.id.close
  @NonNull
  public final AppCompatImageView closeButton;

  // icon
  @NonNull
  public final AppCompatImageView icon;

  // R.id.retry
  @NonNull
  public final YoloTextView retry;

  // R.id.tips
  @NonNull
  public final YoloTextView tips;

  // title
  @NonNull
  public final YoloTextView title;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every argument.
   */
  private DialogGenerateFailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView icon, @NonNull YoloTextView retry, @NonNull YoloTextView tips,
      @NonNull YoloTextView title) {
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
  public static DialogGenerateFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateFailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params that suit the
    // parent, while attaching is left to the explicit addView below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_generate_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateFailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID that failed; for
    // example, if only retry is absent, the message below names R.id.retry, and close and icon
    // were already found.
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry;
      YoloTextView retry = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all five children were found.
      return new DialogGenerateFailBinding((ConstraintLayout) rootView, closeButton, icon, retry, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
