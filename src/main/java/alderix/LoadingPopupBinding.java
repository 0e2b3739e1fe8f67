/*
 * Holds a loading popup layout's root ConstraintLayout and its single image view. inflate inflates
 * the layout and passes the root to bind, which looks up the image by the loading id and fails
 * with a NullPointerException naming that id when it is absent.
 */
package alderix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import psyche.uprisen_2;

public final class LoadingPopupBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView loadingView;

    private LoadingPopupBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView loadingView
    ) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static LoadingPopupBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingPopupBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false here so bind gets the layout root; a true attachToParent adds it
        // to parent afterwards and needs a non-null parent.
        var root = inflater.inflate(com.qualeren.ai.base.R.layout.loading_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingPopupBinding bind(
        @NonNull View rootView
    ) {
        var id = com.qualeren.ai.base.R.id.loading;
        var loadingView = (AppCompatImageView) uprisen_2.benzoate(rootView, id);
        if (loadingView == null) {
            var missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root means the layout's top view must be a ConstraintLayout, or a
        // ClassCastException follows.
        return new LoadingPopupBinding((ConstraintLayout) rootView, loadingView);
    }

}
