/*
 * Binds the video template result screen to typed view references. inflate builds the layout and
 * passes the root to bind. bind resolves fifteen direct children plus one included sub-layout in a
 * fixed order, stopping at the first lookup that returns null and throwing with that view's
 * resource name. Several public fields are named differently from the ids they hold, so the
 * constructor assignments are the id-to-field map. The included error layout is wrapped in its own
 * ImgLoadFailedBinding, so its inner views are reached through errorLayout.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

/**
 * ViewBinding for {@code fragment_video_template_result.xml}.
 */
public final class FragmentVideoTemplateResultBinding implements psyche.contrapuntal_2 {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds the view found under id cardView.
   */
  @NonNull
  public final VisualLinearLayout previewContainer;

  /**
   * Holds the view found under id change.
   */
  @NonNull
  public final LinearLayout editButton;

  /**
   * A nested binding for the layout included under id image_load_failed, not a view itself; its
   * children are read through this object's own fields.
   */
  @NonNull
  public final ImgLoadFailedBinding errorLayout;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final YoloTextView moreStyle;

  @NonNull
  public final RecyclerView moreStyleRecyclerView;

  /**
   * A ConstraintLayout found under its own id inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout playController;

  /**
   * Holds the view found under id save.
   */
  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the view found under id seekbar.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Holds the view found under id share.
   */
  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Holds the view found under id videoDuration.
   */
  @NonNull
  public final YoloTextView totalTime;

  /**
   * Holds the view found under id videoPosition.
   */
  @NonNull
  public final YoloTextView currentTime;

  /**
   * Holds the view found under id videoStartIcon.
   */
  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameter names follow the layout ids while the fields use other names. The argument order in
   * bind must match this order exactly, because several parameters share a type and a swap would
   * still compile.
   */
  private FragmentVideoTemplateResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull VisualLinearLayout cardView, @NonNull LinearLayout change,
      @NonNull ImgLoadFailedBinding imageLoadFailed, @NonNull AppCompatImageView loading,
      @NonNull YoloTextView moreStyle, @NonNull RecyclerView moreStyleRecyclerView,
      @NonNull ConstraintLayout playController, @NonNull LinearLayout save,
      @NonNull ScrollView scrollView, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatImageView share, @NonNull YoloTextView videoDuration,
      @NonNull YoloTextView videoPosition, @NonNull AppCompatImageView videoStartIcon,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.previewContainer = cardView;
    this.editButton = change;
    this.errorLayout = imageLoadFailed;
    this.loading = loading;
    this.moreStyle = moreStyle;
    this.moreStyleRecyclerView = moreStyleRecyclerView;
    this.playController = playController;
    this.saveButton = save;
    this.scrollView = scrollView;
    this.seekBar = seekbar;
    this.shareButton = share;
    this.totalTime = videoDuration;
    this.currentTime = videoPosition;
    this.playPauseButton = videoStartIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTemplateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTemplateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to resolve layout params; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_template_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTemplateResultBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the id whose lookup returned null. For example, if back and
    // cardView resolve but change does not, the exception names change.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView;
      VisualLinearLayout cardView = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.change;
      LinearLayout change = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.image_load_failed;
      // Kept as a plain View with no cast, because only the include's root is needed to hand to
      // ImgLoadFailedBinding.bind.
      View imageLoadFailed = psyche.uprisen_2.benzoate(rootView, id);
      if (imageLoadFailed == null) {
        break missingId;
      }
      // Runs the included layout's own checks at once. A child missing inside the include throws
      // from that bind, not from the message at the end of this method.
      ImgLoadFailedBinding binding_imageLoadFailed = ImgLoadFailedBinding.bind(imageLoadFailed);

      id = R.id.loading;
      AppCompatImageView loading = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreStyle;
      YoloTextView moreStyle = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (moreStyle == null) {
        break missingId;
      }

      id = R.id.moreStyleRecyclerView;
      RecyclerView moreStyleRecyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (moreStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.playController;
      ConstraintLayout playController = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (playController == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (save == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others. It resolves only if a
      // view with that id is present in this tree.
      id = com.appsflyer.R.id.scrollView;
      ScrollView scrollView = (ScrollView) psyche.uprisen_2.benzoate(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = (AppCompatSeekBar) psyche.uprisen_2.benzoate(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      YoloTextView videoDuration = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoPosition;
      YoloTextView videoPosition = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (videoPosition == null) {
        break missingId;
      }

      id = R.id.videoStartIcon;
      AppCompatImageView videoStartIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (videoStartIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup; only when all sixteen succeed is the binding built.
      VideoView videoView = (VideoView) psyche.uprisen_2.benzoate(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoTemplateResultBinding((ConstraintLayout) rootView, back, cardView, change,
          binding_imageLoadFailed, loading, moreStyle, moreStyleRecyclerView, playController, save,
          scrollView, seekbar, share, videoDuration, videoPosition, videoStartIcon, videoView);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
