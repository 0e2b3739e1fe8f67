/*
 * Binds a layout whose root is a FrameLayout holding two ConstraintLayouts, three TextViews and
 * two ImageViews. inflate creates the tree and routes it through bind. bind resolves the seven
 * children in order and throws, naming the first one missing, so a returned binding always has
 * every field set. The root type, and so the return type of eltaza, is FrameLayout.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class UpdateVersionPopBinding implements contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutAlert;

  @NonNull
  public final TextView singleOk;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private UpdateVersionPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutAlert, @NonNull TextView singleOk,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.layoutAlert = layoutAlert;
    this.singleOk = singleOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant return type: callers using this class get the FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. The root
    // is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_version_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, a missing tvTitle is reported
    // after six successful lookups.
    missingId: {
      id = R.id.close;
      ImageView close = uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This ID constant, like the one for icon, is read from com.appsflyer.R instead of the app's
      // R. The layout's view must carry that same integer value for the lookup to succeed.
      id = com.appsflyer.R.id.content;
      ConstraintLayout content = uprisen_2.benzoate(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      ImageView icon = uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutAlert;
      ConstraintLayout layoutAlert = uprisen_2.benzoate(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.single_ok;
      TextView singleOk = uprisen_2.benzoate(rootView, id);
      if (singleOk == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = uprisen_2.benzoate(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = uprisen_2.benzoate(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; any other root type throws ClassCastException after
      // all lookups pass.
      return new UpdateVersionPopBinding((FrameLayout) rootView, close, content, icon, layoutAlert,
          singleOk, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
