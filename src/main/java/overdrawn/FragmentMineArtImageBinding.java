/*
 * Binds the art image list fragment layout, whose root is a FrameLayout, to its list and its
 * empty-state views: an icon, a text, a container and a create button. inflate turns the layout
 * resource into a view tree and passes it to bind, which finds each child by ID. bind either
 * returns a binding with all five present or throws with the name of the first missing ID. The
 * list and the empty-state views sit side by side in one binding, so callers can switch between
 * them.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * getRoot returns FrameLayout, matching the cast in bind.
 */
public final class FragmentMineArtImageBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final YoloTextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final YoloTextView goCreate;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMineArtImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull YoloTextView emptyText,
      @NonNull LinearLayout emptyView, @NonNull YoloTextView goCreate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.goCreate = goCreate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineArtImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attachToParent true calls addView on
   * it, so a null parent then throws.
   */
  @NonNull
  public static FragmentMineArtImageBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_art_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in field order, and the first null ends the search.
   */
  @NonNull
  public static FragmentMineArtImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The assignment inside the argument records the ID before the lookup, so a failure here
      // leaves R.id.emptyIcon in id for the error message.
      AppCompatImageView emptyIcon = psyche.uprisen_2.benzoate(rootView, id = R.id.emptyIcon);
      if (emptyIcon == null) {
        break missingId;
      }

      YoloTextView emptyText = psyche.uprisen_2.benzoate(rootView, id = R.id.emptyText);
      if (emptyText == null) {
        break missingId;
      }

      LinearLayout emptyView = psyche.uprisen_2.benzoate(rootView, id = R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      YoloTextView goCreate = psyche.uprisen_2.benzoate(rootView, id = R.id.goCreate);
      if (goCreate == null) {
        break missingId;
      }

      RecyclerView recyclerView = psyche.uprisen_2.benzoate(rootView, id = R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; a root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new FragmentMineArtImageBinding((FrameLayout) rootView, emptyIcon, emptyText,
          emptyView, goCreate, recyclerView);
    }
    // Converts the failing integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
