/*
 * Binds the inspiration preview dialog layout, a ConstraintLayout root with thirteen required
 * child views plus the root itself exposed again as container. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind looks up each child in a fixed order,
 * stops at the first null result and throws with that id's resource name, so a successful binding
 * always has every field non-null.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeren.ai.base.widget.RippleImageFilterView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.SwitchButton;
import com.qualeren.art.ai.R;

public final class DialogAiArtListInspirationPreviewBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomBar;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final YoloTextView content;
    /**
     * Same object as rootView; bind casts the root instead of looking it up, so this field can
     * never be missing.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RippleImageFilterView copy;
    @NonNull
    public final View divider;
    @NonNull
    public final YoloTextView edit;
    @NonNull
    public final AppCompatImageView premium;
    @NonNull
    public final ScrollView promptContainer;
    @NonNull
    public final SwitchButton promptSwitch;
    @NonNull
    public final View switchCover;
    @NonNull
    public final YoloTextView title;
    @NonNull
    public final LinearLayout use;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Private, so bind is the only way to build an instance and its null checks always run first.
     */
    private DialogAiArtListInspirationPreviewBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull View bottomBar, @NonNull AppCompatImageView close,
                                                     @NonNull YoloTextView content,
                                                     @NonNull ConstraintLayout container,
                                                     @NonNull RippleImageFilterView copy, @NonNull View divider,
                                                     @NonNull YoloTextView edit,
                                                     @NonNull AppCompatImageView premium,
                                                     @NonNull ScrollView promptContainer,
                                                     @NonNull SwitchButton promptSwitch, @NonNull View switchCover,
                                                     @NonNull YoloTextView title, @NonNull LinearLayout use,
                                                     @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.close = close;
        this.content = content;
        this.container = container;
        this.copy = copy;
        this.divider = divider;
        this.edit = edit;
        this.premium = premium;
        this.promptContainer = promptContainer;
        this.promptSwitch = promptSwitch;
        this.switchCover = switchCover;
        this.title = title;
        this.use = use;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiArtListInspirationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiArtListInspirationPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching later lets the inflater use parent for the root's layout
        // params; attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ai_art_list_inspiration_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiArtListInspirationPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out here,
        // id names exactly the view that failed.
        missingId: {
            id = R.id.bottomBar;
            View bottomBar = psyche.uprisen_2.benzoate(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
            if (close == null) {
                break missingId;
            }

            // This id and the one for title come from another library's R class, so the layout
            // must use those same ids for content and title or the lookup returns null.
            id = com.appsflyer.R.id.content;
            YoloTextView content = psyche.uprisen_2.benzoate(rootView, id);
            if (content == null) {
                break missingId;
            }

            // No lookup here; if the root is not a ConstraintLayout, this cast throws
            // ClassCastException after bottomBar, close and content were already found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.copy;
            RippleImageFilterView copy = psyche.uprisen_2.benzoate(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = psyche.uprisen_2.benzoate(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edit;
            YoloTextView edit = psyche.uprisen_2.benzoate(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.premium;
            AppCompatImageView premium = psyche.uprisen_2.benzoate(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.promptContainer;
            ScrollView promptContainer = psyche.uprisen_2.benzoate(rootView, id);
            if (promptContainer == null) {
                break missingId;
            }

            id = R.id.promptSwitch;
            SwitchButton promptSwitch = psyche.uprisen_2.benzoate(rootView, id);
            if (promptSwitch == null) {
                break missingId;
            }

            id = R.id.switchCover;
            View switchCover = psyche.uprisen_2.benzoate(rootView, id);
            if (switchCover == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.use;
            LinearLayout use = psyche.uprisen_2.benzoate(rootView, id);
            if (use == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = psyche.uprisen_2.benzoate(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the root is passed twice,
            // once as rootView and once as container.
            return new DialogAiArtListInspirationPreviewBinding((ConstraintLayout) rootView, bottomBar,
                    close, content, container, copy, divider, edit, premium, promptContainer, promptSwitch,
                    switchCover, title, use, viewPager);
        }
        // Example: if the promptSwitch lookup returns null, id still holds R.id.promptSwitch, and
        // the message ends with its resource name, in the form package:id/promptSwitch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
