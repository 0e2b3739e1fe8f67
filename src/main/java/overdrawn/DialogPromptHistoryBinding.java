/*
 * Wraps a ConstraintLayout-rooted layout that has a close icon, a title, a RecyclerView and an
 * empty-state set made of an icon, a text and a Group. bind finds the six children in declaration
 * order and builds the binding only if all are present. Otherwise it throws, naming the first
 * missing id. inflate inflates the layout and hands the result straight to bind, so both entry
 * points apply the same check.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogPromptHistoryBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final YoloTextView emptyText;

  /**
   * The Group is looked up and required like any visible child, so the layout must declare it
   * under this id or bind throws.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView title;

  private DialogPromptHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView emptyIcon,
      @NonNull YoloTextView emptyText, @NonNull Group emptyView, @NonNull RecyclerView recyclerView,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogPromptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only provides layout params. The
    // flag check that follows adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prompt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptHistoryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      YoloTextView emptyText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      Group emptyView = (Group) psyche.uprisen_2.benzoate(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other ids in this method, title comes from com.appsflyer.R rather than the
      // imported R class. The layout's title view must carry that id.
      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // throws ClassCastException after all the lookups have passed.
      return new DialogPromptHistoryBinding((ConstraintLayout) rootView, close, emptyIcon,
          emptyText, emptyView, recyclerView, title);
    }
    // Runs only after a break. For example, if recyclerView is absent, close through emptyView
    // were found, id equals R.id.recyclerView, title is never looked up, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
