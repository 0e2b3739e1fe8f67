/*
 * Binds the activity_home layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up four LinearLayout children and a ViewPager2 by id, in field order. Only
 * when every lookup succeeds does bind construct the holder, whose fields are all final. A tree
 * inflated elsewhere can be passed straight to bind. Any absent id ends in a NullPointerException
 * naming it, so a returned binding never has an unset field.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeren.art.ai.R;

public final class ActivityHomeBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabAiArt;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final LinearLayout tabTemplates;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabAiArt,
      @NonNull LinearLayout tabBar, @NonNull LinearLayout tabMine,
      @NonNull LinearLayout tabTemplates, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabAiArt = tabAiArt;
    this.tabBar = tabBar;
    this.tabMine = tabMine;
    this.tabTemplates = tabTemplates;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which is the view bind must search; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.tabAiArt;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // its generic result is cast to the declared type.
      LinearLayout tabAiArt = ViewBindings.findChildViewById(rootView, id);
      if (tabAiArt == null) {
        break missingId;
      }

      id = R.id.tabBar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabMine;
      LinearLayout tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tabTemplates;
      LinearLayout tabTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tabTemplates == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; with tabBar absent, for example, control
      // leaves at the second break with id still equal to R.id.tabBar.
      return new ActivityHomeBinding((LinearLayout) rootView, tabAiArt, tabBar, tabMine,
          tabTemplates, viewPager);
    }
    // Turns the last attempted id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
