/*
 * Binds the delete-confirmation dialog layout. inflate reads the layout and passes it to bind,
 * which finds five child views by id, stores them in public fields, and keeps the ConstraintLayout
 * root that eltaza returns. An absent id stops binding with a NullPointerException naming that id,
 * so a binding never exists with a view left unset.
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

public final class DialogConfirmDeleteBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView info;

  /**
   * cancel and delete share a type, as do close and icon, so swapping those arguments would
   * compile yet wire the wrong views.
   */
  private DialogConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancel, @NonNull AppCompatImageView close,
      @NonNull YoloTextView delete, @NonNull AppCompatImageView icon,
      @NonNull YoloTextView info) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.delete = delete;
    this.icon = icon;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater uses it only for layout
   * params, and addView attaches the view afterward.
   */
  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The earliest absent id among cancel, close, delete, icon and info, in that order, is the one
    // reported.
    missingId: {
      id = R.id.cancel;
      YoloTextView cancel = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      YoloTextView delete = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // icon and info take their ids from com.appsflyer.R while the first three use
      // com.qualeren.art.ai.R; a lookup fails if the layout defines the id under the other class.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.info;
      YoloTextView info = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogConfirmDeleteBinding((ConstraintLayout) rootView, cancel, close, delete,
          icon, info);
    }
    // The package-qualified name of the id that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
