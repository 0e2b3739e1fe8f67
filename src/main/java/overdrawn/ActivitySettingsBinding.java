/*
 * Binds the settings screen layout, keeping references to its back image, unsubscribe text and
 * list. inflate builds the tree and hands it to bind, which looks up the three children by ID in
 * order and throws with the first missing ID's name instead of returning a partial binding.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.art.ai.R;

/**
 * Instances exist only through bind, so every public field is non-null.
 */
public final class ActivitySettingsBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView btnUnsubscribe;

  @NonNull
  public final RecyclerView list;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView btnUnsubscribe,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.back = back;
    this.btnUnsubscribe = btnUnsubscribe;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set in the same expression as the lookup, so a break leaves the failing ID in it; a
      // missing btnUnsubscribe reports that ID and list is never searched.
      AppCompatImageView back = psyche.uprisen_2.benzoate(rootView, id = R.id.back);
      if (back == null) {
        break missingId;
      }

      TextView btnUnsubscribe = psyche.uprisen_2.benzoate(rootView, id = R.id.btnUnsubscribe);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      RecyclerView list = psyche.uprisen_2.benzoate(rootView, id = R.id.list);
      if (list == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, back, btnUnsubscribe, list);
    }
    // Reached only by a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
