/*
 * Binds the feedback user photo item layout, rooted in a ConstraintLayout, to a holder with five
 * required children: a background view, a photo image, a progress bar, a Lottie animation and a
 * resend button. inflate creates the layout without attaching it, attaches it on request, and
 * hands the root to bind. bind resolves the children in the order of the fields and throws a
 * NullPointerException naming the first one that is absent.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.art.ai.R;

public final class ItemFeedbackUserPhotoBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type under this id passes bind.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatImageView resendButton;

  private ItemFeedbackUserPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivPhoto, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatImageView resendButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivPhoto = ivPhoto;
    this.loadingBar = loadingBar;
    this.lottieLoading = lottieLoading;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a non-null parent only supplies layout parameters, and
    // adding it is left to the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The five checks run in a fixed order and stop at the first failure: with loading_bar and
    // resend_button both missing, the message names loading_bar alone.
    missingId: {
      id = R.id.bg_view;
      View bgView = psyche.uprisen_2.benzoate(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = psyche.uprisen_2.benzoate(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = psyche.uprisen_2.benzoate(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = psyche.uprisen_2.benzoate(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = psyche.uprisen_2.benzoate(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFeedbackUserPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
          loadingBar, lottieLoading, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
