/*
 * Binds the mine-screen layout, whose root is a ConstraintLayout, to nine child views: a title, a
 * settings view, a tab layout, an unread-feedback marker, a view pager, and a button, text,
 * background and description for the VIP card. inflate creates the tree and passes its root to
 * bind. bind resolves each child in declaration order and either builds the instance or throws
 * with the first missing id. eltaza returns the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualeren.ai.base.widget.RippleImageFilterView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

public final class FragmentMineV2Binding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView proTitle;

  @NonNull
  public final RippleImageFilterView setting;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast, and any view class in
   * the layout is accepted for this id.
   */
  @NonNull
  public final View tvFeedbackUnread;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final VisualLinearLayout vipButton;

  @NonNull
  public final YoloTextView vipButtonText;

  @NonNull
  public final AppCompatImageView vipCardBackground;

  @NonNull
  public final YoloTextView vipDesc;

  /**
   * Reached only from bind, after all nine views were found non-null.
   */
  private FragmentMineV2Binding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView proTitle,
      @NonNull RippleImageFilterView setting, @NonNull TabLayout tabLayout,
      @NonNull View tvFeedbackUnread, @NonNull ViewPager2 viewPager,
      @NonNull VisualLinearLayout vipButton, @NonNull YoloTextView vipButtonText,
      @NonNull AppCompatImageView vipCardBackground, @NonNull YoloTextView vipDesc) {
    this.rootView = rootView;
    this.proTitle = proTitle;
    this.setting = setting;
    this.tabLayout = tabLayout;
    this.tvFeedbackUnread = tvFeedbackUnread;
    this.viewPager = viewPager;
    this.vipButton = vipButton;
    this.vipButtonText = vipButtonText;
    this.vipCardBackground = vipCardBackground;
    this.vipDesc = vipDesc;
  }

  /**
   * Returns the root ConstraintLayout held since construction.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A null from any lookup breaks to the throw after this block. For example, if tabLayout is
    // absent, proTitle and setting are found, id is R.id.tabLayout, and later ids are never looked
    // up.
    missingId: {
      id = R.id.proTitle;
      YoloTextView proTitle = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.setting;
      RippleImageFilterView setting = (RippleImageFilterView) psyche.uprisen_2.benzoate(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFeedbackUnread;
      // The only lookup without a cast, matching the plain View field.
      View tvFeedbackUnread = psyche.uprisen_2.benzoate(rootView, id);
      if (tvFeedbackUnread == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) psyche.uprisen_2.benzoate(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipButton;
      VisualLinearLayout vipButton = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vipButtonText;
      YoloTextView vipButtonText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (vipButtonText == null) {
        break missingId;
      }

      id = R.id.vipCardBackground;
      AppCompatImageView vipCardBackground = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (vipCardBackground == null) {
        break missingId;
      }

      id = R.id.vipDesc;
      YoloTextView vipDesc = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with a different root class fails
      // here.
      return new FragmentMineV2Binding((ConstraintLayout) rootView, proTitle, setting, tabLayout,
          tvFeedbackUnread, viewPager, vipButton, vipButtonText, vipCardBackground, vipDesc);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
