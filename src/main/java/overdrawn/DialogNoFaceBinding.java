/*
 * Gives typed, non-null handles to a dialog layout rooted at a ConstraintLayout. The layout has
 * two action texts, a close image, four face images, a guideline, and tips and title texts.
 * inflate builds the tree without attaching it, adds it to the parent if asked, and passes the
 * root to bind. bind checks the ten children in a fixed order and builds the wrapper only if all
 * are found. Otherwise it throws, naming the first id whose lookup returned null.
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
import androidx.constraintlayout.widget.Guideline;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogNoFaceBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView changePhoto;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final ImageFilterView face1;

  @NonNull
  public final ImageFilterView face2;

  @NonNull
  public final ImageFilterView face3;

  @NonNull
  public final ImageFilterView face4;

  /**
   * The Guideline is a layout helper, but it is still required here. A layout without it fails
   * binding just as a missing visible view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  /**
   * Stores the references without checking them. Only bind calls this constructor, and bind has
   * already rejected null children.
   */
  private DialogNoFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView changePhoto, @NonNull AppCompatImageView close,
      @NonNull YoloTextView confirm, @NonNull ImageFilterView face1, @NonNull ImageFilterView face2,
      @NonNull ImageFilterView face3, @NonNull ImageFilterView face4, @NonNull Guideline guideline,
      @NonNull YoloTextView tips, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.changePhoto = changePhoto;
    this.close = close;
    this.confirm = confirm;
    this.face1 = face1;
    this.face2 = face2;
    this.face3 = face3;
    this.face4 = face4;
    this.guideline = guideline;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogNoFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater never attaches the view itself. The manual
    // addView below is the only attach step, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_no_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFaceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed check jump straight to the error path. The single id
    // variable keeps whichever id was tried last.
    missingId: {
      // The order of checks decides which id is reported when several are missing. change_photo is
      // checked first, so it wins over every later one.
      id = R.id.change_photo;
      YoloTextView changePhoto = psyche.uprisen_2.benzoate(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = psyche.uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.face1;
      ImageFilterView face1 = psyche.uprisen_2.benzoate(rootView, id);
      if (face1 == null) {
        break missingId;
      }

      id = R.id.face2;
      ImageFilterView face2 = psyche.uprisen_2.benzoate(rootView, id);
      if (face2 == null) {
        break missingId;
      }

      id = R.id.face3;
      ImageFilterView face3 = psyche.uprisen_2.benzoate(rootView, id);
      if (face3 == null) {
        break missingId;
      }

      id = R.id.face4;
      ImageFilterView face4 = psyche.uprisen_2.benzoate(rootView, id);
      if (face4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = psyche.uprisen_2.benzoate(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: if tips is absent, the checks from change_photo through guideline pass. id is
      // left at R.id.tips, the break skips the return, and the exception message ends with the
      // resource name of tips.
      id = R.id.tips;
      YoloTextView tips = psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups. The title in the layout
      // must use that id to be found.
      id = com.appsflyer.R.id.title;
      YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException.
      return new DialogNoFaceBinding((ConstraintLayout) rootView, changePhoto, close, confirm,
          face1, face2, face3, face4, guideline, tips, title);
    }
    // getResourceName gives the name in package:type/entry form. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
