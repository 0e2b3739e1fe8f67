/*
 * Wraps the dialog_generate_exit layout, a ConstraintLayout root with four YoloTextView children,
 * in a holder of typed fields. The inflate overloads build the view tree and pass its root to
 * bind. bind fetches each child by id through psyche.uprisen_2.benzoate and checks them in the
 * order cancel, content, exit, title. It throws on the first child that is missing. The
 * constructor is private and is called only after all four checks pass, so a holder never has a
 * null field. Callers read the public fields directly and reach the root through eltaza.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogGenerateExitBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final YoloTextView content;

  @NonNull
  public final YoloTextView exit;

  @NonNull
  public final YoloTextView title;

  private DialogGenerateExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancel, @NonNull YoloTextView content, @NonNull YoloTextView exit,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.exit = exit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout parameters and
    // the view is added by hand below. Passing true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_generate_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateExitBinding bind(@NonNull View rootView) {
    int id;
    // A null child breaks out of this block while id still holds the failing id. The code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.cancel;
      YoloTextView cancel = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The content and title ids come from com.appsflyer.R, while cancel and exit come from the
      // app's R class.
      id = com.appsflyer.R.id.content;
      YoloTextView content = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exit;
      YoloTextView exit = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogGenerateExitBinding((ConstraintLayout) rootView, cancel, content, exit,
          title);
    }
    // getResourceName gives the full resource name, for example the entry for R.id.exit when only
    // that child is absent. If the id has no name at all, it throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
