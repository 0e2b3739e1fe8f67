/*
 * Binds one item_video_purchase plan. edinburghshire inflates the layout and passes the root to
 * benzoate, which finds plan_name, plan_badge, plan_container, plan_desc, plan_price and
 * plan_suffix in that order and throws naming the first one missing. The fields follow the same
 * order: eltaza holds plan_name, contrapuntal plan_badge, uprisen plan_container, edinburghshire
 * plan_desc, punningly plan_price and whiteboy plan_suffix. The eltaza() method, unlike the eltaza
 * field, returns the root.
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
 * View binding for {@code item_video_purchase}, one plan of the video purchase list.
 */
public final class ItemVideoPurchaseBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eltaza;

  /**
   * Held as a plain View, so only View members are available for plan_badge.
   */
  @NonNull
  public final View contrapuntal;

  @NonNull
  public final ConstraintLayout uprisen;

  @NonNull
  public final TextView edinburghshire;

  @NonNull
  public final TextView punningly;

  @NonNull
  public final TextView whiteboy;

  private ItemVideoPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eltaza, @NonNull View contrapuntal, @NonNull ConstraintLayout uprisen, @NonNull TextView edinburghshire, @NonNull TextView punningly, @NonNull TextView whiteboy) {
    this.rootView = rootView;
    this.eltaza = eltaza;
    this.contrapuntal = contrapuntal;
    this.uprisen = uprisen;
    this.edinburghshire = edinburghshire;
    this.punningly = punningly;
    this.whiteboy = whiteboy;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPurchaseBinding edinburghshire(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent alone triggers addView, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_video_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return benzoate(root);
  }

  @NonNull
  public static ItemVideoPurchaseBinding benzoate(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // a layout lacking plan_price breaks after plan_desc is found and reports plan_price.
    missingId: {
      id = R.id.plan_name;
      TextView eltaza = psyche.uprisen_2.benzoate(rootView, id);
      if (eltaza == null) {
        break missingId;
      }

      id = R.id.plan_badge;
      View contrapuntal = psyche.uprisen_2.benzoate(rootView, id);
      if (contrapuntal == null) {
        break missingId;
      }

      id = R.id.plan_container;
      ConstraintLayout uprisen = psyche.uprisen_2.benzoate(rootView, id);
      if (uprisen == null) {
        break missingId;
      }

      id = R.id.plan_desc;
      TextView edinburghshire = psyche.uprisen_2.benzoate(rootView, id);
      if (edinburghshire == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView punningly = psyche.uprisen_2.benzoate(rootView, id);
      if (punningly == null) {
        break missingId;
      }

      id = R.id.plan_suffix;
      TextView whiteboy = psyche.uprisen_2.benzoate(rootView, id);
      if (whiteboy == null) {
        break missingId;
      }

      return new ItemVideoPurchaseBinding((ConstraintLayout) rootView, eltaza, contrapuntal, uprisen, edinburghshire, punningly, whiteboy);
    }
    // Resolves the id to its resource name so the message names the view instead of giving a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
