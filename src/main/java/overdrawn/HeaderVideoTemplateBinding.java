/*
 * Gives typed access to a header layout with a ConstraintLayout root, two text views, a video view
 * inside a card and a swipe-up row. The inflate overloads create the tree from the
 * header_video_template layout and pass it to bind. Bind resolves five child ids in order and
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.AssetsVideoView;

public final class HeaderVideoTemplateBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView content;

  @NonNull
  public final AssetsVideoView cover;

  @NonNull
  public final LinearLayout swipeUp;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final CardView videoContainer;

  private HeaderVideoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView content, @NonNull AssetsVideoView cover, @NonNull LinearLayout swipeUp,
      @NonNull YoloTextView title, @NonNull CardView videoContainer) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.swipeUp = swipeUp;
    this.title = title;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified com.qualeren.art.ai.R, because the imported
    // R in this file is a different class. Parent only supplies layout params.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.header_video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content and title ids are read from the imported R class, while cover, swipeUp and
      // videoContainer use com.qualeren.art.ai.R. Each lookup succeeds only if the id value read
      // here matches the one set on the view in the inflated layout.
      id = R.id.content;
      YoloTextView content = psyche.uprisen_2.benzoate(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.cover;
      AssetsVideoView cover = psyche.uprisen_2.benzoate(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.swipeUp;
      LinearLayout swipeUp = psyche.uprisen_2.benzoate(rootView, id);
      if (swipeUp == null) {
        break missingId;
      }

      id = R.id.title;
      YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.videoContainer;
      CardView videoContainer = psyche.uprisen_2.benzoate(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root must be a ConstraintLayout
      // or the cast throws.
      return new HeaderVideoTemplateBinding((ConstraintLayout) rootView, content, cover, swipeUp,
          title, videoContainer);
    }
    // Id holds whichever of the five ids failed, so the message names that view's resource rather
    // than the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
