/*
 * Connects one footer list item's inflated view tree to typed fields: a template image and three
 * badge icons. The inflate methods build the tree from item_footer_more and pass it to bind, which
 * finds each view by id and calls the private constructor only when every lookup succeeds. A
 * missing view throws, so no instance is ever made with a null field.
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

import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/item_footer_more.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class ItemFooterMoreBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final AppCompatImageView isNsfw;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final ImageFilterView template;

  @NonNull
  public final AppCompatImageView vipVideoIcon;

  private ItemFooterMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView isNsfw,
      @NonNull AppCompatImageView premium, @NonNull ImageFilterView template,
      @NonNull AppCompatImageView vipVideoIcon) {
    this.rootView = rootView;
    this.isNsfw = isNsfw;
    this.premium = premium;
    this.template = template;
    this.vipVideoIcon = vipVideoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, so the error names the first missing view in
    // the order is_nsfw, premium, template, vipVideoIcon.
    missingId: {
      id = R.id.is_nsfw;
      AppCompatImageView isNsfw = ViewBindings.findChildViewById(rootView, id);
      if (isNsfw == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.template;
      ImageFilterView template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.vipVideoIcon;
      AppCompatImageView vipVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipVideoIcon == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ItemFooterMoreBinding((ConstraintLayout) rootView, isNsfw, premium, template,
          vipVideoIcon);
    }
    // Example: if premium is absent, id is R.id.premium and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is left detached, and its root layout_ attributes get no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the item its parent's layout params without attaching it;
    // the add follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
