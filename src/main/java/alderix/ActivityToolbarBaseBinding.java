/*
 * Holds a toolbar layout's root ConstraintLayout plus its back image, app bar, content wrapper
 * frame and title text as typed fields. inflate inflates the layout and hands its root to bind,
 * which resolves the four children in the order back, app bar, content wrapper, title, and builds
 * the instance only when all are present. The appBar field is filled from the cl_app_bar id.
 */
package alderix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;

import psyche.uprisen_2;

public final class ActivityToolbarBaseBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final FrameLayout contentWrapperView;

    @NonNull
    public final YoloTextView title;

    private ActivityToolbarBaseBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView back,
        @NonNull ConstraintLayout appBar,
        @NonNull FrameLayout contentWrapperView,
        @NonNull YoloTextView title
    ) {
        this.rootView = rootView;
        this.back = back;
        this.appBar = appBar;
        this.contentWrapperView = contentWrapperView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static ActivityToolbarBaseBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolbarBaseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches, so the returned view is the layout root that bind expects;
        // with attachToParent true it is added to parent afterwards, and parent must then be
        // non-null.
        var root = inflater.inflate(com.qualeren.ai.base.R.layout.activity_toolbar_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolbarBaseBinding bind(
        @NonNull View rootView
    ) {
        // Each nested check reassigns id before its lookup, so on failure id holds the first
        // absent child; if back and app bar exist but the content wrapper does not, the exception
        // names content_wrapper_view and title is never looked up.
        var id = com.qualeren.ai.base.R.id.back;
        var back = (ImageView) uprisen_2.benzoate(rootView, id);
        if (back != null) {
            id = com.qualeren.ai.base.R.id.cl_app_bar;
            var appBar = (ConstraintLayout) uprisen_2.benzoate(rootView, id);
            if (appBar != null) {
                id = com.qualeren.ai.base.R.id.content_wrapper_view;
                var contentWrapperView = (FrameLayout) uprisen_2.benzoate(rootView, id);
                if (contentWrapperView != null) {
                    id = com.qualeren.ai.base.R.id.title;
                    var title = (YoloTextView) uprisen_2.benzoate(rootView, id);
                    if (title != null) {
                        // rootView is cast here, so the layout's top view must be a
                        // ConstraintLayout.
                        return new ActivityToolbarBaseBinding((ConstraintLayout) rootView, back, appBar, contentWrapperView, title);
                    }
                }
            }
        }

        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
