/*
 * Gives typed access to the fragment_video_media_selector layout. Under a ConstraintLayout root it
 * holds a back image, a LinearLayout media container, a RecyclerView, a TabLayout and a
 * ViewPager2. inflate creates the tree and forwards its root to bind. bind looks each view up in
 * field order and builds the holder only when all five are present. A missing id stops the search
 * at once and surfaces as a NullPointerException naming that id, so callers never receive a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualeren.art.ai.R;

public final class FragmentVideoMediaSelectorBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final RecyclerView modelPictureRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout mediaContainer,
      @NonNull RecyclerView modelPictureRecyclerView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.mediaContainer = mediaContainer;
    this.modelPictureRecyclerView = modelPictureRecyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_media_selector, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMediaSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Some ids keep underscores (media_container, view_pager) while the fields use camelCase.
      // The pairing of each field with its id is fixed here, so renaming an id in the layout means
      // changing the matching constant too.
      id = R.id.media_container;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.modelPictureRecyclerView;
      RecyclerView modelPictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelPictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded. With only tabLayout absent, the first three would be found and
      // control would break out at the fourth check instead of arriving here.
      return new FragmentVideoMediaSelectorBinding((ConstraintLayout) rootView, back, mediaContainer,
          modelPictureRecyclerView, tabLayout, viewPager);
    }
    // id still holds the constant from the failing step, so getResourceName yields that view's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
