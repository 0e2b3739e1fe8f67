/*
 * Binds the gender selector dialog layout: a ConstraintLayout root with a close image, three
 * YoloTextView children (confirm, genderTitle, skinTitle) and seven VisualImageView children. The
 * inflate overloads inflate the layout and defer to bind, which looks up all eleven children in a
 * fixed order. Only when every lookup is non-null does it build the binding; the first missing
 * child ends the search, and its id is reported in the exception.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogGenderSelectorBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final VisualImageView darkSkin;

  @NonNull
  public final VisualImageView female;

  @NonNull
  public final YoloTextView genderTitle;

  @NonNull
  public final VisualImageView male;

  @NonNull
  public final YoloTextView skinTitle;

  @NonNull
  public final VisualImageView unselectGender;

  @NonNull
  public final VisualImageView unselectSkin;

  @NonNull
  public final VisualImageView whiteSkin;

  @NonNull
  public final VisualImageView yellowSkin;

  /**
   * Only bind calls this private constructor, and only after every view has been found, so each
   * field is non-null for the life of the binding.
   */
  private DialogGenderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
      @NonNull VisualImageView darkSkin, @NonNull VisualImageView female,
      @NonNull YoloTextView genderTitle, @NonNull VisualImageView male,
      @NonNull YoloTextView skinTitle, @NonNull VisualImageView unselectGender,
      @NonNull VisualImageView unselectSkin, @NonNull VisualImageView whiteSkin,
      @NonNull VisualImageView yellowSkin) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.darkSkin = darkSkin;
    this.female = female;
    this.genderTitle = genderTitle;
    this.male = male;
    this.skinTitle = skinTitle;
    this.unselectGender = unselectGender;
    this.unselectSkin = unselectSkin;
    this.whiteSkin = whiteSkin;
    this.yellowSkin = yellowSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachToParent is true the root is added to parent
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_gender_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in the order the fields are declared. On the first null, the break leaves id
    // pointing at that view: with darkSkin missing, the message names R.id.darkSkin and the eight
    // lookups after it never run.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.darkSkin;
      VisualImageView darkSkin = uprisen_2.benzoate(rootView, id);
      if (darkSkin == null) {
        break missingId;
      }

      id = R.id.female;
      VisualImageView female = uprisen_2.benzoate(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      YoloTextView genderTitle = uprisen_2.benzoate(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.male;
      VisualImageView male = uprisen_2.benzoate(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.skinTitle;
      YoloTextView skinTitle = uprisen_2.benzoate(rootView, id);
      if (skinTitle == null) {
        break missingId;
      }

      id = R.id.unselectGender;
      VisualImageView unselectGender = uprisen_2.benzoate(rootView, id);
      if (unselectGender == null) {
        break missingId;
      }

      id = R.id.unselectSkin;
      VisualImageView unselectSkin = uprisen_2.benzoate(rootView, id);
      if (unselectSkin == null) {
        break missingId;
      }

      id = R.id.whiteSkin;
      VisualImageView whiteSkin = uprisen_2.benzoate(rootView, id);
      if (whiteSkin == null) {
        break missingId;
      }

      id = R.id.yellowSkin;
      VisualImageView yellowSkin = uprisen_2.benzoate(rootView, id);
      if (yellowSkin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here even though all children were found.
      return new DialogGenderSelectorBinding((ConstraintLayout) rootView, close, confirm, darkSkin,
          female, genderTitle, male, skinTitle, unselectGender, unselectSkin, whiteSkin,
          yellowSkin);
    }
    // This line is reached only by a break, so id is always the failed lookup's id;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
