/*
 * Binds a ConstraintLayout-rooted purchase screen layout with twenty-five required children. These
 * are background views, a continue button and its container, a guideline, a header video view,
 * close, policy and restore controls, six icon and text pairs, tip and hint texts, a slogan image
 * and a RecyclerView for the purchase list. bind resolves them in field order and builds the
 * binding only when all are found; otherwise it throws naming the first missing id. Every id here
 * comes from the single imported R class.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.GoProAnimationView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.AssetsVideoView;
import com.qualeren.art.ai.R;

public final class PurchaseFragmentBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * background and backgroundCover are plain View fields, so bind applies no cast and any view
   * class in the layout fits them.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View backgroundCover;

  @NonNull
  public final YoloTextView btnContinue;

  @NonNull
  public final GoProAnimationView continueContainer;

  /**
   * The Guideline is required like the visible children, so removing it from the layout makes bind
   * throw even if nothing else changed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AssetsVideoView headVideo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout privatePolicy;

  /**
   * proIcon1 to proIcon6 pair by number with proText1 to proText6 but are independent fields.
   * Adding a seventh pair needs a new field, constructor parameter, lookup and constructor
   * argument.
   */
  @NonNull
  public final AppCompatImageView proIcon1;

  @NonNull
  public final AppCompatImageView proIcon2;

  @NonNull
  public final AppCompatImageView proIcon3;

  @NonNull
  public final AppCompatImageView proIcon4;

  @NonNull
  public final AppCompatImageView proIcon5;

  @NonNull
  public final AppCompatImageView proIcon6;

  @NonNull
  public final YoloTextView proText1;

  @NonNull
  public final YoloTextView proText2;

  @NonNull
  public final YoloTextView proText3;

  @NonNull
  public final YoloTextView proText4;

  @NonNull
  public final YoloTextView proText5;

  @NonNull
  public final YoloTextView proText6;

  @NonNull
  public final YoloTextView purchaseTips;

  @NonNull
  public final RecyclerView rvPurchaseList;

  @NonNull
  public final AppCompatImageView slogan;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRestore;

  /**
   * The twenty-six parameters mirror the fields in order, and bind passes its locals by position.
   * Reordering either side would silently swap same-typed views such as two proIcon or two proText
   * fields, with no compile error.
   */
  private PurchaseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View backgroundCover, @NonNull YoloTextView btnContinue,
      @NonNull GoProAnimationView continueContainer, @NonNull Guideline guideline,
      @NonNull AssetsVideoView headVideo, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout privatePolicy, @NonNull AppCompatImageView proIcon1,
      @NonNull AppCompatImageView proIcon2, @NonNull AppCompatImageView proIcon3,
      @NonNull AppCompatImageView proIcon4, @NonNull AppCompatImageView proIcon5,
      @NonNull AppCompatImageView proIcon6, @NonNull YoloTextView proText1,
      @NonNull YoloTextView proText2, @NonNull YoloTextView proText3,
      @NonNull YoloTextView proText4, @NonNull YoloTextView proText5,
      @NonNull YoloTextView proText6, @NonNull YoloTextView purchaseTips,
      @NonNull RecyclerView rvPurchaseList, @NonNull AppCompatImageView slogan,
      @NonNull TextView tvHint, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundCover = backgroundCover;
    this.btnContinue = btnContinue;
    this.continueContainer = continueContainer;
    this.guideline = guideline;
    this.headVideo = headVideo;
    this.ivClose = ivClose;
    this.privatePolicy = privatePolicy;
    this.proIcon1 = proIcon1;
    this.proIcon2 = proIcon2;
    this.proIcon3 = proIcon3;
    this.proIcon4 = proIcon4;
    this.proIcon5 = proIcon5;
    this.proIcon6 = proIcon6;
    this.proText1 = proText1;
    this.proText2 = proText2;
    this.proText3 = proText3;
    this.proText4 = proText4;
    this.proText5 = proText5;
    this.proText6 = proText6;
    this.purchaseTips = purchaseTips;
    this.rvPurchaseList = rvPurchaseList;
    this.slogan = slogan;
    this.tvHint = tvHint;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    // Returns the root given to bind, which is the layout's top ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and the root's layout_ attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params. The next step attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view check covers inflate and bind alike.
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed, and the message
    // below can name it.
    int id;
    missingId: {
      id = R.id.background;
      // Plain View results need no cast. A null here still stops binding, like every other lookup.
      View background = psyche.uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_cover;
      View backgroundCover = psyche.uprisen_2.benzoate(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      // The id names mix snake_case (btn_continue, head_video, iv_close) and camelCase. Each R
      // field matches its layout id exactly, so renaming an id in the layout changes which field
      // this code must use.
      id = R.id.btn_continue;
      YoloTextView btnContinue = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.continueContainer;
      GoProAnimationView continueContainer = (GoProAnimationView) psyche.uprisen_2.benzoate(rootView, id);
      if (continueContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) psyche.uprisen_2.benzoate(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.head_video;
      AssetsVideoView headVideo = (AssetsVideoView) psyche.uprisen_2.benzoate(rootView, id);
      if (headVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.privatePolicy;
      LinearLayout privatePolicy = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      // All six icons are looked up before any of the texts. A layout missing both proIcon4 and
      // proText2 therefore reports proIcon4, because its lookup runs first.
      id = R.id.proIcon1;
      AppCompatImageView proIcon1 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon1 == null) {
        break missingId;
      }

      id = R.id.proIcon2;
      AppCompatImageView proIcon2 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon2 == null) {
        break missingId;
      }

      id = R.id.proIcon3;
      AppCompatImageView proIcon3 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon3 == null) {
        break missingId;
      }

      id = R.id.proIcon4;
      AppCompatImageView proIcon4 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon4 == null) {
        break missingId;
      }

      id = R.id.proIcon5;
      AppCompatImageView proIcon5 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon5 == null) {
        break missingId;
      }

      id = R.id.proIcon6;
      AppCompatImageView proIcon6 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (proIcon6 == null) {
        break missingId;
      }

      // The text lookups start only after all six icons were found, so a missing text is reported
      // only once every icon is present.
      id = R.id.proText1;
      YoloTextView proText1 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText1 == null) {
        break missingId;
      }

      id = R.id.proText2;
      YoloTextView proText2 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText2 == null) {
        break missingId;
      }

      id = R.id.proText3;
      YoloTextView proText3 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText3 == null) {
        break missingId;
      }

      id = R.id.proText4;
      YoloTextView proText4 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText4 == null) {
        break missingId;
      }

      id = R.id.proText5;
      YoloTextView proText5 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText5 == null) {
        break missingId;
      }

      id = R.id.proText6;
      YoloTextView proText6 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (proText6 == null) {
        break missingId;
      }

      id = R.id.purchaseTips;
      YoloTextView purchaseTips = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (purchaseTips == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Nothing in this class sets its adapter or layout
      // manager.
      id = R.id.rvPurchaseList;
      RecyclerView rvPurchaseList = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (rvPurchaseList == null) {
        break missingId;
      }

      id = R.id.slogan;
      AppCompatImageView slogan = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = (TextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. Casting rootView requires the layout's
      // top view to be a ConstraintLayout, and any other type throws ClassCastException.
      return new PurchaseFragmentBinding((ConstraintLayout) rootView, background, backgroundCover,
          btnContinue, continueContainer, guideline, headVideo, ivClose, privatePolicy, proIcon1,
          proIcon2, proIcon3, proIcon4, proIcon5, proIcon6, proText1, proText2, proText3, proText4,
          proText5, proText6, purchaseTips, rvPurchaseList, slogan, tvHint, tvRestore);
    }
    // For example, if only tvHint is absent, every earlier lookup has passed, id equals
    // R.id.tvHint, and tvRestore is never looked up. The NullPointerException message then ends
    // with tvHint's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
