/*
 * Binds the AI art style dialog layout, a ConstraintLayout root with eight required children, into
 * final public fields. inflate creates the view tree and delegates to bind. bind resolves each
 * child id in a fixed order and either builds the binding or, at the first child not found, throws
 * a NullPointerException naming that id's resource. eltaza() returns the root captured in the
 * constructor.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class DialogAiArtStyleBinding implements contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final YoloTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YoloTextView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView tips;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private DialogAiArtStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull YoloTextView cancel, @NonNull AppCompatImageView close,
      @NonNull YoloTextView confirm, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView tips, @NonNull YoloTextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogAiArtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiArtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attachment
    // happens separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ai_art_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiArtStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is written before every lookup, so after a break it still holds the id that came back
    // null. For example, if confirm is missing, bottomBar, cancel and close succeed first and the
    // message names the confirm resource.
    missingId: {
      id = R.id.bottomBar;
      // A null result from uprisen_2.benzoate is taken as a missing view. bottomBar is kept as a
      // plain View, so it needs no cast.
      View bottomBar = uprisen_2.benzoate(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      // The cast runs before the null check. A null casts without error, but a view of another
      // type throws ClassCastException instead of the missing-view message.
      YoloTextView cancel = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YoloTextView confirm = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatImageView tips = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) uprisen_2.benzoate(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new DialogAiArtStyleBinding((ConstraintLayout) rootView, bottomBar, cancel, close,
          confirm, recyclerView, tips, title, titleContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
