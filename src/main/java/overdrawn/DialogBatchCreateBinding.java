/*
 * Binds the batch-create dialog layout to eight typed child references, including custom text and
 * image widgets. inflate produces the view tree and passes it to bind, which resolves the children
 * one at a time by ID, stopping at the first one missing. On success a single constructor call
 * stores them all; on failure a NullPointerException names the missing resource. Three of the IDs
 * come from a different package's R class than the rest.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

/**
 * Each field is final and non-null, set once from bind.
 */
public final class DialogBatchCreateBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout batchCreate;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final VisualImageView picture;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final YoloTextView recreate;

  @NonNull
  public final YoloTextView title;

  private DialogBatchCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout batchCreate, @NonNull AppCompatImageView close,
      @NonNull YoloTextView content, @NonNull AppCompatImageView icon,
      @NonNull VisualImageView picture, @NonNull AppCompatImageView premium,
      @NonNull YoloTextView recreate, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.batchCreate = batchCreate;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.picture = picture;
    this.premium = premium;
    this.recreate = recreate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated unattached and added by hand only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static DialogBatchCreateBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_batch_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order sets which ID is reported when several are absent: if both close and title are
   * missing, only close is named.
   */
  @NonNull
  public static DialogBatchCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      LinearLayout batchCreate = psyche.uprisen_2.benzoate(rootView, id = R.id.batch_create);
      if (batchCreate == null) {
        break missingId;
      }

      AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id = R.id.close);
      if (close == null) {
        break missingId;
      }

      // This ID is read from another package's R class; the lookup searches for whatever integer
      // that constant holds, like any other ID.
      YoloTextView content = psyche.uprisen_2.benzoate(rootView, id = com.appsflyer.R.id.content);
      if (content == null) {
        break missingId;
      }

      AppCompatImageView icon = psyche.uprisen_2.benzoate(rootView, id = com.appsflyer.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The lookup result is assigned straight to VisualImageView, so the view found under this ID
      // is expected to be of that type.
      VisualImageView picture = psyche.uprisen_2.benzoate(rootView, id = R.id.picture);
      if (picture == null) {
        break missingId;
      }

      AppCompatImageView premium = psyche.uprisen_2.benzoate(rootView, id = R.id.premium);
      if (premium == null) {
        break missingId;
      }

      YoloTextView recreate = psyche.uprisen_2.benzoate(rootView, id = R.id.recreate);
      if (recreate == null) {
        break missingId;
      }

      YoloTextView title = psyche.uprisen_2.benzoate(rootView, id = com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; rootView must be a ConstraintLayout for the
      // cast.
      return new DialogBatchCreateBinding((ConstraintLayout) rootView, batchCreate, close, content,
          icon, picture, premium, recreate, title);
    }
    // The resource name of the last ID tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
