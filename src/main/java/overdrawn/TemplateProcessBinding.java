/*
 * Binds the fragment_template_process layout to typed view references. inflate builds the tree and
 * passes its root to bind. bind resolves twenty-two required views in a fixed order; at the first
 * null it throws, naming that view's resource id. Most public fields carry names unrelated to
 * their ids, so the constructor assignments are the only record of which view each field holds.
 * The result stores only the root and these references.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

/**
 * ViewBinding for {@code fragment_template_process.xml}.
 */
public final class TemplateProcessBinding implements psyche.contrapuntal_2 {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds the view found under id becomePro.
   */
  @NonNull
  public final YoloTextView contrapuntal;

  /**
   * Holds the view found under id cover.
   */
  @NonNull
  public final VisualImageView preview;

  /**
   * Holds the view found under id freeTry.
   */
  @NonNull
  public final VisualLinearLayout edinburghshire;

  @NonNull
  public final AppCompatImageView lightingAnim;

  /**
   * Holds the ConstraintLayout found under id nestedLayout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout whiteboy;

  /**
   * Holds the view found under id proDesc1.
   */
  @NonNull
  public final YoloTextView oily;

  /**
   * Holds the view found under id proDesc2.
   */
  @NonNull
  public final YoloTextView tepee;

  /**
   * Holds the view found under id proDesc3.
   */
  @NonNull
  public final YoloTextView opportunist;

  /**
   * Holds the view found under id proDesc4.
   */
  @NonNull
  public final YoloTextView railing;

  /**
   * Holds the view found under id proDescIcon1.
   */
  @NonNull
  public final AppCompatImageView microsecond;

  /**
   * Holds the view found under id proDescIcon2.
   */
  @NonNull
  public final AppCompatImageView wps;

  /**
   * Holds the view found under id proDescIcon3.
   */
  @NonNull
  public final AppCompatImageView clutch;

  /**
   * Holds the view found under id proDescIcon4.
   */
  @NonNull
  public final AppCompatImageView measurement;

  /**
   * Holds the LottieAnimationView found under id progress.
   */
  @NonNull
  public final LottieAnimationView maelstrom;

  @NonNull
  public final YoloTextView progressText;

  /**
   * Holds the view found under id tips.
   */
  @NonNull
  public final YoloTextView tipsText;

  /**
   * Holds the view found under id vipButtonText.
   */
  @NonNull
  public final YoloTextView peroxidate;

  @NonNull
  public final AppCompatImageView vipCardBackground;

  /**
   * A ConstraintLayout Group, so changing its visibility affects the views it references; it does
   * not hold children of its own.
   */
  @NonNull
  public final Group vipContainer;

  /**
   * Holds the view found under id vipIcon.
   */
  @NonNull
  public final AppCompatImageView backwoodsman;

  @NonNull
  public final VisualTextView waitTips;

  /**
   * Many parameters share a type: eight are AppCompatImageView-typed or YoloTextView-typed in
   * runs. The argument order in bind must match this list exactly, or views land in the wrong
   * fields without a compile error.
   */
  private TemplateProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull YoloTextView becomePro,
      @NonNull VisualImageView cover, @NonNull VisualLinearLayout freeTry,
      @NonNull AppCompatImageView lightingAnim, @NonNull ConstraintLayout nestedLayout,
      @NonNull YoloTextView proDesc1, @NonNull YoloTextView proDesc2,
      @NonNull YoloTextView proDesc3, @NonNull YoloTextView proDesc4,
      @NonNull AppCompatImageView proDescIcon1, @NonNull AppCompatImageView proDescIcon2,
      @NonNull AppCompatImageView proDescIcon3, @NonNull AppCompatImageView proDescIcon4,
      @NonNull LottieAnimationView progress, @NonNull YoloTextView progressText,
      @NonNull YoloTextView tips, @NonNull YoloTextView vipButtonText,
      @NonNull AppCompatImageView vipCardBackground, @NonNull Group vipContainer,
      @NonNull AppCompatImageView vipIcon, @NonNull VisualTextView waitTips) {
    this.rootView = rootView;
    this.back = back;
    this.contrapuntal = becomePro;
    this.preview = cover;
    this.edinburghshire = freeTry;
    this.lightingAnim = lightingAnim;
    this.whiteboy = nestedLayout;
    this.oily = proDesc1;
    this.tepee = proDesc2;
    this.opportunist = proDesc3;
    this.railing = proDesc4;
    this.microsecond = proDescIcon1;
    this.wps = proDescIcon2;
    this.clutch = proDescIcon3;
    this.measurement = proDescIcon4;
    this.maelstrom = progress;
    this.progressText = progressText;
    this.tipsText = tips;
    this.peroxidate = vipButtonText;
    this.vipCardBackground = vipCardBackground;
    this.vipContainer = vipContainer;
    this.backwoodsman = vipIcon;
    this.waitTips = waitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; attaching is done below, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_template_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProcessBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the last id tried. For example, if every lookup up to proDesc2
    // succeeds and proDesc3 returns null, the exception names proDesc3 and no later id is tried.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.becomePro;
      YoloTextView becomePro = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (becomePro == null) {
        break missingId;
      }

      id = R.id.cover;
      VisualImageView cover = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.freeTry;
      VisualLinearLayout freeTry = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (freeTry == null) {
        break missingId;
      }

      id = R.id.lightingAnim;
      AppCompatImageView lightingAnim = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (lightingAnim == null) {
        break missingId;
      }

      id = R.id.nestedLayout;
      ConstraintLayout nestedLayout = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.proDesc1;
      YoloTextView proDesc1 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDesc1 == null) {
        break missingId;
      }

      id = R.id.proDesc2;
      YoloTextView proDesc2 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDesc2 == null) {
        break missingId;
      }

      id = R.id.proDesc3;
      YoloTextView proDesc3 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDesc3 == null) {
        break missingId;
      }

      id = R.id.proDesc4;
      YoloTextView proDesc4 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDesc4 == null) {
        break missingId;
      }

      id = R.id.proDescIcon1;
      AppCompatImageView proDescIcon1 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDescIcon1 == null) {
        break missingId;
      }

      id = R.id.proDescIcon2;
      AppCompatImageView proDescIcon2 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDescIcon2 == null) {
        break missingId;
      }

      id = R.id.proDescIcon3;
      AppCompatImageView proDescIcon3 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDescIcon3 == null) {
        break missingId;
      }

      id = R.id.proDescIcon4;
      AppCompatImageView proDescIcon4 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proDescIcon4 == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) psyche.uprisen_2.benzoate(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      YoloTextView progressText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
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

      id = R.id.vipContainer;
      // The Group is looked up like any other view, so a Group missing from the layout stops
      // binding just as a missing widget would.
      Group vipContainer = (Group) psyche.uprisen_2.benzoate(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      AppCompatImageView vipIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.waitTips;
      VisualTextView waitTips = (VisualTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (waitTips == null) {
        break missingId;
      }

      return new TemplateProcessBinding((ConstraintLayout) rootView, back, becomePro, cover,
          freeTry, lightingAnim, nestedLayout, proDesc1, proDesc2, proDesc3, proDesc4, proDescIcon1,
          proDescIcon2, proDescIcon3, proDescIcon4, progress, progressText, tips, vipButtonText,
          vipCardBackground, vipContainer, vipIcon, waitTips);
    }
    // getResourceName gives the failing id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
