/*
 * Holds typed, non-null references to the ConstraintLayout root of the image detail layout and
 * fifteen of its child views, which cover image actions and a video playback area. The inflate
 * overloads build the view tree and pass it to bind. Bind resolves every child id in a fixed order
 * and constructs the binding only after all of them are found. The first id that cannot be
 * resolved aborts binding with a NullPointerException naming that resource. The fields are final,
 * so a binding never changes which views it points at.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ActivityImageDetailBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final YoloTextView create;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final ConstraintLayout playController;

  @NonNull
  public final AppCompatImageView save;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final YoloTextView videoDuration;

  @NonNull
  public final YoloTextView videoPosition;

  @NonNull
  public final AppCompatImageView videoStartIcon;

  @NonNull
  public final AppCompatImageView videoStop;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  private ActivityImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBar, @NonNull ImageView close, @NonNull ImageFilterView cover,
      @NonNull YoloTextView create, @NonNull AppCompatImageView delete,
      @NonNull ConstraintLayout playController, @NonNull AppCompatImageView save,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatImageView share,
      @NonNull YoloTextView videoDuration, @NonNull YoloTextView videoPosition,
      @NonNull AppCompatImageView videoStartIcon, @NonNull AppCompatImageView videoStop,
      @NonNull VideoView videoView, @NonNull ConstraintLayout videoViewContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.close = close;
    this.cover = cover;
    this.create = create;
    this.delete = delete;
    this.playController = playController;
    this.save = save;
    this.seekbar = seekbar;
    this.share = share;
    this.videoDuration = videoDuration;
    this.videoPosition = videoPosition;
    this.videoStartIcon = videoStartIcon;
    this.videoStop = videoStop;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching
    // happens on the next lines instead, so inflate still returns the layout root rather than the
    // parent. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still names the view that was
    // missing.
    int id;
    // A break skips the return and falls through to the error path below. The end of the block is
    // never reached normally, because the block ends in a return.
    missingId: {
      // Ids are checked in field order, so when several are missing only the first is reported;
      // for example, bottomBar is reported before close.
      id = R.id.bottomBar;
      View bottomBar = psyche.uprisen_2.benzoate(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.create;
      YoloTextView create = psyche.uprisen_2.benzoate(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = psyche.uprisen_2.benzoate(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.playController;
      ConstraintLayout playController = psyche.uprisen_2.benzoate(rootView, id);
      if (playController == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatImageView save = psyche.uprisen_2.benzoate(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = psyche.uprisen_2.benzoate(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = psyche.uprisen_2.benzoate(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      YoloTextView videoDuration = psyche.uprisen_2.benzoate(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoPosition;
      YoloTextView videoPosition = psyche.uprisen_2.benzoate(rootView, id);
      if (videoPosition == null) {
        break missingId;
      }

      id = R.id.videoStartIcon;
      AppCompatImageView videoStartIcon = psyche.uprisen_2.benzoate(rootView, id);
      if (videoStartIcon == null) {
        break missingId;
      }

      id = R.id.videoStop;
      AppCompatImageView videoStop = psyche.uprisen_2.benzoate(rootView, id);
      if (videoStop == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A null result for any id, the VideoView included, stops the checks at that point, and the
      // later lookups are not attempted.
      VideoView videoView = psyche.uprisen_2.benzoate(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      ConstraintLayout videoViewContainer = psyche.uprisen_2.benzoate(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. It throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityImageDetailBinding((ConstraintLayout) rootView, bottomBar, close, cover,
          create, delete, playController, save, seekbar, share, videoDuration, videoPosition,
          videoStartIcon, videoStop, videoView, videoViewContainer);
    }
    // For example, if bottomBar and close resolve but cover does not, id still equals R.id.cover
    // here. GetResourceName then returns cover's full package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
