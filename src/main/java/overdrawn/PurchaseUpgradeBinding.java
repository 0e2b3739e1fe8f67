/*
 * Gives typed handles to an upgrade layout rooted at a ConstraintLayout. The layout has an upgrade
 * button text, a close image, description and title texts, an icon, a loading image inside its own
 * ConstraintLayout, and a hint TextView. inflate creates the tree, attaches it to a parent if
 * asked, and delegates to bind. bind checks the eight children in a fixed order and builds the
 * wrapper only if all are present. Otherwise it throws, naming the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class PurchaseUpgradeBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView btnUpgrade;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * This is a nested ConstraintLayout, separate from the root, and it is required just like the
   * leaf views.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final YoloTextView title;

  /**
   * Typed as a plain TextView, unlike the other texts here. The view with this id must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvHint;

  private PurchaseUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView btnUpgrade, @NonNull AppCompatImageView close,
      @NonNull YoloTextView desc, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView loading, @NonNull ConstraintLayout loadingLayout,
      @NonNull YoloTextView title, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static PurchaseUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The id variable keeps the last id tried, so the error path reports exactly the check that
    // failed.
    missingId: {
      id = R.id.btn_upgrade;
      YoloTextView btnUpgrade = psyche.uprisen_2.benzoate(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      YoloTextView desc = psyche.uprisen_2.benzoate(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The icon and title ids come from a different R class than the rest. The layout must use
      // those ids for the lookups to succeed.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = psyche.uprisen_2.benzoate(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if every view up to title is found but tv_hint is not, id stays at R.id.tv_hint.
      // The break skips the constructor, and the message names tv_hint.
      id = R.id.tv_hint;
      TextView tvHint = psyche.uprisen_2.benzoate(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PurchaseUpgradeBinding((ConstraintLayout) rootView, btnUpgrade, close, desc, icon,
          loading, loadingLayout, title, tvHint);
    }
    // The name comes back in package:type/entry form. An id that is not a known resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
