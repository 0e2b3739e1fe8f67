/*
 * Binds the fragment_ai_art_generating layout to typed view fields: progress views, tips, a close
 * button, four description texts with matching icons, and several views with vip-prefixed ids
 * including a constraint Group. Both inflate methods finish in bind, which looks up twenty ids in
 * a fixed order and either builds the binding with every view or throws a NullPointerException
 * naming the first id it could not find. The private constructor only copies its arguments into
 * final fields, so an instance holds the views fetched during that one bind call.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

public final class AiArtGeneratingBinding implements psyche.contrapuntal_2 {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // R.id.becomePro
  @NonNull
  public final YoloTextView eltaza;

  // R.id.close
  @NonNull
  public final AppCompatImageView close;

  // R.id.freeTry
  @NonNull
  public final VisualLinearLayout uprisen;

  // R.id.loading
  @NonNull
  public final AppCompatImageView animView;

  // R.id.proDesc1
  @NonNull
  public final YoloTextView punningly;

  // R.id.proDesc2
  @NonNull
  public final YoloTextView whiteboy;

  // R.id.proDesc3
  @NonNull
  public final YoloTextView oily;

  // R.id.proDesc4
  @NonNull
  public final YoloTextView tepee;

  // R.id.proDescIcon1
  @NonNull
  public final AppCompatImageView opportunist;

  // R.id.proDescIcon2
  @NonNull
  public final AppCompatImageView railing;

  // R.id.proDescIcon3
  @NonNull
  public final AppCompatImageView microsecond;

  // R.id.proDescIcon4
  @NonNull
  public final AppCompatImageView wps;

  // R.id.progress
  @NonNull
  public final LottieAnimationView clutch;

  // R.id.progressText
  @NonNull
  public final YoloTextView progressText;

  // R.id.tips
  @NonNull
  public final YoloTextView tips;

  // R.id.vipButtonText
  @NonNull
  public final YoloTextView meathead;

  // R.id.vipCardBackground
  @NonNull
  public final AppCompatImageView vipCardBackground;

  // R.id.vipContainer
  @NonNull
  public final Group vipContainer;

  // R.id.vipIcon
  @NonNull
  public final AppCompatImageView hoofed;

  // R.id.waitTips
  @NonNull
  public final VisualTextView waitTipsButton;

  /**
   * Argument order must match the call at the end of bind; several neighbours share a type, such
   * as the four description texts and the four icons, so swapping two of them still compiles but
   * binds the wrong views.
   */
  private AiArtGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView becomePro, @NonNull AppCompatImageView close,
      @NonNull VisualLinearLayout freeTry, @NonNull AppCompatImageView loading,
      @NonNull YoloTextView proDesc1, @NonNull YoloTextView proDesc2,
      @NonNull YoloTextView proDesc3, @NonNull YoloTextView proDesc4,
      @NonNull AppCompatImageView proDescIcon1,
      @NonNull AppCompatImageView proDescIcon2,
      @NonNull AppCompatImageView proDescIcon3,
      @NonNull AppCompatImageView proDescIcon4,
      @NonNull LottieAnimationView progress, @NonNull YoloTextView progressText,
      @NonNull YoloTextView tips, @NonNull YoloTextView vipButtonText,
      @NonNull AppCompatImageView vipCardBackground,
      @NonNull Group vipContainer, @NonNull AppCompatImageView vipIcon,
      @NonNull VisualTextView waitTips) {
    this.rootView = rootView;
    // Fields are paired with parameters by these assignments rather than by name, for example
    // becomePro into eltaza and freeTry into uprisen.
    this.eltaza = becomePro;
    this.close = close;
    this.uprisen = freeTry;
    this.animView = loading;
    // The description texts go to punningly, whiteboy, oily and tepee in numeric order, and the
    // icons below go to opportunist, railing, microsecond and wps in the same order.
    this.punningly = proDesc1;
    this.whiteboy = proDesc2;
    this.oily = proDesc3;
    this.tepee = proDesc4;
    this.opportunist = proDescIcon1;
    this.railing = proDescIcon2;
    this.microsecond = proDescIcon3;
    this.wps = proDescIcon4;
    // progress is the animation view kept in clutch, separate from the loading image stored in
    // animView.
    this.clutch = progress;
    this.progressText = progressText;
    this.tips = tips;
    this.meathead = vipButtonText;
    this.vipCardBackground = vipCardBackground;
    // A ConstraintLayout Group refers to other views by id instead of holding them as children.
    this.vipContainer = vipContainer;
    this.hoofed = vipIcon;
    this.waitTipsButton = waitTips;
  }

  /**
   * Implements the interface getter for the binding's root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiArtGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiArtGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; with false the inflater returns the
    // inflated root itself rather than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_ai_art_generating, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiArtGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so breaking out of this block leaves id holding the
    // first missing view's id.
    missingId: {
      id = R.id.becomePro;
      // A null result jumps to the throw below; a view of the wrong type fails the cast with
      // ClassCastException instead.
      YoloTextView becomePro = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (becomePro == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.freeTry;
      VisualLinearLayout freeTry = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (freeTry == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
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

      // This is the only lookup cast to Group; a view with this id of any other type throws
      // ClassCastException.
      id = R.id.vipContainer;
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

      // Reached only after all twenty lookups returned non-null, which is why every constructor
      // argument is non-null.
      return new AiArtGeneratingBinding((ConstraintLayout) rootView, becomePro, close, freeTry,
          loading, proDesc1, proDesc2, proDesc3, proDesc4, proDescIcon1, proDescIcon2,
          proDescIcon3, proDescIcon4, progress, progressText, tips, vipButtonText,
          vipCardBackground, vipContainer, vipIcon, waitTips);
    }
    // For example, if every view up to vipIcon is found but waitTips is not, id is R.id.waitTips
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
