/*
 * Holds typed references to the views of the dialog_advanced_settings layout, whose root is a
 * LinearLayout holding groups of views that share name prefixes such as cfgScale, imageSimilarity,
 * negativePrompt and samplingSteps. inflate builds the tree, optionally attaches it to a parent
 * and passes the root to bind. bind looks up all 41 child views by id in a fixed order. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id; otherwise the
 * private constructor stores every reference in a final field, so a binding never holds a null
 * view and never swaps its references after creation.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies
 * psyche.contrapuntal_2.
 */
public final class DialogAdvancedSettingsBinding implements psyche.contrapuntal_2 {
  /**
   * The root passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields, the constructor parameters, the assignments and the lookups in bind all follow the
   * same order; adding a view means adding an entry in each of these four places at matching
   * positions.
   */
  @NonNull
  public final AppCompatImageView aspectRatioTips;

  @NonNull
  public final YoloTextView aspectRatioTitle;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView cfgScalePro;

  @NonNull
  public final SeekBar cfgScaleSeekBar;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the other cover views, divisionLine, holder and negativePromptInputClickView.
   */
  @NonNull
  public final View cfgScaleSeekBarCover;

  @NonNull
  public final AppCompatImageView cfgScaleTips;

  @NonNull
  public final YoloTextView cfgScaleTitle;

  @NonNull
  public final YoloTextView cfgScaleValue;

  @NonNull
  public final AppCompatImageView cfgThumb;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView deletePhoto;

  /**
   * Filled from R.id.division_line: the layout id is snake_case while this field is camelCase, so
   * renaming the id in the layout means updating that lookup, not this field name.
   */
  @NonNull
  public final View divisionLine;

  @NonNull
  public final YoloTextView done;

  @NonNull
  public final View holder;

  /**
   * A ConstraintLayout inside the LinearLayout root; bind finds it and the views inside it by id
   * starting from the root, whatever their nesting depth.
   */
  @NonNull
  public final ConstraintLayout imageSimilarityContainer;

  @NonNull
  public final AppCompatImageView imageSimilarityPro;

  @NonNull
  public final SeekBar imageSimilaritySeekBar;

  @NonNull
  public final View imageSimilaritySeekBarCover;

  @NonNull
  public final AppCompatImageView imageSimilarityThumb;

  @NonNull
  public final AppCompatImageView imageSimilarityTips;

  /**
   * Unlike negativePromptInputClickView, which is typed View, this click view is typed
   * AppCompatImageView, so the layout must declare an AppCompatImageView or a subclass for this
   * id.
   */
  @NonNull
  public final AppCompatImageView imageSimilarityTipsClickView;

  @NonNull
  public final YoloTextView imageSimilarityTitle;

  @NonNull
  public final YoloTextView imageSimilarityValue;

  @NonNull
  public final YoloTextView imageTitle;

  /**
   * Typed AppCompatEditText, so callers can read and edit its text directly without a cast.
   */
  @NonNull
  public final AppCompatEditText negativePromptInput;

  @NonNull
  public final View negativePromptInputClickView;

  @NonNull
  public final AppCompatImageView negativePromptPro;

  @NonNull
  public final AppCompatImageView negativePromptTips;

  @NonNull
  public final YoloTextView negativePromptTitle;

  /**
   * Typed as the app's VisualImageView, not a platform ImageView, so any members it adds are
   * reachable without a cast.
   */
  @NonNull
  public final VisualImageView photo;

  /**
   * A RecyclerView; the binding only stores the reference, and setting an adapter and a layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final FrameLayout referenceImageContainer;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final AppCompatImageView samplingStepsPro;

  @NonNull
  public final SeekBar samplingStepsSeekBar;

  @NonNull
  public final View samplingStepsSeekBarCover;

  @NonNull
  public final AppCompatImageView samplingStepsThumb;

  @NonNull
  public final AppCompatImageView samplingStepsTips;

  @NonNull
  public final YoloTextView samplingStepsTitle;

  @NonNull
  public final YoloTextView samplingStepsValue;

  /**
   * Takes 42 arguments: the root and then the 41 child views in field order. Many share a type,
   * for example several AppCompatImageView and YoloTextView parameters, so a swapped pair still
   * compiles and silently binds the wrong view.
   */
  private DialogAdvancedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aspectRatioTips, @NonNull YoloTextView aspectRatioTitle,
      @NonNull YoloTextView cancel, @NonNull AppCompatImageView cfgScalePro,
      @NonNull SeekBar cfgScaleSeekBar, @NonNull View cfgScaleSeekBarCover,
      @NonNull AppCompatImageView cfgScaleTips, @NonNull YoloTextView cfgScaleTitle,
      @NonNull YoloTextView cfgScaleValue, @NonNull AppCompatImageView cfgThumb,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView deletePhoto,
      @NonNull View divisionLine, @NonNull YoloTextView done, @NonNull View holder,
      @NonNull ConstraintLayout imageSimilarityContainer,
      @NonNull AppCompatImageView imageSimilarityPro, @NonNull SeekBar imageSimilaritySeekBar,
      @NonNull View imageSimilaritySeekBarCover, @NonNull AppCompatImageView imageSimilarityThumb,
      @NonNull AppCompatImageView imageSimilarityTips,
      @NonNull AppCompatImageView imageSimilarityTipsClickView,
      @NonNull YoloTextView imageSimilarityTitle, @NonNull YoloTextView imageSimilarityValue,
      @NonNull YoloTextView imageTitle, @NonNull AppCompatEditText negativePromptInput,
      @NonNull View negativePromptInputClickView, @NonNull AppCompatImageView negativePromptPro,
      @NonNull AppCompatImageView negativePromptTips, @NonNull YoloTextView negativePromptTitle,
      @NonNull VisualImageView photo, @NonNull RecyclerView ratioRecyclerView,
      @NonNull FrameLayout referenceImageContainer, @NonNull AppCompatImageView reset,
      @NonNull AppCompatImageView samplingStepsPro, @NonNull SeekBar samplingStepsSeekBar,
      @NonNull View samplingStepsSeekBarCover, @NonNull AppCompatImageView samplingStepsThumb,
      @NonNull AppCompatImageView samplingStepsTips, @NonNull YoloTextView samplingStepsTitle,
      @NonNull YoloTextView samplingStepsValue) {
    // Plain assignments with no checks; non-null is guaranteed only because bind calls this after
    // every lookup succeeded.
    this.rootView = rootView;
    this.aspectRatioTips = aspectRatioTips;
    this.aspectRatioTitle = aspectRatioTitle;
    this.cancel = cancel;
    this.cfgScalePro = cfgScalePro;
    this.cfgScaleSeekBar = cfgScaleSeekBar;
    this.cfgScaleSeekBarCover = cfgScaleSeekBarCover;
    this.cfgScaleTips = cfgScaleTips;
    this.cfgScaleTitle = cfgScaleTitle;
    this.cfgScaleValue = cfgScaleValue;
    this.cfgThumb = cfgThumb;
    this.close = close;
    this.deletePhoto = deletePhoto;
    this.divisionLine = divisionLine;
    this.done = done;
    this.holder = holder;
    this.imageSimilarityContainer = imageSimilarityContainer;
    this.imageSimilarityPro = imageSimilarityPro;
    this.imageSimilaritySeekBar = imageSimilaritySeekBar;
    this.imageSimilaritySeekBarCover = imageSimilaritySeekBarCover;
    this.imageSimilarityThumb = imageSimilarityThumb;
    this.imageSimilarityTips = imageSimilarityTips;
    this.imageSimilarityTipsClickView = imageSimilarityTipsClickView;
    this.imageSimilarityTitle = imageSimilarityTitle;
    this.imageSimilarityValue = imageSimilarityValue;
    this.imageTitle = imageTitle;
    this.negativePromptInput = negativePromptInput;
    this.negativePromptInputClickView = negativePromptInputClickView;
    this.negativePromptPro = negativePromptPro;
    this.negativePromptTips = negativePromptTips;
    this.negativePromptTitle = negativePromptTitle;
    this.photo = photo;
    this.ratioRecyclerView = ratioRecyclerView;
    this.referenceImageContainer = referenceImageContainer;
    this.reset = reset;
    this.samplingStepsPro = samplingStepsPro;
    this.samplingStepsSeekBar = samplingStepsSeekBar;
    this.samplingStepsSeekBarCover = samplingStepsSeekBarCover;
    this.samplingStepsThumb = samplingStepsThumb;
    this.samplingStepsTips = samplingStepsTips;
    this.samplingStepsTitle = samplingStepsTitle;
    this.samplingStepsValue = samplingStepsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so it can shape the
    // root's layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_advanced_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks on null, so after a break id names the
    // first missing view in this order; later lookups are skipped, and only one missing id is ever
    // reported even if several are absent.
    missingId: {
      id = R.id.aspectRatioTips;
      // findChildViewById is generic, so the result is cast to the declared variable type; a view
      // of the wrong class under this id raises ClassCastException here rather than returning
      // null.
      AppCompatImageView aspectRatioTips = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioTips == null) {
        break missingId;
      }

      id = R.id.aspectRatioTitle;
      YoloTextView aspectRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      YoloTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cfgScalePro;
      AppCompatImageView cfgScalePro = ViewBindings.findChildViewById(rootView, id);
      if (cfgScalePro == null) {
        break missingId;
      }

      id = R.id.cfgScaleSeekBar;
      SeekBar cfgScaleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cfgScaleSeekBar == null) {
        break missingId;
      }

      id = R.id.cfgScaleSeekBarCover;
      View cfgScaleSeekBarCover = ViewBindings.findChildViewById(rootView, id);
      if (cfgScaleSeekBarCover == null) {
        break missingId;
      }

      id = R.id.cfgScaleTips;
      AppCompatImageView cfgScaleTips = ViewBindings.findChildViewById(rootView, id);
      if (cfgScaleTips == null) {
        break missingId;
      }

      id = R.id.cfgScaleTitle;
      YoloTextView cfgScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgScaleTitle == null) {
        break missingId;
      }

      id = R.id.cfgScaleValue;
      YoloTextView cfgScaleValue = ViewBindings.findChildViewById(rootView, id);
      if (cfgScaleValue == null) {
        break missingId;
      }

      id = R.id.cfgThumb;
      AppCompatImageView cfgThumb = ViewBindings.findChildViewById(rootView, id);
      if (cfgThumb == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deletePhoto;
      AppCompatImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      // The lookup uses the snake_case layout id while the local variable and field use camelCase;
      // both names refer to the same view.
      id = R.id.division_line;
      View divisionLine = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine == null) {
        break missingId;
      }

      id = R.id.done;
      YoloTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // If the layout lacks this id, id stays R.id.holder after the break and the exception
      // message ends with id/holder.
      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // Nested views such as the seek bar, thumb and value views that follow are found from
      // rootView as well, not from this container, so moving them in or out of it needs no change
      // here.
      id = R.id.imageSimilarityContainer;
      ConstraintLayout imageSimilarityContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityContainer == null) {
        break missingId;
      }

      id = R.id.imageSimilarityPro;
      AppCompatImageView imageSimilarityPro = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityPro == null) {
        break missingId;
      }

      id = R.id.imageSimilaritySeekBar;
      SeekBar imageSimilaritySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilaritySeekBar == null) {
        break missingId;
      }

      id = R.id.imageSimilaritySeekBarCover;
      View imageSimilaritySeekBarCover = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilaritySeekBarCover == null) {
        break missingId;
      }

      id = R.id.imageSimilarityThumb;
      AppCompatImageView imageSimilarityThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityThumb == null) {
        break missingId;
      }

      id = R.id.imageSimilarityTips;
      AppCompatImageView imageSimilarityTips = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityTips == null) {
        break missingId;
      }

      // Typed AppCompatImageView even though its name matches the View-typed
      // negativePromptInputClickView; changing the layout's class for this id needs a matching
      // change to this type, the field and the constructor parameter.
      id = R.id.imageSimilarityTipsClickView;
      AppCompatImageView imageSimilarityTipsClickView = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityTipsClickView == null) {
        break missingId;
      }

      id = R.id.imageSimilarityTitle;
      YoloTextView imageSimilarityTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityTitle == null) {
        break missingId;
      }

      id = R.id.imageSimilarityValue;
      YoloTextView imageSimilarityValue = ViewBindings.findChildViewById(rootView, id);
      if (imageSimilarityValue == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      YoloTextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.negativePromptInput;
      AppCompatEditText negativePromptInput = ViewBindings.findChildViewById(rootView, id);
      if (negativePromptInput == null) {
        break missingId;
      }

      // Typed plain View, so any view class in the layout passes the implicit cast here.
      id = R.id.negativePromptInputClickView;
      View negativePromptInputClickView = ViewBindings.findChildViewById(rootView, id);
      if (negativePromptInputClickView == null) {
        break missingId;
      }

      id = R.id.negativePromptPro;
      AppCompatImageView negativePromptPro = ViewBindings.findChildViewById(rootView, id);
      if (negativePromptPro == null) {
        break missingId;
      }

      id = R.id.negativePromptTips;
      AppCompatImageView negativePromptTips = ViewBindings.findChildViewById(rootView, id);
      if (negativePromptTips == null) {
        break missingId;
      }

      id = R.id.negativePromptTitle;
      YoloTextView negativePromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (negativePromptTitle == null) {
        break missingId;
      }

      // The cast to VisualImageView requires the layout to declare that class, or a subclass of
      // it, for this id.
      id = R.id.photo;
      VisualImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ratioRecyclerView;
      RecyclerView ratioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratioRecyclerView == null) {
        break missingId;
      }

      id = R.id.referenceImageContainer;
      FrameLayout referenceImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (referenceImageContainer == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.samplingStepsPro;
      AppCompatImageView samplingStepsPro = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsPro == null) {
        break missingId;
      }

      id = R.id.samplingStepsSeekBar;
      SeekBar samplingStepsSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsSeekBar == null) {
        break missingId;
      }

      id = R.id.samplingStepsSeekBarCover;
      View samplingStepsSeekBarCover = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsSeekBarCover == null) {
        break missingId;
      }

      id = R.id.samplingStepsThumb;
      AppCompatImageView samplingStepsThumb = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsThumb == null) {
        break missingId;
      }

      id = R.id.samplingStepsTips;
      AppCompatImageView samplingStepsTips = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsTips == null) {
        break missingId;
      }

      id = R.id.samplingStepsTitle;
      YoloTextView samplingStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsTitle == null) {
        break missingId;
      }

      // The last of the 41 checks; once it passes, every local is non-null and control reaches the
      // constructor call.
      id = R.id.samplingStepsValue;
      YoloTextView samplingStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (samplingStepsValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here. The argument order must match the constructor's parameter order
      // exactly.
      return new DialogAdvancedSettingsBinding((LinearLayout) rootView, aspectRatioTips,
          aspectRatioTitle, cancel, cfgScalePro, cfgScaleSeekBar, cfgScaleSeekBarCover, cfgScaleTips,
          cfgScaleTitle, cfgScaleValue, cfgThumb, close, deletePhoto, divisionLine, done, holder,
          imageSimilarityContainer, imageSimilarityPro, imageSimilaritySeekBar,
          imageSimilaritySeekBarCover, imageSimilarityThumb, imageSimilarityTips,
          imageSimilarityTipsClickView, imageSimilarityTitle, imageSimilarityValue, imageTitle,
          negativePromptInput, negativePromptInputClickView, negativePromptPro, negativePromptTips,
          negativePromptTitle, photo, ratioRecyclerView, referenceImageContainer, reset,
          samplingStepsPro, samplingStepsSeekBar, samplingStepsSeekBarCover, samplingStepsThumb,
          samplingStepsTips, samplingStepsTitle, samplingStepsValue);
    }
    // Reached only through a break; getResourceName expands the integer id into its
    // package:type/entry form, so a missing reset view yields a message ending in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
