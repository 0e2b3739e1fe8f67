/*
 * Builds a holder for a FrameLayout-rooted dialog layout with nine required children, so callers
 * use typed fields instead of repeated lookups by id. Both inflate overloads funnel into bind.
 * bind looks up the children in a fixed order and either returns a fully populated binding or
 * throws for the first id it could not find. Ids come from two R classes, so each view in the
 * layout must carry the id from the class its lookup uses.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.GoProAnimationView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.InfiniteHorizontalScrollView;
import com.qualeren.ai.view.visual.VisualMysteriousImageView;

public final class DialogMysteriousRewardBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VisualMysteriousImageView bottom;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView content;

  @NonNull
  public final GoProAnimationView generate;

  @NonNull
  public final InfiniteHorizontalScrollView horizontalScroll;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final YoloTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private DialogMysteriousRewardBinding(@NonNull FrameLayout rootView,
      @NonNull VisualMysteriousImageView bottom, @NonNull AppCompatImageView close,
      @NonNull YoloTextView content, @NonNull GoProAnimationView generate,
      @NonNull InfiniteHorizontalScrollView horizontalScroll, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.content = content;
    this.generate = generate;
    this.horizontalScroll = horizontalScroll;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout eltaza() {
    // Returns the same FrameLayout that bind received, which is the inflated layout's top view.
    return rootView;
  }

  @NonNull
  public static DialogMysteriousRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMysteriousRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified com.qualeren.art.ai.R, because this file mixes
    // ids from two R classes.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.dialog_mysterious_reward, parent, false);
    // With the one-argument overload parent is null and this branch is skipped, so the view stays
    // detached. A caller passing true must also pass a real parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMysteriousRewardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path below, and because id is reassigned before
    // each lookup it then names the missing view. For example, if close is found but content is
    // not, id holds the content id and generate through title are never looked up.
    missingId: {
      // bottom, content and title take ids from com.appsflyer.R, while the other six use the R
      // class that also supplies the layout. The layout's views must carry exactly these ids for
      // the lookups to succeed.
      id = com.appsflyer.R.id.bottom;
      VisualMysteriousImageView bottom = (VisualMysteriousImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.content;
      YoloTextView content = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.generate;
      GoProAnimationView generate = (GoProAnimationView) psyche.uprisen_2.benzoate(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.horizontalScroll;
      InfiniteHorizontalScrollView horizontalScroll = (InfiniteHorizontalScrollView) psyche.uprisen_2.benzoate(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.image1;
      AppCompatImageView image1 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.image2;
      AppCompatImageView image2 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.image3;
      AppCompatImageView image3 = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes rootView is a FrameLayout
      // and throws ClassCastException otherwise, even if every child was found.
      return new DialogMysteriousRewardBinding((FrameLayout) rootView, bottom, close, content,
          generate, horizontalScroll, image1, image2, image3, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
