/*
 * Binds the inflated dialog_sensitive_words layout to typed fields. inflate creates the view tree
 * and hands it to bind, which looks up the close, message and purchase children. If any of them is
 * absent, bind fails at once with that id's resource name. The root must be a ConstraintLayout,
 * because bind casts it to one.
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

/**
 * Holds the close, message and purchase views of the dialog_sensitive_words layout
 * (SensitiveWordsDialog).
 */
public final class DialogSensitiveWordsBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView message;

  @NonNull
  public final YoloTextView purchase;

  private DialogSensitiveWordsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull YoloTextView message, @NonNull YoloTextView purchase) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
    this.purchase = purchase;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogSensitiveWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensitiveWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while attachToParent alone
    // decides whether the root is added. When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sensitive_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensitiveWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the first missing view and the message
    // below reports that view.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      YoloTextView message = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.purchase;
      YoloTextView purchase = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      return new DialogSensitiveWordsBinding((ConstraintLayout) rootView, close, message, purchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
