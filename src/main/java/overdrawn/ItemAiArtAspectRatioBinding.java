/*
 * Binds one aspect-ratio item layout, a FrameLayout root with four required children: a
 * VisualImageView background, an icon, a name text and a pro image. inflate produces the view tree
 * and bind resolves the four ids in order. bind constructs the binding only when every lookup
 * returns non-null, and otherwise throws a NullPointerException that names the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ItemAiArtAspectRatioBinding implements contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VisualImageView background;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView name;

  @NonNull
  public final AppCompatImageView pro;

  private ItemAiArtAspectRatioBinding(@NonNull FrameLayout rootView,
      @NonNull VisualImageView background, @NonNull AppCompatImageView icon,
      @NonNull YoloTextView name, @NonNull AppCompatImageView pro) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.name = name;
    this.pro = pro;
  }

  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the result stays detached for the caller to place. true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_ai_art_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtAspectRatioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id tracks the current lookup, so breaking out leaves it at the absent view. If name is
    // missing, background and icon pass and the message names the name resource.
    missingId: {
      id = R.id.background;
      VisualImageView background = (VisualImageView) uprisen_2.benzoate(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      YoloTextView name = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pro;
      AppCompatImageView pro = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (pro == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; another type throws ClassCastException.
      return new ItemAiArtAspectRatioBinding((FrameLayout) rootView, background, icon, name, pro);
    }
    // This runs only after a break, and getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
