/*
 * Turns the inspirations screen layout into a typed holder of its views. inflate builds the view
 * tree from the layout resource, can add it to a parent, and then passes the root to bind. bind
 * resolves nine required children in a fixed order and fails on the first one that is absent. The
 * constructor is private, so every instance comes from bind.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class FragmentInspirationsBinding implements contrapuntal_2 {
  /**
   * Kept private and exposed only through eltaza. It is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * in the layout together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final YoloTextView errorTips;

  @NonNull
  public final ImageFilterView goToTop;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final YoloTextView loadingText;

  @NonNull
  public final AppCompatImageView notLoadingStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView retry;

  private FragmentInspirationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group errorGroup, @NonNull AppCompatImageView errorIcon,
      @NonNull YoloTextView errorTips, @NonNull ImageFilterView goToTop,
      @NonNull AppCompatImageView loading, @NonNull YoloTextView loadingText,
      @NonNull AppCompatImageView notLoadingStatus, @NonNull RecyclerView recyclerView,
      @NonNull YoloTextView retry) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.errorIcon = errorIcon;
    this.errorTips = errorTips;
    this.goToTop = goToTop;
    this.loading = loading;
    this.loadingText = loadingText;
    this.notLoadingStatus = notLoadingStatus;
    this.recyclerView = recyclerView;
    this.retry = retry;
  }

  /**
   * Satisfies contrapuntal_2 by returning the stored root rather than looking it up again.
   */
  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent is still passed so the root's layout params fit that container. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed. For
    // example, if errorIcon is absent, id equals R.id.errorIcon, the seven later lookups never
    // run, and the message names errorIcon.
    missingId: {
      id = R.id.errorGroup;
      Group errorGroup = uprisen_2.benzoate(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = uprisen_2.benzoate(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorTips;
      YoloTextView errorTips = uprisen_2.benzoate(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.goToTop;
      ImageFilterView goToTop = uprisen_2.benzoate(rootView, id);
      if (goToTop == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      YoloTextView loadingText = uprisen_2.benzoate(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.notLoadingStatus;
      AppCompatImageView notLoadingStatus = uprisen_2.benzoate(rootView, id);
      if (notLoadingStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry;
      YoloTextView retry = uprisen_2.benzoate(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout; any other type throws ClassCastException.
      return new FragmentInspirationsBinding((ConstraintLayout) rootView, errorGroup, errorIcon,
          errorTips, goToTop, loading, loadingText, notLoadingStatus, recyclerView, retry);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
