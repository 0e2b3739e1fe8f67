/*
 * Turns the video template processing layout into a typed holder of thirteen views, among them a
 * Lottie animation view, a Group and a plain View. inflate creates the tree from the layout
 * resource, can add it to a parent, and always finishes in bind. bind resolves the children in
 * declaration order and throws on the first one that is absent. The root is held privately and
 * handed out through eltaza.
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
import com.qualeren.ai.view.visual.VisualTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class FragmentVideoTemplateProcessBinding implements contrapuntal_2 {
  /**
   * Private root. The only way to reach it from outside is eltaza, which returns this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView becomePro;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView freeTry;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final YoloTextView proDesc;

  /**
   * Typed as LottieAnimationView, so callers can control its animation playback directly through
   * that type.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final YoloTextView progressText;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView viewLater;

  /**
   * Typed as plain View, so only the base View API is available without a cast. bind performs no
   * narrower type check on it.
   */
  @NonNull
  public final View vipCardBackground;

  /**
   * A ConstraintLayout Group: changing its visibility shows or hides all the views it references
   * at once.
   */
  @NonNull
  public final Group vipContainer;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final VisualTextView waitTips;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentVideoTemplateProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView becomePro, @NonNull AppCompatImageView close,
      @NonNull YoloTextView freeTry, @NonNull AppCompatImageView loading,
      @NonNull YoloTextView proDesc, @NonNull LottieAnimationView progress,
      @NonNull YoloTextView progressText, @NonNull YoloTextView tips,
      @NonNull YoloTextView viewLater, @NonNull View vipCardBackground, @NonNull Group vipContainer,
      @NonNull AppCompatImageView vipIcon, @NonNull VisualTextView waitTips) {
    this.rootView = rootView;
    this.becomePro = becomePro;
    this.close = close;
    this.freeTry = freeTry;
    this.loading = loading;
    this.proDesc = proDesc;
    this.progress = progress;
    this.progressText = progressText;
    this.tips = tips;
    this.viewLater = viewLater;
    this.vipCardBackground = vipCardBackground;
    this.vipContainer = vipContainer;
    this.vipIcon = vipIcon;
    this.waitTips = waitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attach, so the inflated root carries
   * no layout params from a container.
   */
  @NonNull
  public static FragmentVideoTemplateProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTemplateProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, not the parent, which
    // is what bind expects. Attaching is done by hand afterwards and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_video_template_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTemplateProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the constructor call with id left at the failing ID. If only
    // waitTips is missing, all twelve earlier lookups pass, id is R.id.waitTips, and the exception
    // names it.
    missingId: {
      id = R.id.becomePro;
      YoloTextView becomePro = uprisen_2.benzoate(rootView, id);
      if (becomePro == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.freeTry;
      YoloTextView freeTry = uprisen_2.benzoate(rootView, id);
      if (freeTry == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.proDesc;
      YoloTextView proDesc = uprisen_2.benzoate(rootView, id);
      if (proDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = uprisen_2.benzoate(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      YoloTextView progressText = uprisen_2.benzoate(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.viewLater;
      YoloTextView viewLater = uprisen_2.benzoate(rootView, id);
      if (viewLater == null) {
        break missingId;
      }

      id = R.id.vipCardBackground;
      View vipCardBackground = uprisen_2.benzoate(rootView, id);
      if (vipCardBackground == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      Group vipContainer = uprisen_2.benzoate(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      AppCompatImageView vipIcon = uprisen_2.benzoate(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.waitTips;
      VisualTextView waitTips = uprisen_2.benzoate(rootView, id);
      if (waitTips == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups are non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentVideoTemplateProcessBinding((ConstraintLayout) rootView, becomePro, close,
          freeTry, loading, proDesc, progress, progressText, tips, viewLater, vipCardBackground,
          vipContainer, vipIcon, waitTips);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
