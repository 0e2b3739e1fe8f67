/*
 * Connects the sign-in screen's inflated view tree to typed fields. The inflate methods build the
 * tree from activity_sign_in and pass it to bind, which finds five required child views by id and
 * hands them, with the root, to the private constructor. An instance exists only when every lookup
 * succeeds, so each field is non-null and never reassigned.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code res/layout/activity_sign_in.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class ActivitySignInBinding implements psyche.contrapuntal_2 {
  /**
   * Same view that bind received; bind casts it to ConstraintLayout, so any other root type fails
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final LinearLayout signIn;

  @NonNull
  public final YoloTextView title;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView background, @NonNull LinearLayout signIn,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.back = back;
    this.background = background;
    this.signIn = signIn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched, so the error names
    // the first missing view in check order: appIcon, back, background, signIn, title.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.signIn;
      LinearLayout signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // The title id is read from a library's R class rather than the app's; lookup matches the
      // integer alone, so the layout's title view must carry this exact value.
      id = com.appsflyer.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySignInBinding((ConstraintLayout) rootView, appIcon, back, background,
          signIn, title);
    }
    // Example: if back is absent, id is R.id.back and the message ends with its full name of the
    // form package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it build layout params from the root's layout_ attributes
    // without adding it; the add happens next, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
