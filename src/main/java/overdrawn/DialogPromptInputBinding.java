/*
 * Binds the dialog_prompt_input layout to typed fields. inflate creates the tree, leaving the root
 * detached from any parent unless asked to attach it. bind resolves twenty-two required child
 * views in a fixed order and aborts on the first missing one. The private constructor stores those
 * views and looks up two more itself. The ConstraintLayout root is kept private and returned by
 * eltaza; every other view is a public final field that never changes after construction, so a new
 * view tree needs a new binding.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.appsflyer.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualLinearLayout;

/**
 * Instances come only from bind, since the constructor is private; every path to one, including
 * both inflate overloads, ends in bind's checks.
 */
public final class DialogPromptInputBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView container;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final AppCompatEditText etPrompt;

  @NonNull
  public final FlexboxLayout flexBox;

  /** The button that enhances the chosen words, or adds some when there are none, and its label. */
  @NonNull
  public final LinearLayout enhanceButton;

  @NonNull
  public final YoloTextView enhanceLabel;

  @NonNull
  public final YoloTextView getSomeTagsText;

  @NonNull
  public final VisualImageView keyboard;

  @NonNull
  public final YoloTextView limitCount;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final VisualImageView menuBackground;

  @NonNull
  public final VisualLinearLayout prompt;

  @NonNull
  public final FrameLayout promptContainer;

  @NonNull
  public final YoloTextView promptCount;

  @NonNull
  public final LinearLayout promptTagsTitle;

  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final YoloTextView textCount;

  @NonNull
  public final AppCompatImageView title;

  @NonNull
  public final AppCompatImageView undo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root and the twenty-two views bind has already checked, in the same order as the
   * fields; there is no parameter for enhanceButton or enhanceLabel, which are resolved inside the
   * body instead.
   */
  private DialogPromptInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatImageView clear,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView container,
      @NonNull LinearLayout done, @NonNull AppCompatEditText etPrompt,
      @NonNull FlexboxLayout flexBox, @NonNull YoloTextView getSomeTagsText,
      @NonNull VisualImageView keyboard, @NonNull YoloTextView limitCount,
      @NonNull AppCompatImageView loading, @NonNull VisualImageView menuBackground,
      @NonNull VisualLinearLayout prompt, @NonNull FrameLayout promptContainer,
      @NonNull YoloTextView promptCount, @NonNull LinearLayout promptTagsTitle,
      @NonNull AppCompatImageView redo, @NonNull TabLayout tabLayout,
      @NonNull YoloTextView textCount, @NonNull AppCompatImageView title,
      @NonNull AppCompatImageView undo, @NonNull ViewPager2 viewPager) {
    // Each assignment stores a reference, so the fields point at the very views that make up the
    // inflated tree rather than at copies.
    this.rootView = rootView;
    this.bottom = bottom;
    this.clear = clear;
    this.close = close;
    this.container = container;
    this.done = done;
    this.etPrompt = etPrompt;
    this.flexBox = flexBox;
    // These two are found with findViewById on the root at construction time rather than in bind,
    // so their absence never makes bind throw and never appears in its missing-view message.
    this.enhanceButton = rootView.findViewById(com.qualeren.art.ai.R.id.enhanceButton);
    this.enhanceLabel = rootView.findViewById(com.qualeren.art.ai.R.id.enhanceLabel);
    this.getSomeTagsText = getSomeTagsText;
    this.keyboard = keyboard;
    this.limitCount = limitCount;
    this.loading = loading;
    this.menuBackground = menuBackground;
    this.prompt = prompt;
    this.promptContainer = promptContainer;
    this.promptCount = promptCount;
    this.promptTagsTitle = promptTagsTitle;
    this.redo = redo;
    this.tabLayout = tabLayout;
    this.textCount = textCount;
    this.title = title;
    this.undo = undo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogPromptInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptInputBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout
    // parameters for the root from it; attaching, when requested, happens next by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.dialog_prompt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every required child; each lookup goes
   * through psyche.uprisen_2.benzoate, and a null result from it is what counts as missing.
   */
  @NonNull
  public static DialogPromptInputBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found is reported by its resource name.
    int id;
    // The labeled block lets every failed check jump to the single error path after it, while the
    // success path returns from inside and never reaches that path.
    missingId: {
      // Here id is set before each lookup rather than after a failure, so when a check breaks out,
      // id still holds the id of the view just looked up; the next assignment replaces it only
      // once that view was found.
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) psyche.uprisen_2.benzoate(rootView, R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.clear;
      AppCompatImageView clear = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.clear);
      if (clear == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.close);
      if (close == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.container;
      AppCompatImageView container = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.done;
      LinearLayout done = (LinearLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.done);
      if (done == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.etPrompt;
      AppCompatEditText etPrompt = (AppCompatEditText) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.etPrompt);
      if (etPrompt == null) {
        break missingId;
      }

      // The order of these checks decides which id the message reports: with both flexBox and
      // keyboard absent, flexBox fails first and keyboard is never looked up.
      id = com.qualeren.art.ai.R.id.flexBox;
      FlexboxLayout flexBox = (FlexboxLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.flexBox);
      if (flexBox == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.getSomeTagsText;
      YoloTextView getSomeTagsText = (YoloTextView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.getSomeTagsText);
      if (getSomeTagsText == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.keyboard;
      VisualImageView keyboard = (VisualImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.keyboard);
      if (keyboard == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.limitCount;
      YoloTextView limitCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.limitCount);
      if (limitCount == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.loading;
      AppCompatImageView loading = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.menuBackground;
      VisualImageView menuBackground = (VisualImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.menuBackground);
      if (menuBackground == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.prompt;
      VisualLinearLayout prompt = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.prompt);
      if (prompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptContainer;
      FrameLayout promptContainer = (FrameLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.promptContainer);
      if (promptContainer == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptCount;
      YoloTextView promptCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.promptCount);
      if (promptCount == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptTagsTitle;
      LinearLayout promptTagsTitle = (LinearLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.promptTagsTitle);
      if (promptTagsTitle == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.redo;
      AppCompatImageView redo = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.redo);
      if (redo == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.textCount;
      YoloTextView textCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.textCount);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.undo;
      AppCompatImageView undo = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.undo);
      if (undo == null) {
        break missingId;
      }

      // viewPager is the last check, so getting past it means every view the constructor takes is
      // non-null.
      id = com.qualeren.art.ai.R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) psyche.uprisen_2.benzoate(rootView,
          com.qualeren.art.ai.R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-two lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogPromptInputBinding((ConstraintLayout) rootView, bottom, clear, close,
          container, done, etPrompt, flexBox, getSomeTagsText, keyboard, limitCount, loading,
          menuBackground, prompt, promptContainer, promptCount, promptTagsTitle, redo, tabLayout,
          textCount, title, undo, viewPager);
    }
    // Only a break reaches here, and each break follows an assignment to id, so the reported name
    // is always that of the first missing view, in package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
