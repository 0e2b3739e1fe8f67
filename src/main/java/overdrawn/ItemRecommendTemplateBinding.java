/*
 * Wraps the recommended-template item layout: a ConstraintLayout root holding a Guideline, two
 * ImageFilterView tiles and four YoloTextView labels. inflate builds the tree and passes it to
 * bind. bind resolves all seven children by ID in declaration order and returns an instance only
 * when every one is present; otherwise it throws, naming the first absent ID. The root is
 * reachable only through eltaza.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ItemRecommendTemplateBinding implements contrapuntal_2 {
    /**
     * Private root; bind casts the given view to ConstraintLayout, so the item layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final YoloTextView isTemplate1Nsfw;

    @NonNull
    public final YoloTextView isTemplate2Nsfw;

    @NonNull
    public final ImageFilterView template1;

    @NonNull
    public final YoloTextView template1Premium;

    @NonNull
    public final ImageFilterView template2;

    @NonNull
    public final YoloTextView template2Premium;

    private ItemRecommendTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull YoloTextView isTemplate1Nsfw, @NonNull YoloTextView isTemplate2Nsfw,
            @NonNull ImageFilterView template1, @NonNull YoloTextView template1Premium,
            @NonNull ImageFilterView template2, @NonNull YoloTextView template2Premium) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.isTemplate1Nsfw = isTemplate1Nsfw;
        this.isTemplate2Nsfw = isTemplate2Nsfw;
        this.template1 = template1;
        this.template1Premium = template1Premium;
        this.template2 = template2;
        this.template2Premium = template2Premium;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attach, so the returned root is detached and has
     * no layout params from a container.
     */
    @NonNull
    public static ItemRecommendTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done by hand
        // below, so bind always gets the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_recommend_template, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null. For example, if template1 is
        // absent, guideline and both Nsfw labels are found, id becomes R.id.template1, and
        // template1Premium, template2 and template2Premium are never queried.
        missingId: {
            Guideline guideline = uprisen_2.benzoate(rootView, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }
            YoloTextView isTemplate1Nsfw = uprisen_2.benzoate(rootView, R.id.isTemplate1Nsfw);
            if (isTemplate1Nsfw == null) {
                id = R.id.isTemplate1Nsfw;
                break missingId;
            }
            YoloTextView isTemplate2Nsfw = uprisen_2.benzoate(rootView, R.id.isTemplate2Nsfw);
            if (isTemplate2Nsfw == null) {
                id = R.id.isTemplate2Nsfw;
                break missingId;
            }
            ImageFilterView template1 = uprisen_2.benzoate(rootView, R.id.template1);
            if (template1 == null) {
                id = R.id.template1;
                break missingId;
            }
            YoloTextView template1Premium = uprisen_2.benzoate(rootView, R.id.template1Premium);
            if (template1Premium == null) {
                id = R.id.template1Premium;
                break missingId;
            }
            ImageFilterView template2 = uprisen_2.benzoate(rootView, R.id.template2);
            if (template2 == null) {
                id = R.id.template2;
                break missingId;
            }
            YoloTextView template2Premium = uprisen_2.benzoate(rootView, R.id.template2Premium);
            if (template2Premium == null) {
                id = R.id.template2Premium;
                break missingId;
            }
            // Reached only when all seven lookups succeed. The root cast comes after them, so a
            // missing child is reported ahead of a wrong root type.
            return new ItemRecommendTemplateBinding((ConstraintLayout) rootView, guideline, isTemplate1Nsfw,
                    isTemplate2Nsfw, template1, template1Premium, template2, template2Premium);
        }
        // Resolves the recorded ID to its full resource name so the exception text names the view,
        // for instance ending in id/template1 in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
