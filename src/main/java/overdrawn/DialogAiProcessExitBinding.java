/*
 * Wraps the dialog_ai_process_exit layout. inflate produces the tree, and bind resolves six
 * children under a ConstraintLayout root: two AppCompatImageView and four YoloTextView. The
 * private constructor then stores them in final public fields. Lookups run in field order and stop
 * at the first absent id, which is reported through a NullPointerException carrying its resource
 * name. getRoot returns the container for callers to attach or display.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogAiProcessExitBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final YoloTextView exit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogAiProcessExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm, @NonNull YoloTextView exit,
      @NonNull AppCompatImageView icon, @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.exit = exit;
    this.icon = icon;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiProcessExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiProcessExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the layout root, which bind needs; a
    // non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_ai_process_exit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiProcessExitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.exit;
      YoloTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // Unlike the other ids in this method, icon and title come from a library's R class rather
      // than the app's. Each lookup finds its view only if that constant equals the id the layout
      // assigns.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new DialogAiProcessExitBinding((ConstraintLayout) rootView, close, confirm, exit, icon,
          tips, title);
    }
    // If exit were missing, say, id would still hold R.id.exit here and the message would end with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
