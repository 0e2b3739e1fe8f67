/*
 * Binds the delete-account screen layout's child views into typed final fields, so callers use
 * them without repeated lookups. Callers either use one of the inflate methods, which inflate the
 * layout and pass the root to bind, or call bind on a root they already inflated. bind looks up
 * seven required child views by ID and builds an instance only when every one is found. If one is
 * absent, it throws an exception naming the first missing ID. getRoot returns the same root, cast
 * to ConstraintLayout.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ActivityDeleteAccountBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView deleteButton;

  /**
   * Holds the view found under R.id.subtitle.
   */
  @NonNull
  public final YoloTextView uprisen;

  @NonNull
  public final YoloTextView tips1;

  @NonNull
  public final YoloTextView tips2;

  @NonNull
  public final YoloTextView tips3;

  /**
   * Holds the view found under the title ID, which is resolved from a different R class than the
   * other IDs.
   */
  @NonNull
  public final YoloTextView oily;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView deleteAccountButton,
      @NonNull YoloTextView subtitle, @NonNull YoloTextView tips1, @NonNull YoloTextView tips2,
      @NonNull YoloTextView tips3, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.deleteButton = deleteAccountButton;
    this.uprisen = subtitle;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.oily = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching is done just below, so bind always receives the bare root.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below. The return at the end of the
    // block is the only success path, and it is reached only when all seven views were found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      AppCompatTextView deleteAccountButton = (AppCompatTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      YoloTextView subtitle = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tips1;
      YoloTextView tips1 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      YoloTextView tips2 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      YoloTextView tips3 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from another package's R class, so the layout's
      // title view must carry that same ID.
      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, back, deleteAccountButton,
          subtitle, tips1, tips2, tips3, title);
    }
    // id still holds the ID of the lookup that failed. For example, if tips2 is absent, the
    // message names tips2 and tips3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
