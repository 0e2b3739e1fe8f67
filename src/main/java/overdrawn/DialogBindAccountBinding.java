package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * A view binding for the dialog_bind_account layout file.
 *
 * <p>Provides direct access to the views inside it and the root layout.
 */
public final class DialogBindAccountBinding implements psyche.contrapuntal_2 {
    /**
     * The root is kept private and exposed only through getRoot, so callers cannot swap it after
     * binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view with the id "cancel" inflated from this binding. */
    @NonNull
    public final YoloTextView cancel;

    /** The view with the id "close" inflated from this binding. */
    @NonNull
    public final AppCompatImageView close;

    /** The view with the id "confirm" inflated from this binding. */
    @NonNull
    public final YoloTextView confirm;

    /** The view with the id "info" inflated from this binding. */
    @NonNull
    public final YoloTextView info;

    /** The view with the id "title" inflated from this binding. */
    @NonNull
    public final YoloTextView title;

    /**
     * Only bind creates instances, after all five children have been found, so no public field is
     * ever null.
     */
    private DialogBindAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull YoloTextView cancel, @NonNull AppCompatImageView close,
            @NonNull YoloTextView confirm, @NonNull YoloTextView info,
            @NonNull YoloTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.info = info;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogBindAccountBinding} from standard LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent Optional parent ViewGroup whose layout params are applied to the inflated layout.
     * @param attachToParent If true, the inflated layout is added to the parent.
     * @return The inflated instance of {@link DialogBindAccountBinding}.
     */
    @NonNull
    public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so bind gets the
        // inflated root.
        View root = inflater.inflate(R.layout.dialog_bind_account, parent, false);
        // When attachToParent is true a null parent throws here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a {@link DialogBindAccountBinding} from standard LayoutInflater without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The inflated instance of {@link DialogBindAccountBinding}.
     */
    @NonNull
    public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided View to {@link DialogBindAccountBinding}.
     *
     * @param rootView The root view to bind to.
     * @return The bound instance of {@link DialogBindAccountBinding}.
     */
    @NonNull
    public static DialogBindAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent view, leaving its id for the
        // error message.
        missingId: {
            id = R.id.cancel;
            YoloTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            YoloTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The info and title ids come from the com.appsflyer R class; the layout's views must
            // carry those same ids.
            id = com.appsflyer.R.id.info;
            YoloTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            YoloTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; binding any other view
            // throws ClassCastException.
            return new DialogBindAccountBinding((ConstraintLayout) rootView, cancel, close,
                    confirm, info, title);
        }
        // Reached only when a required child is absent; the resource name makes the failure
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
