/*
 * Holds the views of an item layout rooted at a VisualLinearLayout: an arrow icon, a divider, a
 * header LinearLayout, a nested RecyclerView and a title. inflate creates the item view and passes
 * it to bind. bind resolves the five children by id and throws on the first one it cannot find, so
 * every field of a built binding is non-null.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

public final class ItemAiArtFaqBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final VisualLinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Typed as plain View, so only its id matters to the binding and any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView title;

  private ItemAiArtFaqBinding(@NonNull VisualLinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull View divider, @NonNull LinearLayout header, @NonNull RecyclerView recyclerView,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.header = header;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public VisualLinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. With a parent but no attach, the
    // parent still supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.item_ai_art_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied here because the local and the field are plain View.
      View divider = psyche.uprisen_2.benzoate(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from com.appsflyer.R rather than the R class imported above, so the item
      // layout's title must use that id.
      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the inflated top view to be a VisualLinearLayout. A different root
      // type throws ClassCastException even when every child was found.
      return new ItemAiArtFaqBinding((VisualLinearLayout) rootView, arrow, divider, header,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id whose lookup returned null. For example, if header is
    // missing, recyclerView and title are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
