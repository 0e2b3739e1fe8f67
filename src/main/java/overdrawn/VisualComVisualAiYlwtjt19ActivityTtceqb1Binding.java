/*
 * Binds a layout whose LinearLayout root holds one required TextView, tv_text. inflate creates the
 * tree, adds it to the parent only when asked, and passes the root to bind. bind returns an
 * instance holding the root and tvText, or throws a NullPointerException naming tv_text when that
 * lookup returns null.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

public final class VisualComVisualAiYlwtjt19ActivityTtceqb1Binding implements psyche.contrapuntal_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private VisualComVisualAiYlwtjt19ActivityTtceqb1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
      this.rootView = rootView;
      this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout eltaza() {
      return rootView;
    }

    @NonNull
    public static VisualComVisualAiYlwtjt19ActivityTtceqb1Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static VisualComVisualAiYlwtjt19ActivityTtceqb1Binding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false, and the manual addView keeps the inflated root, not the parent,
      // as bind's input. attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.visual_com_qualeren_ai_ylwtjt19_activity_ttceqb1, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static VisualComVisualAiYlwtjt19ActivityTtceqb1Binding bind(@NonNull View rootView) {
      // id is set before the only lookup, so a failure message always names tv_text.
      int id;
      missingId: {
        id = R.id.tv_text;
        TextView tvText = psyche.uprisen_2.benzoate(rootView, id);
        if (tvText == null) {
          break missingId;
        }

        // Reached only if tv_text was found. The root must be a LinearLayout for this cast to
        // succeed.
        return new VisualComVisualAiYlwtjt19ActivityTtceqb1Binding((LinearLayout) rootView, tvText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
