/*
 * Binds a layout whose LinearLayout root contains one TextView with ID tv_text, exposed as the
 * textView field. inflate inflates the layout and passes the root to bind. bind fetches tv_text
 * and throws with its resource name when the lookup yields null; otherwise it returns the binding.
 * eltaza hands back the root.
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

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding implements contrapuntal_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind always sees this layout's own root. When
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.visual_com_qualeren_ai_drlhubb27_activity_pbnaxc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding bind(@NonNull View rootView) {
        int id;
        // Only tv_text is required, so the break path always reports that one ID.
        missingId: {
            TextView textView = uprisen_2.benzoate(rootView, R.id.tv_text);
            if (textView == null) {
                id = R.id.tv_text;
                break missingId;
            }
            // The root is cast to LinearLayout only after tv_text is found; another root type
            // raises ClassCastException.
            return new VisualComVisualAiDrlhubb27ActivityPbnaxc2Binding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
