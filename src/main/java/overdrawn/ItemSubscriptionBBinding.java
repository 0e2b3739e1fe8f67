/*
 * Binds one item_subscription_b plan row under a ConstraintLayout root. bind looks up container,
 * hot, title, tv_desc_info and tv_discount in that order and stops at the first one missing. Once
 * construction succeeds, every field is non-null, so callers can set plan text without null
 * checks.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code item_subscription_b}, one subscription plan of the purchase list.
 */
public final class ItemSubscriptionBBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescInfo;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Only bind calls this private constructor, and only after every view has been found.
   */
  private ItemSubscriptionBBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView hot, @NonNull TextView title, @NonNull TextView tvDescInfo, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.container = container;
    this.hot = hot;
    this.title = title;
    this.tvDescInfo = tvDescInfo;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and the parent lets the parent supply layout params, while
    // attachToParent alone decides addView. That flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view just looked
    // up. So if hot is missing, the error names hot even though container was found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = psyche.uprisen_2.benzoate(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = psyche.uprisen_2.benzoate(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc_info;
      TextView tvDescInfo = psyche.uprisen_2.benzoate(rootView, id);
      if (tvDescInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = psyche.uprisen_2.benzoate(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      return new ItemSubscriptionBBinding((ConstraintLayout) rootView, container, hot, title, tvDescInfo, tvDiscount);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
