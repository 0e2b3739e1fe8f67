/*
 * Binds the score_popup layout's views, each held in a final typed field: a star row container, a
 * close button, five star images, a title and a bottom background image. inflate creates the tree
 * and passes its root to bind, which looks the views up in a fixed order. bind then either returns
 * a complete binding or throws naming the first missing id. Field names differ from the ids and
 * lookup variables they come from, and the constructor does that renaming.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScorePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScoreStar;

  @NonNull
  public final ImageView close;

  /**
   * Each starN field holds the view whose start_ id spells the same number, so star5 is the view
   * with id start_five.
   */
  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final YoloTextView tvTitle;

  @NonNull
  public final VisualImageView vScorePopupBottomBg;

  /**
   * Parameters keep the id-based names and follow bind's lookup order: five, four, one, three,
   * two. The body maps each to the matching starN field, and ivClose to close. All six ImageView
   * parameters share a type, so swapping two in a call would compile but wire the wrong view.
   */
  private ScorePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScoreStar, @NonNull ImageView ivClose,
      @NonNull ImageView startFive, @NonNull ImageView startFour, @NonNull ImageView startOne,
      @NonNull ImageView startThree, @NonNull ImageView startTwo, @NonNull YoloTextView tvTitle,
      @NonNull VisualImageView vScorePopupBottomBg) {
    this.rootView = rootView;
    this.clScoreStar = clScoreStar;
    this.close = ivClose;
    this.star5 = startFive;
    this.star4 = startFour;
    this.star1 = startOne;
    this.star3 = startThree;
    this.star2 = startTwo;
    this.tvTitle = tvTitle;
    this.vScorePopupBottomBg = vScorePopupBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before every search, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.cl_score_star;
      ConstraintLayout clScoreStar = ViewBindings.findChildViewById(rootView, id);
      if (clScoreStar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Stars are looked up in the order five, four, one, three, two, so if start_one and
      // start_four are both missing the exception names start_four.
      id = R.id.start_five;
      ImageView startFive = ViewBindings.findChildViewById(rootView, id);
      if (startFive == null) {
        break missingId;
      }

      id = R.id.start_four;
      ImageView startFour = ViewBindings.findChildViewById(rootView, id);
      if (startFour == null) {
        break missingId;
      }

      id = R.id.start_one;
      ImageView startOne = ViewBindings.findChildViewById(rootView, id);
      if (startOne == null) {
        break missingId;
      }

      id = R.id.start_three;
      ImageView startThree = ViewBindings.findChildViewById(rootView, id);
      if (startThree == null) {
        break missingId;
      }

      id = R.id.start_two;
      ImageView startTwo = ViewBindings.findChildViewById(rootView, id);
      if (startTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_score_popup_bottom_bg;
      VisualImageView vScorePopupBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vScorePopupBottomBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ScorePopupBinding((ConstraintLayout) rootView, clScoreStar, ivClose, startFive,
          startFour, startOne, startThree, startTwo, tvTitle, vScorePopupBottomBg);
    }
    // getResourceName gives the failing id in package:type/entry form, for example a name ending
    // in id/iv_close when the close view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
