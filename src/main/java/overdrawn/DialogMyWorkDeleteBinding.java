/*
 * Wraps the dialog_my_work_delete layout in a holder of six typed children under a
 * ConstraintLayout root: cancel, confirm, tips and title text views and close and icon images.
 * Both inflate overloads end in bind, which looks up the children in that declared order. The
 * first null result stops the lookup and raises an exception naming that id. The private
 * constructor runs only when all six lookups succeed, so no field is ever null. eltaza returns the
 * root view.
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

public final class DialogMyWorkDeleteBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogMyWorkDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancel, @NonNull AppCompatImageView close,
      @NonNull YoloTextView confirm, @NonNull AppCompatImageView icon, @NonNull YoloTextView tips,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.icon = icon;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogMyWorkDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyWorkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to parent only when requested. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_work_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyWorkDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break happens it names exactly the child that
    // came back null.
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

      id = R.id.confirm;
      YoloTextView confirm = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The icon and title ids come from com.appsflyer.R; the other four come from the app's R
      // class.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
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

      return new DialogMyWorkDeleteBinding((ConstraintLayout) rootView, cancel, close, confirm,
          icon, tips, title);
    }
    // Example: if cancel, close and confirm resolve but icon does not, id still holds the icon id,
    // and the message ends with its full resource name. If the id has no resource name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
