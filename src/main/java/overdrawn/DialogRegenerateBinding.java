/*
 * Connects the regenerate dialog's inflated view tree to typed fields: two text buttons, a close
 * icon, a cover image, tips and a title. The inflate methods build the tree from dialog_regenerate
 * and pass it to bind, which checks each of the six views in turn and builds an instance only when
 * all are found. A missing view ends binding with a NullPointerException naming its resource.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/dialog_regenerate.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class DialogRegenerateBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  /**
   * Private, so bind is the only way in; it calls this only after all six lookups have returned
   * non-null views.
   */
  private DialogRegenerateBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
      @NonNull ImageFilterView cover, @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.cover = cover;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegenerateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the value just searched, so the error reports the first gap in
    // the order cancel, close, confirm, cover, tips, title.
    missingId: {
      id = R.id.cancel;
      YoloTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Unlike the others, this id comes from a library's R class; the layout's title view must
      // use the same integer for the lookup to find it.
      id = com.appsflyer.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRegenerateBinding((ConstraintLayout) rootView, cancel, close, confirm, cover,
          tips, title);
    }
    // Example: if cover is missing, id is R.id.cover and the message ends with its name in
    // package:id/cover form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.dialog_regenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
