/*
 * Binds the inspirations screen layout: a ConstraintLayout root holding a back image, a TabLayout,
 * a title text view and a ViewPager2. The inflate overloads inflate the layout and hand the root
 * to bind. bind checks the four children in a fixed order and builds the binding only when all are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ActivityInspirationsBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityInspirationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TabLayout tabLayout,
      @NonNull YoloTextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only takes layout params from parent; attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw with id still set to the view that was not found. For example, a missing tabLayout
    // leaves id at R.id.tabLayout, and the back view found earlier is dropped.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = uprisen_2.benzoate(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = uprisen_2.benzoate(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityInspirationsBinding((ConstraintLayout) rootView, back, tabLayout, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
