/*
 * Binds the photo crop layout fragment_photo_clip_v2 into typed fields. These are three image
 * buttons, two RelativeLayouts, a RecyclerView and a UCropView under a ConstraintLayout root. The
 * inflate methods inflate the layout and pass the root to bind. bind resolves the seven IDs in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.art.ai.R;
import com.yalantis.ucrop.view.UCropView;

public final class PhotoClipBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds the RelativeLayout found under R.id.genderAndSkinSelector.
   */
  @NonNull
  public final RelativeLayout gender;

  @NonNull
  public final AppCompatImageView mirror;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final AppCompatImageView rotate;

  /**
   * Holds the RecyclerView found under R.id.scaleRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the UCropView found under R.id.uCrop.
   */
  @NonNull
  public final UCropView cropContainer;

  private PhotoClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RelativeLayout genderAndSkinSelector,
      @NonNull AppCompatImageView mirror, @NonNull RelativeLayout next,
      @NonNull AppCompatImageView rotate, @NonNull RecyclerView scaleRecyclerView,
      @NonNull UCropView uCrop) {
    this.rootView = rootView;
    this.back = back;
    this.gender = genderAndSkinSelector;
    this.mirror = mirror;
    this.next = next;
    this.rotate = rotate;
    this.recyclerView = scaleRecyclerView;
    this.cropContainer = uCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoClipBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so it supplies layout params only. It is attached below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_clip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoClipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. The return at its end runs only
    // after all seven views were found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.genderAndSkinSelector;
      RelativeLayout genderAndSkinSelector = (RelativeLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (genderAndSkinSelector == null) {
        break missingId;
      }

      id = R.id.mirror;
      AppCompatImageView mirror = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (mirror == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = (RelativeLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rotate;
      AppCompatImageView rotate = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scaleRecyclerView;
      RecyclerView scaleRecyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (scaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.uCrop;
      UCropView uCrop = (UCropView) psyche.uprisen_2.benzoate(rootView, id);
      if (uCrop == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException if the layout's
      // top-level view has another type.
      return new PhotoClipBinding((ConstraintLayout) rootView, back, genderAndSkinSelector,
          mirror, next, rotate, scaleRecyclerView, uCrop);
    }
    // id holds the first failing lookup. If both rotate and uCrop were absent, only rotate is
    // named, because the block exits before uCrop is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
