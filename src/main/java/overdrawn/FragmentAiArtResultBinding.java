/*
 * Binds the fragment_ai_art_result layout, whose ConstraintLayout root carries thirty-four
 * required children, to one object with a typed field per child. inflate always inflates detached,
 * optionally adds the root to a parent, then calls bind; bind walks the IDs in a fixed sequence,
 * keeping the current one in id, and constructs the object only after every lookup returns
 * non-null. One child, imageLoadFailed, is wrapped in its own ImgLoadFailedBinding during the
 * walk, and the three picture IDs are stored under tab field names. A failed lookup ends in a
 * NullPointerException naming the ID instead of a partly filled binding.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.RippleImageFilterView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualFrameLayout;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

public final class FragmentAiArtResultBinding implements psyche.contrapuntal_2 {

  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout;
   * it is the same view that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final View bgSaveCover;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView closeWatermark;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final VisualFrameLayout container;

  @NonNull
  public final LinearLayout copyPrompt;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final ImageFilterView coverPre;

  @NonNull
  public final AppCompatImageView faq;

  @NonNull
  public final AppCompatImageView hdLoading;

  @NonNull
  public final VisualImageView hdLoadingBackground;

  @NonNull
  public final ConstraintLayout hdLoadingContainer;

  @NonNull
  public final YoloTextView hdProcessingText;

  @NonNull
  public final VisualImageView hdSelector;

  @NonNull
  public final YoloTextView hdTitle;

  /**
   * This field is not a plain view. It holds the object built from the imageLoadFailed child by
   * ImgLoadFailedBinding.benzoate, and callers reach the child's own views through it.
   */
  @NonNull
  public final ImgLoadFailedBinding imageLoadFailed;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final RecyclerView moreInspirationRecyclerView;

  @NonNull
  public final YoloTextView moreStyle;

  /**
   * Holds the view with ID picture1X, not one with a tab ID; tabSecond and tabThird take picture2X
   * and picture3X in the same order, so code searching the layout for these fields must search by
   * the picture IDs.
   */
  @NonNull
  public final VisualTextView tabFirst;

  @NonNull
  public final VisualTextView tabSecond;

  @NonNull
  public final VisualTextView tabThird;

  @NonNull
  public final LinearLayout recreate;

  @NonNull
  public final RippleImageFilterView reedit;

  @NonNull
  public final LinearLayout reeditTips;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final YoloTextView size;

  @NonNull
  public final VisualImageView sizeBackground;

  @NonNull
  public final AppCompatImageView watermark;

  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references in the
   * layout XML, so the watermark views listed there are usually shown or hidden through this field
   * rather than one by one.
   */
  @NonNull
  public final Group watermarkGroup;

  /**
   * Private so that instances come only from bind, after every child was found; the parameters
   * keep the layout's ID names, and their positions decide which field each view lands in,
   * picture1X to picture3X going to tabFirst to tabThird.
   */
  private FragmentAiArtResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull View bgSaveCover, @NonNull View bottomBar,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView closeWatermark,
      @NonNull ConstraintLayout constraintLayout, @NonNull VisualFrameLayout container,
      @NonNull LinearLayout copyPrompt, @NonNull ImageFilterView cover,
      @NonNull ImageFilterView coverPre, @NonNull AppCompatImageView faq,
      @NonNull AppCompatImageView hdLoading, @NonNull VisualImageView hdLoadingBackground,
      @NonNull ConstraintLayout hdLoadingContainer, @NonNull YoloTextView hdProcessingText,
      @NonNull VisualImageView hdSelector, @NonNull YoloTextView hdTitle,
      @NonNull ImgLoadFailedBinding imageLoadFailed, @NonNull AppCompatImageView loading,
      @NonNull RecyclerView moreInspirationRecyclerView, @NonNull YoloTextView moreStyle,
      @NonNull VisualTextView picture1X, @NonNull VisualTextView picture2X,
      @NonNull VisualTextView picture3X, @NonNull LinearLayout recreate,
      @NonNull RippleImageFilterView reedit, @NonNull LinearLayout reeditTips,
      @NonNull RecyclerView resultRecyclerView, @NonNull LinearLayout save,
      @NonNull AppCompatImageView share, @NonNull YoloTextView size,
      @NonNull VisualImageView sizeBackground, @NonNull AppCompatImageView watermark,
      @NonNull Group watermarkGroup) {
    this.rootView = rootView;
    this.background = background;
    this.bgSaveCover = bgSaveCover;
    this.bottomBar = bottomBar;
    this.close = close;
    this.closeWatermark = closeWatermark;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.copyPrompt = copyPrompt;
    this.cover = cover;
    this.coverPre = coverPre;
    this.faq = faq;
    this.hdLoading = hdLoading;
    this.hdLoadingBackground = hdLoadingBackground;
    this.hdLoadingContainer = hdLoadingContainer;
    this.hdProcessingText = hdProcessingText;
    this.hdSelector = hdSelector;
    this.hdTitle = hdTitle;
    this.imageLoadFailed = imageLoadFailed;
    this.loading = loading;
    this.moreInspirationRecyclerView = moreInspirationRecyclerView;
    this.moreStyle = moreStyle;
    this.tabFirst = picture1X;
    this.tabSecond = picture2X;
    this.tabThird = picture3X;
    this.recreate = recreate;
    this.reedit = reedit;
    this.reeditTips = reeditTips;
    this.resultRecyclerView = resultRecyclerView;
    this.save = save;
    this.share = share;
    this.size = size;
    this.sizeBackground = sizeBackground;
    this.watermark = watermark;
    this.watermarkGroup = watermarkGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiArtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiArtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; the
    // parent, if any, only supplies layout params. Attaching is done afterwards with addView, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_art_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiArtResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Because the lookups run in this fixed order and the first null breaks out, only the earliest
    // missing child is reported. Example: if both cover and share are missing, the walk stops at
    // cover, id still equals R.id.cover, and the message names cover; share is never looked up.
    missingId: {
      id = R.id.background;
      ImageFilterView background = psyche.uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_save_cover;
      View bgSaveCover = psyche.uprisen_2.benzoate(rootView, id);
      if (bgSaveCover == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = psyche.uprisen_2.benzoate(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeWatermark;
      AppCompatImageView closeWatermark = psyche.uprisen_2.benzoate(rootView, id);
      if (closeWatermark == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = psyche.uprisen_2.benzoate(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      VisualFrameLayout container = psyche.uprisen_2.benzoate(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyPrompt;
      LinearLayout copyPrompt = psyche.uprisen_2.benzoate(rootView, id);
      if (copyPrompt == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_pre;
      ImageFilterView coverPre = psyche.uprisen_2.benzoate(rootView, id);
      if (coverPre == null) {
        break missingId;
      }

      id = R.id.faq;
      AppCompatImageView faq = psyche.uprisen_2.benzoate(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.hdLoading;
      AppCompatImageView hdLoading = psyche.uprisen_2.benzoate(rootView, id);
      if (hdLoading == null) {
        break missingId;
      }

      id = R.id.hdLoadingBackground;
      VisualImageView hdLoadingBackground = psyche.uprisen_2.benzoate(rootView, id);
      if (hdLoadingBackground == null) {
        break missingId;
      }

      id = R.id.hdLoadingContainer;
      ConstraintLayout hdLoadingContainer = psyche.uprisen_2.benzoate(rootView, id);
      if (hdLoadingContainer == null) {
        break missingId;
      }

      id = R.id.hdProcessingText;
      YoloTextView hdProcessingText = psyche.uprisen_2.benzoate(rootView, id);
      if (hdProcessingText == null) {
        break missingId;
      }

      id = R.id.hdSelector;
      VisualImageView hdSelector = psyche.uprisen_2.benzoate(rootView, id);
      if (hdSelector == null) {
        break missingId;
      }

      id = R.id.hdTitle;
      YoloTextView hdTitle = psyche.uprisen_2.benzoate(rootView, id);
      if (hdTitle == null) {
        break missingId;
      }

      id = R.id.imageLoadFailed;
      // This child is first found as a plain View and must be non-null like the others before it
      // is wrapped.
      View imageLoadFailed = psyche.uprisen_2.benzoate(rootView, id);
      if (imageLoadFailed == null) {
        break missingId;
      }
      // The wrapper is built with ImgLoadFailedBinding.bind, so the field stores that binding
      // rather than the raw View; an exception thrown inside that call escapes this method
      // directly, skipping this method's own missing-ID message and every lookup after it.
      ImgLoadFailedBinding binding_imageLoadFailed = ImgLoadFailedBinding.bind(imageLoadFailed);

      id = R.id.loading;
      AppCompatImageView loading = psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreInspirationRecyclerView;
      RecyclerView moreInspirationRecyclerView = psyche.uprisen_2.benzoate(rootView, id);
      if (moreInspirationRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreStyle;
      YoloTextView moreStyle = psyche.uprisen_2.benzoate(rootView, id);
      if (moreStyle == null) {
        break missingId;
      }

      // The three picture IDs are looked up in 1X, 2X, 3X order and later passed by position to
      // the tab fields, so reordering these locals without the constructor call would swap the
      // tabs.
      id = R.id.picture1X;
      VisualTextView picture1X = psyche.uprisen_2.benzoate(rootView, id);
      if (picture1X == null) {
        break missingId;
      }

      id = R.id.picture2X;
      VisualTextView picture2X = psyche.uprisen_2.benzoate(rootView, id);
      if (picture2X == null) {
        break missingId;
      }

      id = R.id.picture3X;
      VisualTextView picture3X = psyche.uprisen_2.benzoate(rootView, id);
      if (picture3X == null) {
        break missingId;
      }

      id = R.id.recreate;
      LinearLayout recreate = psyche.uprisen_2.benzoate(rootView, id);
      if (recreate == null) {
        break missingId;
      }

      id = R.id.reedit;
      RippleImageFilterView reedit = psyche.uprisen_2.benzoate(rootView, id);
      if (reedit == null) {
        break missingId;
      }

      id = R.id.reeditTips;
      LinearLayout reeditTips = psyche.uprisen_2.benzoate(rootView, id);
      if (reeditTips == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = psyche.uprisen_2.benzoate(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = psyche.uprisen_2.benzoate(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = psyche.uprisen_2.benzoate(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.size;
      YoloTextView size = psyche.uprisen_2.benzoate(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeBackground;
      VisualImageView sizeBackground = psyche.uprisen_2.benzoate(rootView, id);
      if (sizeBackground == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = psyche.uprisen_2.benzoate(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Last lookup in the walk; a missing watermarkGroup is reported only when every earlier
      // child resolved.
      id = R.id.watermarkGroup;
      Group watermarkGroup = psyche.uprisen_2.benzoate(rootView, id);
      if (watermarkGroup == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The root is cast without a check, so
      // a root that is not a ConstraintLayout throws ClassCastException here; arguments must
      // follow the constructor's parameter order, since many share a type and a swap would not
      // fail to compile.
      return new FragmentAiArtResultBinding((ConstraintLayout) rootView, background, bgSaveCover,
          bottomBar, close, closeWatermark, constraintLayout, container, copyPrompt, cover,
          coverPre, faq, hdLoading, hdLoadingBackground, hdLoadingContainer, hdProcessingText,
          hdSelector, hdTitle, binding_imageLoadFailed, loading, moreInspirationRecyclerView,
          moreStyle, picture1X, picture2X, picture3X, recreate, reedit, reeditTips,
          resultRecyclerView, save, share, size, sizeBackground, watermark, watermarkGroup);
    }
    // id holds the failed lookup's ID; getResourceName turns it into its package:type/name string,
    // and throws Resources.NotFoundException instead if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
