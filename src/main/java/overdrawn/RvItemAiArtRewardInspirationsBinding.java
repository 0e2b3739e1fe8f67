/*
 * Wraps the rv_item_ai_art_reward_inspirations layout, which has one required child, the reward
 * LottieAnimationView, under a ConstraintLayout root that eltaza returns. The inflate overloads
 * inflate the layout, attach it if asked, and hand the root to bind. bind looks up the single
 * child and throws with its resource name if it is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.art.ai.R;

public final class RvItemAiArtRewardInspirationsBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  // R.id.reward
  @NonNull
  public final LottieAnimationView reward;

  /**
   * Private, so every instance comes from bind with a non-null reward view.
   */
  private RvItemAiArtRewardInspirationsBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView reward) {
    this.rootView = rootView;
    this.reward = reward;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static RvItemAiArtRewardInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAiArtRewardInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the root exactly once, and only when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.rv_item_ai_art_reward_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAiArtRewardInspirationsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only be R.id.reward when control reaches the error path after
    // this block.
    missingId: {
      id = R.id.reward;
      LottieAnimationView reward = (LottieAnimationView) psyche.uprisen_2.benzoate(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new RvItemAiArtRewardInspirationsBinding((ConstraintLayout) rootView, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
