/*
 * Binds the template HD dialog layout: a ConstraintLayout root holding nine required children,
 * among them cover, goPro, premium and watchAd, which become final public fields. Both inflate
 * overloads funnel into bind. bind fetches the children in declaration order and either constructs
 * the binding or throws a NullPointerException for the first one that is absent. eltaza() returns
 * the stored root.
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

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogTemplateHdBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final YoloTextView watchAd;

  private DialogTemplateHdBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
      @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
      @NonNull ImageFilterView cover, @NonNull LinearLayout goPro,
      @NonNull AppCompatImageView premium, @NonNull YoloTextView tips,
      @NonNull YoloTextView title, @NonNull YoloTextView watchAd) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.cover = cover;
    this.goPro = goPro;
    this.premium = premium;
    this.tips = tips;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so the layout params
    // come from parent either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_template_hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateHdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block holds the success path. Any break skips the return and falls through to
    // the error code with id still set to the failed lookup. For example, a missing goPro after
    // cancel, close, confirm and cover succeed reports goPro.
    missingId: {
      id = R.id.cancel;
      YoloTextView cancel = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cover;
      // ImageFilterView is cast like the rest, so a view of the wrong type under this id throws
      // ClassCastException before the null check can run.
      ImageFilterView cover = (ImageFilterView) uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.goPro;
      LinearLayout goPro = (LinearLayout) uprisen_2.benzoate(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatImageView premium = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAd;
      YoloTextView watchAd = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // This is only reached after all nine children were found, in the same order as the
      // constructor parameters.
      return new DialogTemplateHdBinding((ConstraintLayout) rootView, cancel, close, confirm, cover,
          goPro, premium, tips, title, watchAd);
    }
    // The id is mapped to its resource name so the exception identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
