/*
 * Wraps the item_template_category_item layout in a holder of three typed children under a
 * ConstraintLayout root: premium and vipVideoIcon images and a VisualImageView templateCover. The
 * inflate overloads build the tree and call bind. bind fetches premium, templateCover and
 * vipVideoIcon in that order and throws on the first that is absent. The private constructor is
 * reached only after all three checks pass, so every field is non-null. eltaza returns the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class ItemTemplateCategoryItemBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final VisualImageView templateCover;

  @NonNull
  public final AppCompatImageView vipVideoIcon;

  private ItemTemplateCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premium, @NonNull VisualImageView templateCover,
      @NonNull AppCompatImageView vipVideoIcon) {
    this.rootView = rootView;
    this.premium = premium;
    this.templateCover = templateCover;
    this.vipVideoIcon = vipVideoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. The view is added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_template_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id first, so a break always reports the child that came back null
    // rather than an earlier one.
    missingId: {
      id = R.id.premium;
      AppCompatImageView premium = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.templateCover;
      VisualImageView templateCover = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (templateCover == null) {
        break missingId;
      }

      id = R.id.vipVideoIcon;
      AppCompatImageView vipVideoIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (vipVideoIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException before
      // a holder is made.
      return new ItemTemplateCategoryItemBinding((ConstraintLayout) rootView, premium, templateCover,
          vipVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
