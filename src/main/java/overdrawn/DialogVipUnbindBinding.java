/*
 * Gives typed, final references to the five required views of the dialog_vip_unbind layout:
 * cancel, close, confirm, info and title. inflate creates the tree and hands its root to bind,
 * which either returns a complete binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements psyche.contrapuntal_2 and overrides its getRoot; the root is a ConstraintLayout
 * because bind casts to that type.
 */
public final class DialogVipUnbindBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final YoloTextView info;

  @NonNull
  public final YoloTextView title;

  private DialogVipUnbindBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
      @NonNull YoloTextView info, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not parent. parent only supplies
    // layout params, and the separate addView attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_vip_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it holds the first id whose view was not
    // found.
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

      // The info and title ids come from another package's R class, while the first three come
      // from the app's; the lookup depends only on the int values.
      id = com.appsflyer.R.id.info;
      YoloTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogVipUnbindBinding((ConstraintLayout) rootView, cancel, close, confirm, info,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with confirm and title both absent the message names confirm, since it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
