package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * A view binding for the dialog_ai_art_generate_ads layout file.
 *
 * <p>Provides direct access to the views inside it and the root layout.
 */
public final class DialogAiArtGenerateAdsBinding implements psyche.contrapuntal_2 {
    /**
     * The root is kept private and exposed only through getRoot, so callers cannot swap it after
     * binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /** The view with the id "close" inflated from this binding. */
    @NonNull
    public final AppCompatImageView close;

    /** The view with the id "content" inflated from this binding. */
    @NonNull
    public final ConstraintLayout content;

    /** The view with the id "cover" inflated from this binding. */
    @NonNull
    public final AppCompatImageView cover;

    /** The view with the id "goPro" inflated from this binding. */
    @NonNull
    public final LinearLayout goPro;

    /** The view with the id "loading" inflated from this binding. */
    @NonNull
    public final AppCompatImageView loading;

    /** The view with the id "loadingLayout" inflated from this binding. */
    @NonNull
    public final ConstraintLayout loadingLayout;

    /** The view with the id "premium" inflated from this binding. */
    @NonNull
    public final AppCompatImageView premium;

    /** The view with the id "space" inflated from this binding. */
    @NonNull
    public final Space space;

    /** The view with the id "tips" inflated from this binding. */
    @NonNull
    public final YoloTextView tips;

    /** The view with the id "title" inflated from this binding. */
    @NonNull
    public final YoloTextView title;

    /** The view with the id "watchAd" inflated from this binding. */
    @NonNull
    public final YoloTextView watchAd;

    /**
     * Only bind creates instances, after all eleven children have been found, so no public field
     * is ever null.
     */
    private DialogAiArtGenerateAdsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView close, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView cover, @NonNull LinearLayout goPro,
            @NonNull AppCompatImageView loading, @NonNull ConstraintLayout loadingLayout,
            @NonNull AppCompatImageView premium, @NonNull Space space, @NonNull YoloTextView tips,
            @NonNull YoloTextView title, @NonNull YoloTextView watchAd) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.cover = cover;
        this.goPro = goPro;
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.premium = premium;
        this.space = space;
        this.tips = tips;
        this.title = title;
        this.watchAd = watchAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogAiArtGenerateAdsBinding} from standard LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent Optional parent ViewGroup whose layout params are applied to the inflated layout.
     * @param attachToParent If true, the inflated layout is added to the parent.
     * @return The inflated instance of {@link DialogAiArtGenerateAdsBinding}.
     */
    @NonNull
    public static DialogAiArtGenerateAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is done separately so
        // bind gets the inflated root, not the parent.
        View root = inflater.inflate(R.layout.dialog_ai_art_generate_ads, parent, false);
        // When attachToParent is true a null parent throws here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a {@link DialogAiArtGenerateAdsBinding} from standard LayoutInflater without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The inflated instance of {@link DialogAiArtGenerateAdsBinding}.
     */
    @NonNull
    public static DialogAiArtGenerateAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, so its own layout
        // attributes decide its size.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided View to {@link DialogAiArtGenerateAdsBinding}.
     *
     * @param rootView The root view to bind to.
     * @return The bound instance of {@link DialogAiArtGenerateAdsBinding}.
     */
    @NonNull
    public static DialogAiArtGenerateAdsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent view; id then holds that view's
        // id for the error message.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // This id comes from the com.appsflyer R class rather than the app's own; resource
            // merging makes them resolve to the same value, and the layout's view must carry that
            // id.
            id = com.appsflyer.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.goPro;
            LinearLayout goPro = ViewBindings.findChildViewById(rootView, id);
            if (goPro == null) {
                break missingId;
            }

            id = R.id.loading;
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.premium;
            AppCompatImageView premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tips;
            YoloTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // This id also comes from the com.appsflyer R class, so it must match the id used for
            // the title view in the layout.
            id = com.appsflyer.R.id.title;
            YoloTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.watchAd;
            YoloTextView watchAd = ViewBindings.findChildViewById(rootView, id);
            if (watchAd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; binding any other view throws
            // ClassCastException.
            return new DialogAiArtGenerateAdsBinding((FrameLayout) rootView, close, content, cover,
                    goPro, loading, loadingLayout, premium, space, tips, title, watchAd);
        }
        // Reached only when a required child is absent; the resource name makes the failure
        // readable instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
