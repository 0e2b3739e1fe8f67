package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * A view binding for the item_inspirations_tab layout file.
 *
 * <p>Provides direct access to the views inside it and the root layout.
 */
public final class ItemInspirationsTabBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, so callers cannot swap it after
     * binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** The view with the id "tabIndicator" inflated from this binding. */
    @NonNull
    public final AppCompatImageView tabIndicator;

    /** The view with the id "tabName" inflated from this binding. */
    @NonNull
    public final YoloTextView tabName;

    /**
     * Only bind creates instances, after every required child has been found, so no public field
     * is ever null.
     */
    private ItemInspirationsTabBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView tabIndicator, @NonNull YoloTextView tabName) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link ItemInspirationsTabBinding} from standard LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent Optional parent ViewGroup whose layout params are applied to the inflated layout.
     * @param attachToParent If true, the inflated layout is added to the parent.
     * @return The inflated instance of {@link ItemInspirationsTabBinding}.
     */
    @NonNull
    public static ItemInspirationsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the view
        // is added by hand below so bind always receives the inflated root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_inspirations_tab, parent, false);
        // When attachToParent is true a null parent throws here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a {@link ItemInspirationsTabBinding} from standard LayoutInflater without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The inflated instance of {@link ItemInspirationsTabBinding}.
     */
    @NonNull
    public static ItemInspirationsTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, so its own layout
        // attributes decide its size.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided View to {@link ItemInspirationsTabBinding}.
     *
     * @param rootView The root view to bind to.
     * @return The bound instance of {@link ItemInspirationsTabBinding}.
     */
    @NonNull
    public static ItemInspirationsTabBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before checking, so the break leaves id holding the first
        // view that was not found, and the error names exactly that one.
        missingId: {
            id = R.id.tabIndicator;
            AppCompatImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tabName;
            YoloTextView tabName = ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; binding any other view throws
            // ClassCastException.
            return new ItemInspirationsTabBinding((RelativeLayout) rootView, tabIndicator, tabName);
        }
        // Reached only when a required child is absent; getResourceName turns the numeric id into
        // a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
