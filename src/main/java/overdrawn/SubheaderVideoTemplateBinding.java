/*
 * Binds a one-child header layout: a ConstraintLayout root and a GradientTextView title. bind
 * looks up the title by ID and throws, naming that ID, if the lookup yields null; otherwise it
 * wraps the root and the title. inflate feeds it freshly inflated views.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.ai.view.gradienttextview.GradientTextView;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class SubheaderVideoTemplateBinding implements contrapuntal_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientTextView title;

    private SubheaderVideoTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static SubheaderVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubheaderVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. Any attaching happens in the
        // branch below, which needs a non-null parent.
        View root = inflater.inflate(com.qualeren.art.ai.R.layout.subheader_video_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubheaderVideoTemplateBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block only ever records R.id.title before breaking
        // out.
        missingId: {
            GradientTextView title = uprisen_2.benzoate(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            // Cast after the lookup; a root of another type raises ClassCastException here.
            return new SubheaderVideoTemplateBinding((ConstraintLayout) rootView, title);
        }
        // The resource name of R.id.title is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
