/*
 * Binds the media selector layout, rooted in a MotionLayout, to a holder that exposes eleven
 * required children as final fields, among them image views, a cover frame, a media container, a
 * RecyclerView, a TabLayout and a ViewPager2. The inflate overloads inflate the layout without
 * attaching it, add it to a parent on request, and pass the root to bind. bind resolves each child
 * in a fixed order and builds the holder only when all of them resolve. The first missing child
 * stops the lookup, and its resource name is reported in a NullPointerException.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

public final class FragmentMediaSelectorBinding implements psyche.contrapuntal_2 {
  /**
   * Kept private; callers reach the root through eltaza, which returns it typed as MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final RecyclerView modelPictureRecyclerView;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final VisualImageView singleImage;

  @NonNull
  public final VisualLinearLayout splitImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMediaSelectorBinding(@NonNull MotionLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView background, @NonNull FrameLayout cover,
      @NonNull AppCompatImageView leftImage, @NonNull LinearLayout mediaContainer,
      @NonNull RecyclerView modelPictureRecyclerView, @NonNull AppCompatImageView rightImage,
      @NonNull VisualImageView singleImage, @NonNull VisualLinearLayout splitImage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.cover = cover;
    this.leftImage = leftImage;
    this.mediaContainer = mediaContainer;
    this.modelPictureRecyclerView = modelPictureRecyclerView;
    this.rightImage = rightImage;
    this.singleImage = singleImage;
    this.splitImage = splitImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent supplies layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the inflater's caller here, so the view is added at most once, by the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_media_selector, parent, false);
    // Only this branch uses parent, so attachToParent true with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the child that failed.
    // The order of the steps decides which id is reported: if both back and cover are absent, the
    // message names back because its check runs first.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = psyche.uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.left_image;
      AppCompatImageView leftImage = psyche.uprisen_2.benzoate(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.media_container;
      LinearLayout mediaContainer = psyche.uprisen_2.benzoate(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.modelPictureRecyclerView;
      RecyclerView modelPictureRecyclerView = psyche.uprisen_2.benzoate(rootView, id);
      if (modelPictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = psyche.uprisen_2.benzoate(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.single_image;
      VisualImageView singleImage = psyche.uprisen_2.benzoate(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.split_image;
      VisualLinearLayout splitImage = psyche.uprisen_2.benzoate(rootView, id);
      if (splitImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = psyche.uprisen_2.benzoate(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = psyche.uprisen_2.benzoate(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. A root that is not a MotionLayout
      // throws ClassCastException here.
      return new FragmentMediaSelectorBinding((MotionLayout) rootView, back, background, cover,
          leftImage, mediaContainer, modelPictureRecyclerView, rightImage, singleImage,
          splitImage, tabLayout, viewPager);
    }
    // Turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
