/*
 * Wraps a layout whose root is itself a FragmentContainerView, so this binding holds one view
 * under two names: rootView, returned by getRoot, and fragmentContainer, exposed to callers. Both
 * inflate overloads end in bind, which only checks for null and casts; there are no child lookups,
 * so binding fails only on a null or wrongly typed root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.qualeren.art.ai.R;

public final class ActivityAiArtGenerateBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;
    private ActivityAiArtGenerateBinding(@NonNull FragmentContainerView rootView,
                                         @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiArtGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiArtGenerateBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding by hand lets the caller choose
        // whether to attach; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_art_generate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiArtGenerateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException for any other root type; fragmentContainer and
        // rootView end up as the same object.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new ActivityAiArtGenerateBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
