/*
 * Binds a layout that consists of a single RecyclerView. bind casts the inflated root and stores
 * it both as the root returned by eltaza() and as the public field view, so both refer to the same
 * object.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;

public final class FragmentAiArtGuideFaqBinding implements contrapuntal_2 {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView view;

  private FragmentAiArtGuideFaqBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public RecyclerView eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentAiArtGuideFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiArtGuideFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ai_art_guide_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiArtGuideFaqBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView view = (RecyclerView) rootView;

    return new FragmentAiArtGuideFaqBinding((RecyclerView) rootView, view);
  }
}
