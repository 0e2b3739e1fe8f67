/*
 * Binds the dialog_sd_task_wait_tips layout to typed fields. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and passes the root to bind. bind looks up six
 * child ids under the root and stores them, with the root, in a new instance whose fields never
 * change. If any lookup returns null, bind stops and throws a NullPointerException naming that id,
 * so every stored child came from a non-null lookup.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class DialogSdTaskWaitTipsBinding implements psyche.contrapuntal_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VisualImageView background;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final YoloTextView content;

    @NonNull
    public final YoloTextView dearUsers;

    @NonNull
    public final YoloTextView neomoeTeam;

    @NonNull
    public final YoloTextView title;

    /**
     * Private, so the only way to get an instance is through bind, after all six lookups have
     * succeeded.
     */
    private DialogSdTaskWaitTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull VisualImageView background, @NonNull AppCompatImageView close,
            @NonNull YoloTextView content, @NonNull YoloTextView dearUsers,
            @NonNull YoloTextView neomoeTeam, @NonNull YoloTextView title) {
      this.rootView = rootView;
      this.background = background;
      this.close = close;
      this.content = content;
      this.dearUsers = dearUsers;
      this.neomoeTeam = neomoeTeam;
      this.title = title;
    }

    /**
     * Satisfies psyche.contrapuntal_2 by returning the root that bind received, which is the same
     * view inflate created.
     */
    @Override
    @NonNull
    public ConstraintLayout eltaza() {
      return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater has no parent from which to build the root's layout
     * params.
     */
    @NonNull
    public static DialogSdTaskWaitTipsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSdTaskWaitTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attachToParent is true. The parent only shapes layout
      // params, and the inflated root, not the parent, is what bind must receive. If
      // attachToParent is true, parent must be non-null, or parent.addView throws
      // NullPointerException.
      View root = inflater.inflate(R.layout.dialog_sd_task_wait_tips, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogSdTaskWaitTipsBinding bind(@NonNull View rootView) {
      // id is assigned before each lookup, so a break leaves it holding the id that failed. The
      // message below then names that view.
      int id;
      missingId: {
        id = R.id.background;
        VisualImageView background = psyche.uprisen_2.benzoate(rootView, id);
        if (background == null) {
          break missingId;
        }

        id = R.id.close;
        AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
        if (close == null) {
          break missingId;
        }

        id = com.appsflyer.R.id.content;
        YoloTextView content = psyche.uprisen_2.benzoate(rootView, id);
        if (content == null) {
          break missingId;
        }

        id = R.id.dearUsers;
        YoloTextView dearUsers = psyche.uprisen_2.benzoate(rootView, id);
        if (dearUsers == null) {
          break missingId;
        }

        id = R.id.neomoeTeam;
        YoloTextView neomoeTeam = psyche.uprisen_2.benzoate(rootView, id);
        if (neomoeTeam == null) {
          break missingId;
        }

        id = com.appsflyer.R.id.title;
        YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
        if (title == null) {
          break missingId;
        }

        // Reached only when all six lookups succeed. Example: if background is found but close
        // comes back null, the break skips this line and the message names close. The cast
        // requires the layout's root to be a ConstraintLayout.
        return new DialogSdTaskWaitTipsBinding((ConstraintLayout) rootView, background, close,
            content, dearUsers, neomoeTeam, title);
      }
      // getResourceName turns the failed int id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
