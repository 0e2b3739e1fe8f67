/*
 * Binds a LinearLayout-rooted layout that holds a single required TextView, tvText. Each inflate
 * overload inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks the text view up by id and either builds the binding or throws, naming the missing id.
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

public final class ActivitySzqzib1Binding implements psyche.contrapuntal_2 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;
    private ActivitySzqzib1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySzqzib1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySzqzib1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.visual_com_qualeren_ai_qqfsiy24_activity_szqzib1, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySzqzib1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives one failure exit: a null lookup breaks out with id still holding
        // the id that failed, so the code after the block can name it.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = psyche.uprisen_2.benzoate(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException even when tvText was found.
            return new ActivitySzqzib1Binding((LinearLayout) rootView, tvText);
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
