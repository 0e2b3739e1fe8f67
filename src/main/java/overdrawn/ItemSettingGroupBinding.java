/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups are needed. bind casts
 * the root and stores it twice, once as the root and once as recyclerView, so both refer to the
 * same object.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.art.ai.R;

public final class ItemSettingGroupBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSettingGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no ID lookup, unlike bindings with child views; the only checks are the null test and the
   * cast.
   */
  @NonNull
  public static ItemSettingGroupBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on a null argument, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both arguments are the same view, so getRoot() and recyclerView return one object.
    return new ItemSettingGroupBinding((RecyclerView) rootView, recyclerView);
  }
}
