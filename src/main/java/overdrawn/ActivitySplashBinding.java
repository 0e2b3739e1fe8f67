/*
 * Connects the splash screen's inflated view tree to typed fields. The inflate methods build the
 * tree from activity_splash and pass it to bind, which looks up the logo, progressBar and welcome
 * views and only then calls the private constructor. A missing view stops binding with an
 * exception, so a returned instance always holds three non-null views.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/activity_splash.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class ActivitySplashBinding implements psyche.contrapuntal_2 {
  /**
   * Root given to bind, kept for getRoot; bind's cast means it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final AppCompatImageView ivMainLogo;

  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final YoloTextView welcome;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMainLogo, @NonNull AppCompatImageView progressBar,
      @NonNull YoloTextView welcome) {
    this.rootView = rootView;
    this.ivMainLogo = ivMainLogo;
    this.progressBar = progressBar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the current id, so the thrown message names the first missing view in the
    // order logo, progressBar, welcome.
    missingId: {
      id = R.id.iv_main_logo;
      AppCompatImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.welcome;
      YoloTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivMainLogo, progressBar,
          welcome);
    }
    // Example: a missing welcome view leaves id as R.id.welcome, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
