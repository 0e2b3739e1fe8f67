/*
 * Wraps the inflated account screen layout and keeps direct references to eight of its child
 * views, so callers need no repeated lookups. Creation runs from inflate to bind: inflate builds
 * the view tree from the layout resource and may attach it to a parent, then bind finds each child
 * by ID in a fixed order. It either passes every found view to the private constructor or throws
 * with the name of the first ID it could not find. All fields are final and set once, so a binding
 * always points into the tree it was built from.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.art.ai.R;

/**
 * Fulfils psyche.contrapuntal_2 through getRoot, which hands back the top view of the bound tree.
 */
public final class ActivityAccountBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountButtonAccount;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView deleteAccountButton;

  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView unbindAccountButton;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountButtonAccount, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView deleteAccountButton, @NonNull AppCompatTextView logoutButton,
      @NonNull View logoutDivider, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView unbindAccountButton) {
    this.rootView = rootView;
    this.accountButtonAccount = accountButtonAccount;
    this.back = back;
    this.deleteAccountButton = deleteAccountButton;
    this.logoutButton = logoutButton;
    this.logoutDivider = logoutDivider;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
    this.unbindAccountButton = unbindAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params;
   * attaching happens afterwards through addView. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; rootView must be a
   * ConstraintLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so after a break id still holds the failing ID; if
      // back is absent, id equals R.id.back and the six later lookups never run.
      LinearLayout accountButtonAccount = psyche.uprisen_2.benzoate(rootView, id = R.id.accountButtonAccount);
      if (accountButtonAccount == null) {
        break missingId;
      }

      AppCompatImageView back = psyche.uprisen_2.benzoate(rootView, id = R.id.back);
      if (back == null) {
        break missingId;
      }

      AppCompatTextView deleteAccountButton = psyche.uprisen_2.benzoate(rootView, id = R.id.delete_account_button);
      if (deleteAccountButton == null) {
        break missingId;
      }

      AppCompatTextView logoutButton = psyche.uprisen_2.benzoate(rootView, id = R.id.logout_button);
      if (logoutButton == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class carrying this ID is accepted.
      View logoutDivider = psyche.uprisen_2.benzoate(rootView, id = R.id.logout_divider);
      if (logoutDivider == null) {
        break missingId;
      }

      RecyclerView recyclerView = psyche.uprisen_2.benzoate(rootView, id = R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      AppCompatTextView tvTip = psyche.uprisen_2.benzoate(rootView, id = R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      AppCompatTextView unbindAccountButton = psyche.uprisen_2.benzoate(rootView, id = R.id.unbind_account_button);
      if (unbindAccountButton == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, accountButtonAccount, back,
          deleteAccountButton, logoutButton, logoutDivider, recyclerView, tvTip, unbindAccountButton);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
