/*
 * Binds a layout that has a LinearLayout root and a single TextView with ID tv_text, kept as
 * textView. inflate creates the tree and passes it to bind. bind succeeds only when the tv_text
 * lookup yields a view, and otherwise throws with that ID's resource name. The root is exposed
 * through eltaza.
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

public final class VisualComVisualAiWtqjuz25ActivityPokqea0Binding implements contrapuntal_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private VisualComVisualAiWtqjuz25ActivityPokqea0Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static VisualComVisualAiWtqjuz25ActivityPokqea0Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisualComVisualAiWtqjuz25ActivityPokqea0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns this layout's root. Attaching happens
        // below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.visual_com_qualeren_ai_wtqjuz25_activity_pokqea0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisualComVisualAiWtqjuz25ActivityPokqea0Binding bind(@NonNull View rootView) {
        int id;
        // A single lookup: null stores R.id.tv_text and breaks out to the throw after the block.
        missingId: {
            TextView textView = uprisen_2.benzoate(rootView, R.id.tv_text);
            if (textView == null) {
                id = R.id.tv_text;
                break missingId;
            }
            // The root cast runs only after tv_text is found, so the root must be a LinearLayout.
            return new VisualComVisualAiWtqjuz25ActivityPokqea0Binding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
