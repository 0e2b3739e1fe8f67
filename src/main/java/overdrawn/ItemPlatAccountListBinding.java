/*
 * Binds a list item layout rooted in a ConstraintLayout to its logo, right arrow, email text and
 * name text. inflate creates the item and passes its root to bind, which looks up the four
 * children in order and builds the instance, or throws naming the first missing id. eltaza returns
 * the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.art.ai.R;

public final class ItemPlatAccountListBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, once every child has been found.
   */
  private ItemPlatAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  /**
   * Returns the root ConstraintLayout of the item.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPlatAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root itself. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_plat_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatAccountListBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's id for the error message.
    int id;
    // Lookups run in order iv_logo, iv_right_arrow, tv_email, tv_name. If tv_email is missing, the
    // first two succeed, id is R.id.tv_email at the break, and tv_name is never checked.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = (AppCompatTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout for this cast to succeed.
      return new ItemPlatAccountListBinding((ConstraintLayout) rootView, ivLogo, ivRightArrow,
          tvEmail, tvName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
