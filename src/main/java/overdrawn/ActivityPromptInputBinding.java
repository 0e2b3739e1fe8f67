/*
 * Wraps the prompt-input activity layout. inflate reads the layout into a view tree and hands it
 * to bind, which looks up twenty-two child views by id and stores them in final public fields, so
 * callers reach each view without another lookup. bind stops at the first id it cannot find and
 * throws a NullPointerException naming it, so a binding that is returned always holds every view.
 * eltaza returns the root ConstraintLayout the tree was bound from. Several fields have names that
 * differ from their layout ids, and the constructor pairs each id with its field.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActivityPromptInputBinding implements psyche.contrapuntal_2 {
  /**
   * Root of the bound tree, kept private and exposed only through eltaza with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatImageView container;

  /**
   * Holds the view found under layout id done, so searching the layout for generateButton finds
   * nothing.
   */
  @NonNull
  public final LinearLayout generateButton;

  @NonNull
  public final AppCompatEditText etPrompt;

  /**
   * Holds the view found under layout id flexBox.
   */
  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final YoloTextView getSomeTagsText;

  @NonNull
  public final VisualLinearLayout inspiration;

  /**
   * Holds the view found under layout id keyboard.
   */
  @NonNull
  public final VisualImageView keyboardToggle;

  @NonNull
  public final YoloTextView limitCount;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Holds the view found under layout id prompt.
   */
  @NonNull
  public final VisualLinearLayout promptToggle;

  @NonNull
  public final FrameLayout promptContainer;

  @NonNull
  public final YoloTextView promptCount;

  /**
   * Holds the view found under layout id promptHistory.
   */
  @NonNull
  public final AppCompatImageView historyIcon;

  @NonNull
  public final LinearLayout promptTagsTitle;

  /**
   * Holds the view found under layout id redo.
   */
  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the view found under layout id textCount.
   */
  @NonNull
  public final YoloTextView charCount;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Holds the view found under layout id undo.
   */
  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are named after layout ids and follow bind's lookup order. Many of them share a
   * type, such as the AppCompatImageView ones, so swapping two arguments still compiles but wires
   * the wrong view to a field.
   */
  private ActivityPromptInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatImageView clear,
      @NonNull AppCompatImageView container, @NonNull LinearLayout done,
      @NonNull AppCompatEditText etPrompt, @NonNull FlexboxLayout flexBox,
      @NonNull YoloTextView getSomeTagsText, @NonNull VisualLinearLayout inspiration,
      @NonNull VisualImageView keyboard, @NonNull YoloTextView limitCount,
      @NonNull AppCompatImageView loading, @NonNull VisualLinearLayout prompt,
      @NonNull FrameLayout promptContainer, @NonNull YoloTextView promptCount,
      @NonNull AppCompatImageView promptHistory, @NonNull LinearLayout promptTagsTitle,
      @NonNull AppCompatImageView redo, @NonNull TabLayout tabLayout,
      @NonNull YoloTextView textCount, @NonNull AppCompatImageView title,
      @NonNull AppCompatImageView undo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clear = clear;
    this.container = container;
    this.generateButton = done;
    this.etPrompt = etPrompt;
    this.tagsContainer = flexBox;
    this.getSomeTagsText = getSomeTagsText;
    this.inspiration = inspiration;
    this.keyboardToggle = keyboard;
    this.limitCount = limitCount;
    this.loading = loading;
    this.promptToggle = prompt;
    this.promptContainer = promptContainer;
    this.promptCount = promptCount;
    this.historyIcon = promptHistory;
    this.promptTagsTitle = promptTagsTitle;
    this.nextButton = redo;
    this.tabLayout = tabLayout;
    this.charCount = textCount;
    this.title = title;
    this.previousButton = undo;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must attach it.
   */
  @NonNull
  public static ActivityPromptInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityPromptInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without attaching. Because of this, inflate returns the layout's own root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.activity_prompt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every id resolves. rootView must be the layout's ConstraintLayout
   * root, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPromptInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it still knows which id
    // was tried last.
    int id;
    // A null lookup breaks out of this block, which skips the return and falls through to the
    // throw. The first absent id in this order is the one reported: if both redo and undo are
    // absent, only redo is named.
    missingId: {
      // bottom and title use ids from com.appsflyer.R while the other views use
      // com.qualeren.art.ai.R; the class each id is taken from must match the id the layout defines.
      id = R.id.bottom;
      // Each cast assumes the view under that id has the listed type; a view of another type
      // throws ClassCastException instead of reaching the missing-id path.
      LinearLayout bottom = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.clear;
      AppCompatImageView clear = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.container;
      AppCompatImageView container = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.done;
      LinearLayout done = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.etPrompt;
      AppCompatEditText etPrompt = (AppCompatEditText) psyche.uprisen_2.benzoate(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.flexBox;
      FlexboxLayout flexBox = (FlexboxLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.getSomeTagsText;
      YoloTextView getSomeTagsText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (getSomeTagsText == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.inspiration;
      VisualLinearLayout inspiration = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (inspiration == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.keyboard;
      VisualImageView keyboard = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.limitCount;
      YoloTextView limitCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (limitCount == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.loading;
      AppCompatImageView loading = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.prompt;
      VisualLinearLayout prompt = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptContainer;
      FrameLayout promptContainer = (FrameLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptCount;
      YoloTextView promptCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (promptCount == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptHistory;
      AppCompatImageView promptHistory = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (promptHistory == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptTagsTitle;
      LinearLayout promptTagsTitle = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (promptTagsTitle == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.redo;
      AppCompatImageView redo = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.textCount;
      YoloTextView textCount = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.undo;
      AppCompatImageView undo = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) psyche.uprisen_2.benzoate(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; arguments go in the constructor's
      // parameter order.
      return new ActivityPromptInputBinding((ConstraintLayout) rootView, bottom, clear, container,
          done, etPrompt, flexBox, getSomeTagsText, inspiration, keyboard, limitCount, loading,
          prompt, promptContainer, promptCount, promptHistory, promptTagsTitle, redo, tabLayout,
          textCount, title, undo, viewPager);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of this @NonNull method never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
