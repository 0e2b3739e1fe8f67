package psyche;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view-binding contract as this code names it: {@code eltaza()} is the root view. A binding
 * defines either {@code eltaza()} or {@code getRoot()}; callers may use both.
 */
public interface contrapuntal_2 extends ViewBinding {

  /**
   * Each default calls the other, so an implementation overriding neither recurses until
   * StackOverflowError.
   */
  @NonNull
  default View eltaza() {
    return getRoot();
  }

  @NonNull
  @Override
  default View getRoot() {
    return eltaza();
  }
}
