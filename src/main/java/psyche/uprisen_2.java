/*
 * Wraps ViewBindings.findChildViewById, which returns null when no view below rootView has the id.
 * Callers treat that null as a missing view.
 */
package psyche;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** Child view lookup for the bindings: {@link ViewBindings#findChildViewById}. */
public final class uprisen_2 {

  private uprisen_2() {
  }

  @Nullable
  public static <T extends View> T benzoate(View rootView, @IdRes int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
