package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.art.ai.R;

/**
 * A view binding for the visual_com_qualeren_ai_qeoldh7_activity_dxopka0 layout file.
 *
 * <p>Provides direct access to the views inside it and the root layout.
 */
public final class VisualComVisualAiQeoldh7ActivityDxopka0Binding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, so callers cannot swap it after
     * binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /** The view with the id "tv_text" inflated from this binding. */
    @NonNull
    public final TextView tvText;

    /**
     * Only bind creates instances, after tv_text has been found, so tvText is never null.
     */
    private VisualComVisualAiQeoldh7ActivityDxopka0Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding} from standard
     * LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent Optional parent ViewGroup whose layout params are applied to the inflated layout.
     * @param attachToParent If true, the inflated layout is added to the parent.
     * @return The inflated instance of {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding}.
     */
    @NonNull
    public static VisualComVisualAiQeoldh7ActivityDxopka0Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so bind gets the
        // inflated root.
        View root = inflater.inflate(R.layout.visual_com_qualeren_ai_qeoldh7_activity_dxopka0, parent, false);
        // When attachToParent is true a null parent throws here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding} from standard
     * LayoutInflater without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The inflated instance of {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding}.
     */
    @NonNull
    public static VisualComVisualAiQeoldh7ActivityDxopka0Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided View to {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding}.
     *
     * @param rootView The root view to bind to.
     * @return The bound instance of {@link VisualComVisualAiQeoldh7ActivityDxopka0Binding}.
     */
    @NonNull
    public static VisualComVisualAiQeoldh7ActivityDxopka0Binding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block still keeps id set for the error path.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; binding any other view throws
            // ClassCastException.
            return new VisualComVisualAiQeoldh7ActivityDxopka0Binding((LinearLayout) rootView, tvText);
        }
        // Reached only when tv_text is absent; the error reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
