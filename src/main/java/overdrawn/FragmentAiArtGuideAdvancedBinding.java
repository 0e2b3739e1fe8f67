/*
 * Wraps fragment_ai_art_guide_advanced, whose ScrollView root is the only bound view. Both inflate
 * overloads end in bind, which only checks and casts the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code fragment_ai_art_guide_advanced}, the advanced page of the AI art guide.
 */
public final class FragmentAiArtGuideAdvancedBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ScrollView rootView;

  private FragmentAiArtGuideAdvancedBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentAiArtGuideAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiArtGuideAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachToParent alone decides whether the root is added. A true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_ai_art_guide_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiArtGuideAdvancedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting to ScrollView throws if the root is any other view type.
    return new FragmentAiArtGuideAdvancedBinding((ScrollView) rootView);
  }
}
