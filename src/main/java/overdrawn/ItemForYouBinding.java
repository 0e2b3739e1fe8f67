/*
 * Binds one item layout holding a name text, two visual image views and two icon images, with a
 * ConstraintLayout root. Inflation goes through inflate to bind, which finds the five children by
 * ID in turn and builds the binding only when all are present. If any is missing, the name of the
 * first absent ID is reported in a NullPointerException. A separate binding is made for each
 * inflated item, since each holds references into one tree only.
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

/**
 * All fields point into the single tree passed to bind and never change afterwards.
 */
public final class ItemForYouBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView name;

  @NonNull
  public final VisualImageView nameBackground;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final VisualImageView templateCover;

  @NonNull
  public final AppCompatImageView vipVideoIcon;

  private ItemForYouBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView name,
      @NonNull VisualImageView nameBackground, @NonNull AppCompatImageView premium,
      @NonNull VisualImageView templateCover, @NonNull AppCompatImageView vipVideoIcon) {
    this.rootView = rootView;
    this.name = name;
    this.nameBackground = nameBackground;
    this.premium = premium;
    this.templateCover = templateCover;
    this.vipVideoIcon = vipVideoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent supplies only layout params, then adds the item to parent when
   * attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static ItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks are ordered name, nameBackground, premium, templateCover, vipVideoIcon; the first null
   * wins.
   */
  @NonNull
  public static ItemForYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id takes each ID as it is tried, so it always names the lookup that just failed when the
      // block is left.
      YoloTextView name = psyche.uprisen_2.benzoate(rootView, id = R.id.name);
      if (name == null) {
        break missingId;
      }

      VisualImageView nameBackground = psyche.uprisen_2.benzoate(rootView, id = R.id.nameBackground);
      if (nameBackground == null) {
        break missingId;
      }

      AppCompatImageView premium = psyche.uprisen_2.benzoate(rootView, id = R.id.premium);
      if (premium == null) {
        break missingId;
      }

      VisualImageView templateCover = psyche.uprisen_2.benzoate(rootView, id = R.id.templateCover);
      if (templateCover == null) {
        break missingId;
      }

      AppCompatImageView vipVideoIcon = psyche.uprisen_2.benzoate(rootView, id = R.id.vipVideoIcon);
      if (vipVideoIcon == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemForYouBinding((ConstraintLayout) rootView, name, nameBackground, premium,
          templateCover, vipVideoIcon);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
