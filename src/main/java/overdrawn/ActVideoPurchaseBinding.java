package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.ai.base.widget.GoProAnimationView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.AssetsVideoView;
import com.qualeren.art.ai.R;

/**
 * A view binding for the act_video_purchase layout file.
 *
 * <p>Provides direct access to the views inside it and the root layout.
 */
public final class ActVideoPurchaseBinding implements psyche.contrapuntal_2 {
    /**
     * The root is kept private and exposed only through getRoot, so callers cannot swap it after
     * binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view with the id "background" inflated from this binding. */
    @NonNull
    public final View background;

    /** The view with the id "background_cover" inflated from this binding. */
    @NonNull
    public final View backgroundCover;

    /** The view with the id "btn_continue" inflated from this binding. */
    @NonNull
    public final YoloTextView btnContinue;

    /** The view with the id "continueContainer" inflated from this binding. */
    @NonNull
    public final GoProAnimationView continueContainer;

    /** The view with the id "desc" inflated from this binding. */
    @NonNull
    public final YoloTextView desc;

    /** The view with the id "headVideo" inflated from this binding. */
    @NonNull
    public final AssetsVideoView headVideo;

    /** The view with the id "iv_close" inflated from this binding. */
    @NonNull
    public final AppCompatImageView ivClose;

    /** The view with the id "private_policy" inflated from this binding. */
    @NonNull
    public final LinearLayout privatePolicy;

    /** The view with the id "rvPurchaseList" inflated from this binding. */
    @NonNull
    public final RecyclerView rvPurchaseList;

    /** The view with the id "slogan" inflated from this binding. */
    @NonNull
    public final AppCompatImageView slogan;

    /** The view with the id "title" inflated from this binding. */
    @NonNull
    public final YoloTextView title;

    /** The view with the id "tv_hint" inflated from this binding. */
    @NonNull
    public final TextView tvHint;

    /** The view with the id "tv_restore" inflated from this binding. */
    @NonNull
    public final TextView tvRestore;

    /**
     * Only bind creates instances, after all thirteen children have been found, so no public field
     * is ever null.
     */
    private ActVideoPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull View backgroundCover, @NonNull YoloTextView btnContinue,
            @NonNull GoProAnimationView continueContainer, @NonNull YoloTextView desc,
            @NonNull AssetsVideoView headVideo, @NonNull AppCompatImageView ivClose,
            @NonNull LinearLayout privatePolicy, @NonNull RecyclerView rvPurchaseList,
            @NonNull AppCompatImageView slogan, @NonNull YoloTextView title,
            @NonNull TextView tvHint, @NonNull TextView tvRestore) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundCover = backgroundCover;
        this.btnContinue = btnContinue;
        this.continueContainer = continueContainer;
        this.desc = desc;
        this.headVideo = headVideo;
        this.ivClose = ivClose;
        this.privatePolicy = privatePolicy;
        this.rvPurchaseList = rvPurchaseList;
        this.slogan = slogan;
        this.title = title;
        this.tvHint = tvHint;
        this.tvRestore = tvRestore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link ActVideoPurchaseBinding} from standard LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent Optional parent ViewGroup whose layout params are applied to the inflated layout.
     * @param attachToParent If true, the inflated layout is added to the parent.
     * @return The inflated instance of {@link ActVideoPurchaseBinding}.
     */
    @NonNull
    public static ActVideoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so bind gets the
        // inflated root.
        View root = inflater.inflate(R.layout.act_video_purchase, parent, false);
        // When attachToParent is true a null parent throws here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a {@link ActVideoPurchaseBinding} from standard LayoutInflater without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The inflated instance of {@link ActVideoPurchaseBinding}.
     */
    @NonNull
    public static ActVideoPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided View to {@link ActVideoPurchaseBinding}.
     *
     * @param rootView The root view to bind to.
     * @return The bound instance of {@link ActVideoPurchaseBinding}.
     */
    @NonNull
    public static ActVideoPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent view; id then holds that view's
        // id, so the error names the first missing one even when several are absent.
        missingId: {
            id = R.id.background;
            // Typed as plain View, so any view class with this id is accepted.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.background_cover;
            // Typed as plain View, so any view class with this id is accepted.
            View backgroundCover = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCover == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            YoloTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.continueContainer;
            GoProAnimationView continueContainer = ViewBindings.findChildViewById(rootView, id);
            if (continueContainer == null) {
                break missingId;
            }

            id = R.id.desc;
            YoloTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.headVideo;
            AssetsVideoView headVideo = ViewBindings.findChildViewById(rootView, id);
            if (headVideo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.private_policy;
            LinearLayout privatePolicy = ViewBindings.findChildViewById(rootView, id);
            if (privatePolicy == null) {
                break missingId;
            }

            id = R.id.rvPurchaseList;
            RecyclerView rvPurchaseList = ViewBindings.findChildViewById(rootView, id);
            if (rvPurchaseList == null) {
                break missingId;
            }

            id = R.id.slogan;
            AppCompatImageView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            // This id comes from the com.appsflyer R class; the title view in the layout must
            // carry the same id for the lookup to succeed.
            id = com.appsflyer.R.id.title;
            YoloTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_restore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; binding any other view
            // throws ClassCastException.
            return new ActVideoPurchaseBinding((ConstraintLayout) rootView, background,
                    backgroundCover, btnContinue, continueContainer, desc, headVideo, ivClose,
                    privatePolicy, rvPurchaseList, slogan, title, tvHint, tvRestore);
        }
        // Reached only when a required child is absent; the resource name makes the failure
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
