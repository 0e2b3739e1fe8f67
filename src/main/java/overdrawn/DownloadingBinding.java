/*
 * Wraps the item_downloading layout, whose root FrameLayout is its only bound view. inflate builds
 * the tree and bind wraps it without any child lookups.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code item_downloading}, the row shown while a download runs.
 */
public final class DownloadingBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  private DownloadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new DownloadingBinding((FrameLayout) rootView);
  }
}
