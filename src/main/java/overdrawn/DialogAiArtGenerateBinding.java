/*
 * Gives typed, final references to the views of the dialog_ai_art_generate layout, covering the
 * prompt, style, photo, count, batch and generate controls, so callers reach them without repeated
 * id lookups. inflate builds the view tree and passes its root to bind. bind is the only place
 * instances are created: it looks up every required child in a fixed order, then either returns a
 * fully populated binding or throws naming the first id it could not find. An instance only points
 * into one inflated tree and keeps no other state.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.LightingAnimationView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements psyche.contrapuntal_2, whose getRoot is overridden below; the private constructor
 * means callers obtain instances only through inflate or bind.
 */
public final class DialogAiArtGenerateBinding implements psyche.contrapuntal_2 {
  /**
   * Root of the bound tree, returned by getRoot; its type is fixed by the LinearLayout cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind reaches the
   * constructor only after each lookup has succeeded, and final, so it keeps the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final YoloTextView batchProduction;

  @NonNull
  public final AppCompatImageView batchProductionPro;

  @NonNull
  public final YoloTextView batchProductionTimes;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure;
   * the same holds for space.
   */
  @NonNull
  public final View bgGenerateCover;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView count;

  @NonNull
  public final VisualLinearLayout countContainer;

  @NonNull
  public final AppCompatTextView etPrompt;

  @NonNull
  public final ConstraintLayout generate;

  @NonNull
  public final YoloTextView generateText;

  @NonNull
  public final LightingAnimationView lightingAnim;

  @NonNull
  public final AppCompatImageView promptBackground;

  @NonNull
  public final VisualLinearLayout promptGenerator;

  @NonNull
  public final VisualImageView promptHistory;

  @NonNull
  public final AppCompatImageView reduce;

  @NonNull
  public final VisualLinearLayout selectPhoto;

  @NonNull
  public final View space;

  @NonNull
  public final VisualLinearLayout styleContainer;

  @NonNull
  public final ImageFilterView styleIcon;

  @NonNull
  public final YoloTextView styleName;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Parameter order must match the call at the end of bind. Six parameters are AppCompatImageView
   * and five are YoloTextView, so swapping two of the same type would still compile but wire the
   * wrong view to a field.
   */
  private DialogAiArtGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView add, @NonNull YoloTextView batchProduction,
      @NonNull AppCompatImageView batchProductionPro, @NonNull YoloTextView batchProductionTimes,
      @NonNull View bgGenerateCover, @NonNull AppCompatImageView close, @NonNull YoloTextView count,
      @NonNull VisualLinearLayout countContainer, @NonNull AppCompatTextView etPrompt,
      @NonNull ConstraintLayout generate, @NonNull YoloTextView generateText,
      @NonNull LightingAnimationView lightingAnim, @NonNull AppCompatImageView promptBackground,
      @NonNull VisualLinearLayout promptGenerator, @NonNull VisualImageView promptHistory,
      @NonNull AppCompatImageView reduce, @NonNull VisualLinearLayout selectPhoto,
      @NonNull View space, @NonNull VisualLinearLayout styleContainer,
      @NonNull ImageFilterView styleIcon, @NonNull YoloTextView styleName,
      @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.add = add;
    this.batchProduction = batchProduction;
    this.batchProductionPro = batchProductionPro;
    this.batchProductionTimes = batchProductionTimes;
    this.bgGenerateCover = bgGenerateCover;
    this.close = close;
    this.count = count;
    this.countContainer = countContainer;
    this.etPrompt = etPrompt;
    this.generate = generate;
    this.generateText = generateText;
    this.lightingAnim = lightingAnim;
    this.promptBackground = promptBackground;
    this.promptGenerator = promptGenerator;
    this.promptHistory = promptHistory;
    this.reduce = reduce;
    this.selectPhoto = selectPhoto;
    this.space = space;
    this.styleContainer = styleContainer;
    this.styleIcon = styleIcon;
    this.styleName = styleName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiArtGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflater has no container to build the root's
    // layout params from and returns it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiArtGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build the root's layout params
    // from parent without adding it; with true, inflate would return parent instead of the new
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.dialog_ai_art_generate, parent, false);
    // Attaching is a separate step so bind always receives the inflated root; attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiArtGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so after any break id names the view that failed;
    // the return inside the block is its only normal exit, so the code after the block runs only
    // when a lookup came back null.
    missingId: {
      // This id and the title id come from another package's R class rather than the app's; the
      // lookup uses only the int value, so it matches whatever view carries that value in the
      // inflated layout.
      id = com.appsflyer.R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProduction;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared variable type, so a view of another class under this id throws
      // ClassCastException here instead of failing the null check.
      YoloTextView batchProduction = ViewBindings.findChildViewById(rootView, id);
      if (batchProduction == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProductionPro;
      AppCompatImageView batchProductionPro = ViewBindings.findChildViewById(rootView, id);
      if (batchProductionPro == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProductionTimes;
      YoloTextView batchProductionTimes = ViewBindings.findChildViewById(rootView, id);
      if (batchProductionTimes == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.bgGenerateCover;
      View bgGenerateCover = ViewBindings.findChildViewById(rootView, id);
      if (bgGenerateCover == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.count;
      YoloTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.countContainer;
      VisualLinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.etPrompt;
      AppCompatTextView etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.generate;
      ConstraintLayout generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.generateText;
      YoloTextView generateText = ViewBindings.findChildViewById(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.lightingAnim;
      LightingAnimationView lightingAnim = ViewBindings.findChildViewById(rootView, id);
      if (lightingAnim == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptBackground;
      AppCompatImageView promptBackground = ViewBindings.findChildViewById(rootView, id);
      if (promptBackground == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptGenerator;
      VisualLinearLayout promptGenerator = ViewBindings.findChildViewById(rootView, id);
      if (promptGenerator == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptHistory;
      VisualImageView promptHistory = ViewBindings.findChildViewById(rootView, id);
      if (promptHistory == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.reduce;
      AppCompatImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.selectPhoto;
      VisualLinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleContainer;
      VisualLinearLayout styleContainer = ViewBindings.findChildViewById(rootView, id);
      if (styleContainer == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleIcon;
      ImageFilterView styleIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleName;
      YoloTextView styleName = ViewBindings.findChildViewById(rootView, id);
      if (styleName == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException even though all 22 children were found.
      return new DialogAiArtGenerateBinding((LinearLayout) rootView, add, batchProduction,
          batchProductionPro, batchProductionTimes, bgGenerateCover, close, count, countContainer,
          etPrompt, generate, generateText, lightingAnim, promptBackground, promptGenerator,
          promptHistory, reduce, selectPhoto, space, styleContainer, styleIcon, styleName, title);
    }
    // getResourceName turns the int back into package:type/entry form, such as a name ending in
    // id/close. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if close and count are both absent, close is
    // checked first, so the message names close. Callers that handle a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
