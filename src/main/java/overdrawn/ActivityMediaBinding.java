/*
 * Holds typed references to the views of the activity_media layout. inflate builds the view tree
 * from that resource and hands its root to bind. bind looks up five child views by id and then
 * either wraps them with the root in a new instance or throws. The root stays private and is
 * returned by eltaza, while the children are public final fields fixed at construction.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualeren.art.ai.R;

public final class ActivityMediaBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final LinearLayout rootView;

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

  private ActivityMediaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull LinearLayout mediaContainer, @NonNull RecyclerView modelPictureRecyclerView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.mediaContainer = mediaContainer;
    this.modelPictureRecyclerView = modelPictureRecyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters here and the view is added by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found is reported by its resource name.
    int id;
    // Each failed lookup records its id and breaks out of this block, and the lookups run in field
    // order, so with both tab_layout and view_pager missing the message names tab_layout.
    missingId: {
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      LinearLayout mediaContainer = (LinearLayout) psyche.uprisen_2.benzoate(rootView, R.id.media_container);
      if (mediaContainer == null) {
        id = R.id.media_container;
        break missingId;
      }

      RecyclerView modelPictureRecyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView,
          R.id.modelPictureRecyclerView);
      if (modelPictureRecyclerView == null) {
        id = R.id.modelPictureRecyclerView;
        break missingId;
      }

      TabLayout tabLayout = (TabLayout) psyche.uprisen_2.benzoate(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      ViewPager2 viewPager = (ViewPager2) psyche.uprisen_2.benzoate(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found, so a root of
      // another type fails here with ClassCastException.
      return new ActivityMediaBinding((LinearLayout) rootView, back, mediaContainer,
          modelPictureRecyclerView, tabLayout, viewPager);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
